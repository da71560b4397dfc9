/*
 * Holds a catalog query. Its three constructors cover member-only, member plus category, and
 * category with paging.
 */
package com.gartero.breezevip.network.request;

public class GetECCatalogRequestBody {

    private String memberId;
    private String deviceId;
    private String mac;
    private String cid;
    /**
     * Boxed Integer, so p_size and page stay null when a constructor does not set them, rather
     * than 0.
     */
    private Integer p_size;
    private Integer page;
    private String accessToken;

    public GetECCatalogRequestBody(String memberId, String mac) {
        this.memberId = memberId;
        // There is no deviceId parameter, so this assigns the field to itself and it stays null
        // until setDeviceId is called.
        this.deviceId = deviceId;
        this.mac = mac;
    }

    /**
     * The only constructor that sets paging, for example p_size 20 with page 1.
     */
    public GetECCatalogRequestBody(String memberId, String mac, String cid, Integer p_size, Integer page) {
        this.memberId = memberId;
        this.deviceId = deviceId;
        this.mac = mac;
        this.cid = cid;
        this.p_size = p_size;
        this.page = page;
    }

    public GetECCatalogRequestBody(String memberId, String mac, String cid) {
        this.memberId = memberId;
        this.deviceId = deviceId;
        this.mac = mac;
        this.cid = cid;
    }

    public GetECCatalogRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECCatalogRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

/*
 * Holds a category id and rec count for a related-items query, plus member id and mac.
 */
package com.gartero.breezevip.network.request;

public class GetECRelatedRecommendRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    private int rec;
    private String cid;
    private String accessToken;


    /**
     * Argument order is cid, rec, memberId, mac, which differs from field order.
     */
    public GetECRelatedRecommendRequestBody(String cid, int rec, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.rec = rec;
        this.cid = cid;
    }

    public GetECRelatedRecommendRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECRelatedRecommendRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

/*
 * Holds a category id and product id for a product type lookup, plus member id and mac.
 */
package com.gartero.breezevip.network.request;

public class GetECProductTypeRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    private String pid;
    private String cid;
    private String accessToken;


    /**
     * Takes cid before pid, the reverse of the field order.
     */
    public GetECProductTypeRequestBody(String cid, String pid, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.pid = pid;
        this.cid = cid;
    }

    public GetECProductTypeRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECProductTypeRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

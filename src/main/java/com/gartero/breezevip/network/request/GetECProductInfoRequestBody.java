/*
 * Holds a category id and product id naming one product, plus member id and mac.
 */
package com.gartero.breezevip.network.request;

public class GetECProductInfoRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    private String pid;
    private String cid;
    private String accessToken;

    /**
     * Takes cid before pid, the reverse of the field order.
     */
    public GetECProductInfoRequestBody(String cid, String pid, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.pid = pid;
        this.cid = cid;
    }

    public GetECProductInfoRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECProductInfoRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

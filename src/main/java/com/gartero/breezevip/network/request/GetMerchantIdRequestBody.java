/*
 * Carries pid, member id, mac, access token and device id for a merchant-id request; the three
 * constructor arguments are set first and the two optional values are added through chained
 * setters.
 */
package com.gartero.breezevip.network.request;

public class GetMerchantIdRequestBody {

    private String pid;
    private String memberId;
    private String accessToken;
    private String deviceId;
    private String mac;

    public GetMerchantIdRequestBody(String pid, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.pid = pid;
    }

    /**
     * Returns this so calls can chain, e.g. new GetMerchantIdRequestBody(p, m,
     * mac).setAccessToken(t).setDeviceId(d).
     */
    public GetMerchantIdRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetMerchantIdRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

/*
 * Wraps a payload string together with member id and mac for wallet requests; access token and
 * device id are added afterwards through setters that return this, so calls can be chained.
 */
package com.gartero.breezevip.network.request;

public class WalletRequestBody {

    private String payload;
    private String memberId;
    private String accessToken;
    private String deviceId;
    private String mac;

    /**
     * The payload is stored as given; nothing here builds or checks it.
     */
    public WalletRequestBody(String payload, String memberId, String mac) {
        this.payload = payload;
        this.memberId = memberId;
        this.mac = mac;
    }


    public WalletRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public WalletRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

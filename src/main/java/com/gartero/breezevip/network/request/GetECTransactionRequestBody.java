/*
 * Holds a transaction history query over a number of days, plus member id and mac.
 */
package com.gartero.breezevip.network.request;

public class GetECTransactionRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    /**
     * Primitive int, so days always carries a value.
     */
    private int days;
    private String accessToken;


    public GetECTransactionRequestBody(String memberId, int days, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.days = days;
    }

    public GetECTransactionRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECTransactionRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

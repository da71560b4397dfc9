/*
 * Request payload for fetching refund reasons: member id and mac come in through the constructor,
 * while access token and device id are attached afterwards by setters that return the same
 * instance.
 */
package com.gartero.breezevip.network.request;

public class GetRefundReasonRequestBody {

    private String memberId;
    private String accessToken;
    private String deviceId;
    private String mac;

    public GetRefundReasonRequestBody(String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
    }

    /**
     * If this is never called, accessToken stays null.
     */
    public GetRefundReasonRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetRefundReasonRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

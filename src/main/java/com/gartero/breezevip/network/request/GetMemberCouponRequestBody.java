/*
 * Holds the member, access-token, device and mac values for a member-coupon request; the
 * constructor fills the two required fields and chained setters add the rest before the object is
 * sent.
 */
package com.gartero.breezevip.network.request;

public class GetMemberCouponRequestBody {

    private String memberId;
    private String accessToken;
    private String deviceId;
    private String mac;

    /**
     * accessToken and deviceId stay null until their setters run.
     */
    public GetMemberCouponRequestBody(String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
    }

    public GetMemberCouponRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetMemberCouponRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

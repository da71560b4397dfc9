/*
 * Holds a coupon list query that sends both a couponType string and a CouponType ordinal.
 */
package com.gartero.breezevip.network.request;

import com.gartero.breezevip.model.CouponType;

public class GetECCouponListRequestBody {

    private String memberId;
    private String deviceId;
    private String mac;
    private String couponType;
    private int type;
    private String accessToken;


    public GetECCouponListRequestBody(String couponType, CouponType type, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.couponType = couponType;
        // Sends the ordinal, so the meaning of each number depends on the declaration order of
        // CouponType constants.
        this.type = type.ordinal();
    }

    public GetECCouponListRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECCouponListRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

/*
 * Holds an order number and product id naming one coupon, plus member id and mac.
 */
package com.gartero.breezevip.network.request;

public class GetECCouponDetailRequestBody {

    private String memberId;
    private String deviceId;
    private String mac;
    private String order_no;
    private String pid;
    private String accessToken;


    /**
     * Argument order (order_no, pid, memberId, mac) differs from field order, so callers must
     * follow the signature.
     */
    public GetECCouponDetailRequestBody(String order_no, String pid, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.order_no = order_no;
        this.pid = pid;
    }

    public GetECCouponDetailRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECCouponDetailRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

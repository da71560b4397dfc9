/*
 * Holds an order number and product id naming the coupon whose QR code is requested.
 */
package com.gartero.breezevip.network.request;

public class GetECCouponQRCodeRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    private String order_no;
    private String pid;
    private String accessToken;


    /**
     * Takes order_no and pid first, then memberId and mac; deviceId is left for setDeviceId.
     */
    public GetECCouponQRCodeRequestBody(String order_no, String pid, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.order_no = order_no;
        this.pid = pid;
    }

    public GetECCouponQRCodeRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECCouponQRCodeRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

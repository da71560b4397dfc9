/*
 * Payload for a refund request on one order, holding the order number, reason and memo along with
 * member id and mac; access token and device id are chained on after construction.
 */
package com.gartero.breezevip.network.request;

public class RefundRequestBody {

    private String memberId;
    private String accessToken;
    private String deviceId;
    private String mac;
    private String order_no;
    private String reason;
    private String memo;

    /**
     * The order-specific arguments come first and memberId and mac last, the reverse of the field
     * order.
     */
    public RefundRequestBody(String order_no, String reason, String memo, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.order_no = order_no;
        this.reason = reason;
        this.memo = memo;
    }

    public RefundRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public RefundRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

/*
 * Holds an order number naming one order, plus member id and mac, with token and device id set
 * later.
 */
package com.gartero.breezevip.network.request;

public class GetECOrderDetailRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    private String order_no;
    private String accessToken;


    /**
     * The order number comes first in the arguments, ahead of memberId and mac.
     */
    public GetECOrderDetailRequestBody(String order_no, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        this.order_no = order_no;
    }


    public GetECOrderDetailRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECOrderDetailRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

/*
 * Holds an order list query whose days and pay type filters are both optional.
 */
package com.gartero.breezevip.network.request;

public class GetECOrderListRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    /**
     * Boxed Integer: a null days or payType argument leaves the field null instead of 0.
     */
    private Integer days;
    private Integer pay_type;
    private String accessToken;


    public GetECOrderListRequestBody(Integer days, Integer payType, String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
        if (days != null)
            this.days = days;
        if (payType != null)
            this.pay_type = payType;
    }

    public GetECOrderListRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECOrderListRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

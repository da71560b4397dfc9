/*
 * Holds only member id and mac at construction; token and device id are attached by chained
 * setters.
 */
package com.gartero.breezevip.network.request;

public class GetECDonateInvoiceRequestBody {
    private String memberId;
    private String deviceId;
    private String mac;
    private String accessToken;


    public GetECDonateInvoiceRequestBody(String memberId, String mac) {
        this.memberId = memberId;
        this.mac = mac;
    }


    /**
     * Returns this so token and device id can be set in one chained expression.
     */
    public GetECDonateInvoiceRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECDonateInvoiceRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

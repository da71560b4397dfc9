/*
 * Holds a scanned QR code string with member id and mac; token and device id are added by chained
 * setters.
 */
package com.gartero.breezevip.network.request;

public class CheckQrCodeRequestBody {

    private String qrcode;
    private String memberId;
    private String mac;
    private String deviceId;
    private String accessToken;

    /**
     * deviceId and accessToken stay null until their setters are called.
     */
    public CheckQrCodeRequestBody(String qrcode, String memberId, String mac) {
        this.qrcode = qrcode;
        this.memberId = memberId;
        this.mac = mac;
    }

    public CheckQrCodeRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public CheckQrCodeRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

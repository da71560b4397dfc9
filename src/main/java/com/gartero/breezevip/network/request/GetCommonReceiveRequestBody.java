/*
 * Carries only a member id at construction; token and device id are attached through chained
 * setters.
 */
package com.gartero.breezevip.network.request;

public class GetCommonReceiveRequestBody {
    private String deviceId;
    private String memberId;
    private String accessToken;


    public GetCommonReceiveRequestBody(String memberId) {
        this.memberId = memberId;
    }


    public GetCommonReceiveRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCommonReceiveRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

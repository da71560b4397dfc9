/*
 * Holds a banner query keyed by BannerType, plus member id, mac, and later a token and device id.
 */
package com.gartero.breezevip.network.request;

import com.gartero.breezevip.model.BannerType;

public class GetBannerRequestBody {
    private String deviceId;
    private String type;
    private String memberId;
    private String mac;
    private String accessToken;

    public GetBannerRequestBody(BannerType type, String memberId, String mac) {
        // Stores the enum's API name string, not the enum itself; a null type throws
        // NullPointerException.
        this.type = type.getApiName();
        this.memberId = memberId;
        this.mac = mac;
    }

    public GetBannerRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetBannerRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

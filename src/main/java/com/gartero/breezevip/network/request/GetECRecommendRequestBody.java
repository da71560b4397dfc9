/*
 * Holds a recommendation query keyed by BannerType, plus a rec count, member id and mac.
 */
package com.gartero.breezevip.network.request;

import com.gartero.breezevip.model.BannerType;

public class GetECRecommendRequestBody {
    private String deviceId;
    private String type;
    private String memberId;
    private String mac;
    private int rec;
    private String accessToken;

    public GetECRecommendRequestBody(BannerType type, String memberId, String mac, int rec) {
        // Stores the BannerType's API name string; a null type throws NullPointerException.
        this.type = type.getApiName();
        this.memberId = memberId;
        this.mac = mac;
        // Primitive int, so it is always present with whatever value the caller passed.
        this.rec = rec;
    }

    public GetECRecommendRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetECRecommendRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

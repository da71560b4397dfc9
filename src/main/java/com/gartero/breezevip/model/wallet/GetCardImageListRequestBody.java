/*
 * Request body asking for the images of a list of cards. The constructor sets the card list,
 * memberId and mac. accessToken and deviceId are added afterwards through chaining setters and
 * stay null if never set.
 */
package com.gartero.breezevip.model.wallet;

import java.util.List;

public class GetCardImageListRequestBody {
    private List<CardImage> cardList;
    private String memberId;
    private String accessToken;
    private String mac;
    private String deviceId;

    public GetCardImageListRequestBody(List<CardImage> cardList,
                                       String memberId,
                                       String mac) {
        this.cardList = cardList;
        this.memberId = memberId;
        this.mac = mac;
    }

    public GetCardImageListRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCardImageListRequestBody setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}

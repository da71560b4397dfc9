/*
 * Payload for fetching a user's data, built either in the full form with key and key2 or with only
 * the user id; the access token is chained on afterwards.
 */
package com.gartero.breezevip.network.request;

public class GetUserDataRequestBody {

    private String accessToken;
    private String user_id;
    private String key;
    private String key2;

    public GetUserDataRequestBody(String user_id, String key, String key2) {
        this.user_id = user_id;
        this.key = key;
        this.key2 = key2;
    }

    /**
     * key and key2 stay null with this constructor.
     */
    public GetUserDataRequestBody(String user_id) {
        this.user_id = user_id;
    }

    public GetUserDataRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

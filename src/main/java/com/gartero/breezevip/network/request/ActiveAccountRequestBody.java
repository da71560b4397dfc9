/*
 * Holds the account-activation fields, with the access token attached afterwards through a chained
 * setter.
 */
package com.gartero.breezevip.network.request;

public class ActiveAccountRequestBody {

    private String user_id;
    private String code;
    private String key;
    private String key2;
    private String accessToken;

    public ActiveAccountRequestBody(String user_id, String code, String key, String key2) {
        this.user_id = user_id;
        this.code = code;
        this.key = key;
        this.key2 = key2;
    }

    /**
     * Returns this so Member_API.activeAccount can set the token and pass the body in a single
     * expression.
     */
    public ActiveAccountRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

/*
 * Payload for resetting a passcode: user id, code, the new passcode, token and key2 are set in the
 * constructor, and the access token is chained on with a setter that returns this.
 */
package com.gartero.breezevip.network.request;

public class ResetPassCodeRequestBody {

    private String accessToken;

    private String user_id;
    private String code;
    private String passcode;
    private String token;
    private String key2;

    public ResetPassCodeRequestBody(String user_id, String code, String passcode, String token, String key2) {
        this.user_id = user_id;
        this.code = code;
        this.passcode = passcode;
        this.token = token;
        this.key2 = key2;
    }

    /**
     * Without this call accessToken stays null.
     */
    public ResetPassCodeRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

/*
 * Payload for checking a passcode, holding user id, token, passcode and key2 from the constructor
 * and an access token added later by a chained setter.
 */
package com.gartero.breezevip.network.request;

public class VerifyPassCodeRequestBody {

    private String accessToken;

    private String user_id;
    private String token;
    private String passcode;
    private String key2;

    /**
     * token comes before passcode here, unlike the argument order in the reset and set passcode
     * bodies.
     */
    public VerifyPassCodeRequestBody(String user_id, String token, String passcode, String key2) {
        this.user_id = user_id;
        this.token = token;
        this.passcode = passcode;
        this.key2 = key2;
    }

    public VerifyPassCodeRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

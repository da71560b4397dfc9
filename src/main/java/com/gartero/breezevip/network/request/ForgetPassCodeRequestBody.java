/*
 * Holds a passcode recovery request whose action field selects the operation; the access token is
 * added afterwards.
 */
package com.gartero.breezevip.network.request;

public class ForgetPassCodeRequestBody {

    private String user_id;
    private String action;
    private String password;
    private String taiwan_id;
    private String passport_id;
    private String token;
    private String key2;
    private String accessToken;

    /**
     * Values meant for the action argument; the constructor accepts any string and does not check
     * it against these.
     */
    public static final String ACTION_FORGET = "forget";
    public static final String ACTION_RESEND = "resend";

    public ForgetPassCodeRequestBody(String user_id, String action, String password, String taiwan_id, String passport_id, String token, String key2) {
        this.user_id = user_id;
        this.action = action;
        this.password = password;
        this.taiwan_id = taiwan_id;
        this.passport_id = passport_id;
        this.token = token;
        this.key2 = key2;
    }

    public ForgetPassCodeRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

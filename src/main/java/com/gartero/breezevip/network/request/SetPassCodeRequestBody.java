/*
 * Payload for setting a passcode, built with or without an old passcode; in both cases user id,
 * new passcode, token and key2 are required, and the access token is chained on afterwards.
 */
package com.gartero.breezevip.network.request;

import android.text.TextUtils;

public class SetPassCodeRequestBody {

    private String accessToken;

    private String user_id;
    private String oldpasscode;
    private String passcode;
    private String token;
    private String key2;

    /**
     * TextUtils.isEmpty treats null and "" alike, so passing either leaves oldpasscode null,
     * exactly as the four-argument constructor does, while "1234" would be stored.
     */
    public SetPassCodeRequestBody(String user_id, String oldpasscode, String passcode, String token, String key2) {
        this.user_id = user_id;

        if (!TextUtils.isEmpty(oldpasscode)) {
            this.oldpasscode = oldpasscode;
        }
        this.passcode = passcode;
        this.token = token;
        this.key2 = key2;
    }

    /**
     * oldpasscode is never set here, so it stays null.
     */
    public SetPassCodeRequestBody(String user_id, String passcode, String token, String key2) {
        this.user_id = user_id;
        this.passcode = passcode;
        this.token = token;
        this.key2 = key2;
    }

    public SetPassCodeRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

/*
 * Carries phone code, phone number, action, key and key2 for a verify-code resend; everything is
 * set in the constructor and nothing changes afterwards.
 */
package com.gartero.breezevip.network.request;

public class ResendVerifyCodedRequestBody {

    private String phone_code;
    private String phone;
    private String action;
    private String key;
    private String key2;

    public ResendVerifyCodedRequestBody(String phone_code, String phone, String action, String key, String key2) {
        this.phone_code = phone_code;
        this.phone = phone;
        this.action = action;
        this.key = key;
        this.key2 = key2;
    }
}

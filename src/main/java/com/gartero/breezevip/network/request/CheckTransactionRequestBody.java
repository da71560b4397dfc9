/*
 * Holds the fields for checking a transaction result, with the access token attached afterwards by
 * Member_API.
 */
package com.gartero.breezevip.network.request;

public class CheckTransactionRequestBody {

    private String user_id;
    private String barcode_generate_datetime;
    private String token;
    private String cardId;
    private String key2;
    private String accessToken;

    public CheckTransactionRequestBody(String user_id, String barcode_generate_datetime, String token, String cardId, String key2) {
        this.user_id = user_id;
        this.barcode_generate_datetime = barcode_generate_datetime;
        this.token = token;
        this.cardId = cardId;
        this.key2 = key2;

    }

    /**
     * Changes this body in place and returns it, so one instance reused across calls keeps the
     * last token set.
     */
    public CheckTransactionRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

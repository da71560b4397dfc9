/*
 * Payload for listing a user's transactions with nod_query, token and key2, optionally narrowed by
 * a card id. Two constructors cover the with-card and without-card cases, and the access token is
 * chained on afterwards.
 */
package com.gartero.breezevip.network.request;

public class GetTransactionRequestBody {

    private String accessToken;
    private String user_id;
    private int nod_query;
    private String key2;
    private String token;
    private String cardId;

    /**
     * cardId is left null here; use the five-argument constructor to include it.
     */
    public GetTransactionRequestBody(String user_id, int nod_query, String token, String key2) {
        this.user_id = user_id;
        this.nod_query = nod_query;
        this.key2 = key2;
        this.token = token;
    }

    /**
     * Same fields as the four-argument form plus cardId, which sits second in the argument list.
     */
    public GetTransactionRequestBody(String user_id, String cardId, int nod_query, String token, String key2) {
        this.user_id = user_id;
        this.cardId = cardId;
        this.nod_query = nod_query;
        this.key2 = key2;
        this.token = token;
    }

    public GetTransactionRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

/*
 * Payload asking for one transaction's detail by user, invoice number and invoice datetime, along
 * with token and key2; the access token is attached afterwards through a chained setter.
 */
package com.gartero.breezevip.network.request;

public class GetTransactionDetailRequestBody {

    private String accessToken;
    private String user_id;
    private String invoice_number;
    private String invoice_datetime;
    private String token;
    private String key2;
    private String pay_code;

    public GetTransactionDetailRequestBody(String user_id, String invoice_number, String invoice_datetime, String token, String key2) {
        this.user_id = user_id;
        this.invoice_number = invoice_number;
        this.invoice_datetime = invoice_datetime;
        this.token = token;
        this.key2 = key2;
        // pay_code is not a parameter, so every instance built here carries the fixed value "25"
        // and callers cannot choose it.
        this.pay_code = "25";
    }

    public GetTransactionDetailRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

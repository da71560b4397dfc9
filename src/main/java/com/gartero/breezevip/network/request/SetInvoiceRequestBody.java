/*
 * Payload carrying a member id and an invoice barcode, with key and key2 passed to the constructor
 * and the access token added through a chained setter.
 */
package com.gartero.breezevip.network.request;

public class SetInvoiceRequestBody {

    private String accessToken;
    private String member_id;
    private String inv_barcode;
    private String key;
    private String key2;

    public SetInvoiceRequestBody(String member_id, String inv_barcode, String key, String key2) {
        this.member_id = member_id;
        this.inv_barcode = inv_barcode;
        this.key = key;
        this.key2 = key2;
    }

    public SetInvoiceRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

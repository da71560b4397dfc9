/*
 * Read-only holder for mid and tid strings; it has no setters, and the getters return the values
 * as stored.
 */
package com.gartero.breezevip.network.response;

public class GetMerchantIdResponseData {

    private String mid;
    private String tid;

    public String getTid() {
        return tid;
    }

    public String getMid() {
        return mid;
    }
}

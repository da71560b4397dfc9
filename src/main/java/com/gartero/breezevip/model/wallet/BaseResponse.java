/*
 * Generic envelope for wallet API replies, holding status codes, messages and a typed data
 * payload. A reply counts as an error or empty only when data is null; the codes are not
 * consulted.
 */
package com.gartero.breezevip.model.wallet;

public class BaseResponse<T> {
    public String apiRC;
    public String apiRM;
    public String txnNo;
    public String txnRC;
    public String txnRM;
    public T data;

    public String getRc() {
        return apiRC;
    }

    public String getRm() {
        return apiRM;
    }

    public T getData() {
        return data;
    }

    public boolean isEmpty() {
        return isErrorResponse();
    }

    public boolean isErrorResponse() {
        return getData() == null;
    }

}

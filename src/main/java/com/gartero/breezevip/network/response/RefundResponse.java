/*
 * Refund reply: the ECBaseResponse envelope plus a RefundResponseData payload.
 */
package com.gartero.breezevip.network.response;

public class RefundResponse extends ECBaseResponse {

    private RefundResponseData data;

    public RefundResponseData getData() {
        return data;
    }
}

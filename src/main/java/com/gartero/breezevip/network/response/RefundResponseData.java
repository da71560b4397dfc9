/*
 * Payload of a refund reply, holding only one message string.
 */
package com.gartero.breezevip.network.response;

public class RefundResponseData {

    private String message;

    public String getMessage() {
        return message;
    }
}

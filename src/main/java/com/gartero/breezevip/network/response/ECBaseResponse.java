package com.gartero.breezevip.network.response;

/**
 * Common envelope of the EC replies: {code, message, data}; each subclass holds its own data.
 */
public class ECBaseResponse {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return "0000".equals(code);
    }
}

/*
 * Common envelope for member-service replies: a success flag, an error code and message, and a
 * user id, which the response classes here extend with their own fields.
 */
package com.gartero.breezevip.network.response;

public class MemberBaseResponse {

    private boolean success;
    private String error_msg, error_code, user_id;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * The only setter, so a caller can replace the message text after parsing.
     */
    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public boolean isSuccess() {
        return success;
    }
}

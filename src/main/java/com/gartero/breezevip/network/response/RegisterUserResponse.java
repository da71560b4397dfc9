/*
 * Registration reply: the member envelope plus a single code string.
 */
package com.gartero.breezevip.network.response;

public class RegisterUserResponse extends MemberBaseResponse {


    private String code;

    public String getCode() {
        return code;
    }
}

/*
 * Terms reply: the member envelope plus one content string.
 */
package com.gartero.breezevip.network.response;

public class GetUserTermsResponse extends MemberBaseResponse {

    private String content;

    public String getContent() {
        return content;
    }
}

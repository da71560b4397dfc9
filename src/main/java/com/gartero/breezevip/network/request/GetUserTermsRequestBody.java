/*
 * Fixed once built: title, lang, key and key2 are all set by the constructor, and there are no
 * setters and no access token.
 */
package com.gartero.breezevip.network.request;

public class GetUserTermsRequestBody {

    private String title;
    private String lang;
    private String key;
    private String key2;

    public GetUserTermsRequestBody(String title, String lang, String key, String key2) {
        this.title = title;
        this.lang = lang;
        this.key = key;
        this.key2 = key2;
    }
}

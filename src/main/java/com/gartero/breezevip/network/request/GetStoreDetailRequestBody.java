/*
 * Payload for a store-detail request that names the user, branch and store plus a key, with the
 * access token added by a chained setter after construction.
 */
package com.gartero.breezevip.network.request;

public class GetStoreDetailRequestBody {

    private String accessToken;
    private String user_id;
    private String branch_id;
    private String key;
    private String store_id;

    /**
     * Argument order differs from field order: store_id comes third and key last, so callers must
     * pass them in that order.
     */
    public GetStoreDetailRequestBody(String user_id, String branch_id, String store_id, String key) {
        this.user_id = user_id;
        this.branch_id = branch_id;
        this.key = key;
        this.store_id = store_id;
    }

    public GetStoreDetailRequestBody setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}

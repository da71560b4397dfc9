/*
 * EC reply whose payload is a single ProductInfo, returned unchanged by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.ProductInfo;

public class GetECProductInfoResponse extends ECBaseResponse {

    private ProductInfo data;

    public ProductInfo getData() {
        return data;
    }
}

/*
 * EC reply wrapping one ProductSpecData object, which getData() returns as stored.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.ProductSpecData;

public class GetECProductTypeResponse extends ECBaseResponse {

    private ProductSpecData data;

    public ProductSpecData getData() {
        return data;
    }
}

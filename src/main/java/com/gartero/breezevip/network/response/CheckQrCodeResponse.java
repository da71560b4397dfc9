/*
 * EC reply whose only payload is a single Product, returned by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.wallet.Product;

public class CheckQrCodeResponse extends ECBaseResponse {

    private Product data;


    public Product getData() {
        return data;
    }

}

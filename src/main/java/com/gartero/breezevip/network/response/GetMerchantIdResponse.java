/*
 * EC reply whose payload is a GetMerchantIdResponseData holding mid and tid values.
 */
package com.gartero.breezevip.network.response;

public class GetMerchantIdResponse extends ECBaseResponse {

    private GetMerchantIdResponseData data;

    public GetMerchantIdResponseData getData() {
        return data;
    }
}

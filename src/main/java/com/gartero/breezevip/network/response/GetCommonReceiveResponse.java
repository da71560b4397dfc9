/*
 * EC reply whose single payload is a GetCommonReceiveResponseData object returned by getData().
 */
package com.gartero.breezevip.network.response;

public class GetCommonReceiveResponse extends ECBaseResponse {

    private GetCommonReceiveResponseData data;

    public GetCommonReceiveResponseData getData() {
        return data;
    }
}

/*
 * EC reply whose payload is one OnlineOrderDetail, returned directly by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.OnlineOrderDetail;

public class GetECOrderDetailResponse extends ECBaseResponse {

    private OnlineOrderDetail data;

    public OnlineOrderDetail getData() {
        return data;
    }
}

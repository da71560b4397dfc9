/*
 * EC reply carrying a list of OnlineOrderData entries; getData() returns the stored list itself.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.OnlineOrderData;

import java.util.List;

public class GetECOrderListResponse extends ECBaseResponse {

    private List<OnlineOrderData> data;

    public List<OnlineOrderData> getData() {
        return data;
    }
}

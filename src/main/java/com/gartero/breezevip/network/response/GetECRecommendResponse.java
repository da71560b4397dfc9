/*
 * EC reply holding a list of ECCouponInfo entries, returned as stored by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.ECCouponInfo;

import java.util.List;

public class GetECRecommendResponse extends ECBaseResponse {

    private List<ECCouponInfo> data;

    public List<ECCouponInfo> getData() {
        return data;
    }
}

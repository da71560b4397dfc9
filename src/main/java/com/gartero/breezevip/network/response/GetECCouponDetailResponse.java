/*
 * EC reply whose payload is one ECCouponDetailData object, handed back directly by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.ECCouponDetailData;

public class GetECCouponDetailResponse extends ECBaseResponse {

    private ECCouponDetailData data;

    public ECCouponDetailData getData() {
        return data;
    }
}

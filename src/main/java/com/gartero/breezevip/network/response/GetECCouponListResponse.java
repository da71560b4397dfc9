/*
 * EC reply wrapping a single ECCouponListData object, which getData() returns unchanged.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.ECCouponListData;

public class GetECCouponListResponse extends ECBaseResponse {

    private ECCouponListData data;

    public ECCouponListData getData() {
        return data;
    }
}

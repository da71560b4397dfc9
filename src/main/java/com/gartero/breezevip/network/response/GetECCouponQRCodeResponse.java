/*
 * EC reply whose payload is a single ECCouponQRCodeData object, returned as is by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.ECCouponQRCodeData;

public class GetECCouponQRCodeResponse extends ECBaseResponse {

    private ECCouponQRCodeData data;

    public ECCouponQRCodeData getData() {
        return data;
    }
}

/*
 * EC reply whose data object holds only a quantity, so callers read it as getData().getQty() once
 * data is present.
 */
package com.gartero.breezevip.network.response;

public class GetMemberCouponResponse extends ECBaseResponse {

    private GetMemberCouponResponseData data;

    public GetMemberCouponResponseData getData() {
        return data;
    }

    public class GetMemberCouponResponseData {
        private int qty;

        public int getQty() {
            return qty;
        }
    }
}

package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.RefundReason;

import java.util.List;

/**
 * RefundReason entries are returned as a List by reference, without copying.
 */
public class GetRefundReasonResponse extends ECBaseResponse {

    private List<RefundReason> data;

    public List<RefundReason> getData() {
        return data;
    }
}

/*
 * EC reply whose payload is one TransactionDetail object, passed back directly by getData().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.TransactionDetail;

public class GetECTransactionDetailResponse extends ECBaseResponse {

    private TransactionDetail data;

    public TransactionDetail getData() {
        return data;
    }
}

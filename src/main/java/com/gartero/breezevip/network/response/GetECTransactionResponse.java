/*
 * EC reply carrying a list of wallet TransactionInfo entries; getData() returns the stored list
 * itself.
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.wallet.TransactionInfo;

import java.util.List;

public class GetECTransactionResponse extends ECBaseResponse {

    private List<TransactionInfo> data;

    public List<TransactionInfo> getData() {
        return data;
    }

}

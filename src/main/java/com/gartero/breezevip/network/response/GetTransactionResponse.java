/*
 * Member reply whose transactions sit under record, returned as the stored list by getRecord().
 */
package com.gartero.breezevip.network.response;

import com.gartero.breezevip.model.wallet.TransactionInfo;

import java.util.List;

public class GetTransactionResponse extends MemberBaseResponse {
    private List<TransactionInfo> record;

    public List<TransactionInfo> getRecord() {
        return record;
    }

}

/*
 * Transaction kinds. Gson maps each serialized string to its constant, so "refund" becomes REFUND.
 */
package com.gartero.breezevip.model.wallet;

import com.google.gson.annotations.SerializedName;

public enum TransactionType {
    @SerializedName("transaction")
    TRANSACTION,//交易
    @SerializedName("refund")
    REFUND,//退款
    @SerializedName("fail_transaction")
    TRANSACTION_FAIL,//交易失敗
    @SerializedName("fail_refund")
    REFUND_FAIL//退款失敗
}

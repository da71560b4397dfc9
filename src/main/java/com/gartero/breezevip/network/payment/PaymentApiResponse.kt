/*
 * Gson-mapped payment response shapes: BaseResponse is a shared envelope whose data type is set
 * per endpoint.
 */
package com.gartero.breezevip.network.payment

import com.google.gson.annotations.SerializedName

/**
 * DPH Payment API 回應結構
 */
class PaymentApiResponse {
    /**
     * Gson can build this without running the constructor, so a missing code may end up null
     * rather than "".
     */
    data class BaseResponse<T>(
        val code: String = "",
        val message: String,
        val data: T
    ) {
        /**
         * Only the exact string "0000" counts as success; an empty or any other code is a failure.
         */
        fun isSuccess(): Boolean = code == "0000"
    }

    /**
     * Only ecId is renamed, from JSON key ec_id; amount arrives as a String here.
     */
    data class TransactionInfo(
        val mid: String,
        val tid: String,
        val merchant: String,
        @SerializedName("ec_id")
        val ecId: String? = null,
        val amount: String,
        val imageUrl: String? = null,
        val orderType: String,
        val orderNo: String,
        val token: String
    )

    /**
     * date reads JSON key tx_date; amount is an Int here.
     */
    data class ChargeAppStatusInfo(
        val txnNo: String,
        val amount: Int,
        @SerializedName("tx_date")
        val date: String,
        val data: DPHResultData
    )

    /**
     * Card and approval details nested under ChargeAppStatusInfo.data.
     */
    data class DPHResultData(
        val transactionId: String,
        val approvalCode: String,
        val issuerName: String,
        val cardId: String,
        val maskedPan: String,
        val amount: Int,
        val payload: String
    )
}

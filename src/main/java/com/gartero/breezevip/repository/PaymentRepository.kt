/*
 * Turns payment requests into suspend calls. QR checks and checkout go through ECApiManager, whose
 * listener callbacks are bridged into coroutines with suspendCoroutine. Transaction lookup, charge
 * status and cancellation forward straight to BreezeApiManager. Member and user IDs are read from
 * SharedPreferenceUtil with the BreezeVIP context at call time, not passed in. getInstance shares
 * one instance with the same double-checked locking as the other repositories.
 */
package com.gartero.breezevip.repository

import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.model.InvoiceInfo
import com.gartero.breezevip.model.InvoiceType
import com.gartero.breezevip.model.PayData
import com.gartero.breezevip.model.ReceiveInfo
import com.gartero.breezevip.model.wallet.Product
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.ecapi.ECApiManager
import com.gartero.breezevip.network.ecapi.ECManagerListener
import com.gartero.breezevip.network.payment.PaymentApiResponse
import com.gartero.breezevip.network.response.CheckOutResponse
import com.gartero.breezevip.network.response.CheckQrCodeResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.SharedPreferenceUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PaymentRepository {

    companion object {
        @Volatile
        private var instance: PaymentRepository? = null

        fun getInstance(): PaymentRepository =
            instance ?: synchronized(this) {
                instance ?: PaymentRepository().also { instance = it }
            }
    }

    private val apiManager: BreezeApiManager by lazy {
        BreezeApiManager.getInstance()
    }

    suspend fun checkQRCode(qrcode: String): CheckQrCodeResponse {
        // Suspends until the listener resumes the continuation, so the caller waits for onSuccess
        // or onError.
        return suspendCoroutine { continuation ->
            ECApiManager.getInstance().checkQrCode(
                qrcode,
                SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()),
                object : ECManagerListener<CheckQrCodeResponse> {
                    override fun onSuccess(response: CheckQrCodeResponse?) {
                        // A null body, or one whose isSuccess is false, is thrown rather than
                        // returned, so callers get either a successful response or an exception. A
                        // null response or message becomes the exception text "null".
                        if (response == null || !response.isSuccess) {
                            continuation.resumeWithException(Exception(response?.message.toString()))
                        } else {
                            continuation.resume(response)
                        }
                    }

                    override fun onError(isApiError: Boolean, errorMessage: String?) {
                        // isApiError is ignored, so both kinds of error end as the same exception.
                        continuation.resumeWithException(Exception(errorMessage.toString()))
                    }

                    // Left empty because onSuccess or onError has already resumed, and resuming a
                    // suspendCoroutine continuation twice throws IllegalStateException.
                    override fun onRequestDone() {

                    }
                }
            )
        }
    }

    suspend fun getTransactionInfo(
        value: String,
        channelId: String?
    ): PaymentApiResponse.TransactionInfo? {
        return apiManager.getTransactionInfo(value, channelId)
    }

    suspend fun cancelPayment(
        value: String
    ) {
        // Returns Unit whatever the manager call yields.
        apiManager.cancelPayment(value)
    }

    suspend fun chargeAppStatus(
        orderNo: String,
        payload: String
    ): PaymentApiResponse.BaseResponse<PaymentApiResponse.ChargeAppStatusInfo>? {
        return apiManager.chargeAppStatus(orderNo, payload)
    }


    suspend fun cancelPaymentOTP(
        orderNo: String
    ): Boolean {
        return apiManager.cancelPaymentOTP(orderNo)
    }

    suspend fun checkout(
        requestPayload: String,
        tid: String,
        mid: String,
        amount: Int,
        data: List<PayData>?,
        invoiceType: InvoiceType?,
        invoiceInfo: InvoiceInfo?,
        receiveInfo: ReceiveInfo?,
        product: Product?
    ): Resource<*> {
        // Unlike checkQRCode, a rejected checkout resumes normally with Resource.error carrying
        // the response code and message; only onError throws. mid is passed before tid, the
        // reverse of this method's parameter order. A missing invoiceType becomes InvoiceType.NON.
        // A missing product or orderType sends "APP", and orderNo and token are then null.
        return suspendCoroutine { continuation ->
            ECApiManager.getInstance().checkOut(
                mid,
                tid,
                amount,
                SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()),
                SharedPreferenceUtil.getUserID(BreezeVIP.getContext()),
                requestPayload,
                invoiceType ?: InvoiceType.NON,
                invoiceInfo,
                data,
                receiveInfo,
                product?.orderType ?: "APP",
                product?.orderNo,
                product?.token,
                object : ECManagerListener<CheckOutResponse> {
                    override fun onSuccess(response: CheckOutResponse?) {
                        if (response == null || !response.isSuccess) {
                            continuation.resume(Resource.error(response?.code, response?.message))
                        } else {
                            continuation.resume(Resource.success(response))
                        }
                    }

                    override fun onError(isApiError: Boolean, errorMessage: String?) {
                        // errorMessage is passed as is, so a null message gives an exception with
                        // a null message rather than the text "null".
                        continuation.resumeWithException(Exception(errorMessage))
                    }

                    override fun onRequestDone() {

                    }
                }
            )
        }
    }
}

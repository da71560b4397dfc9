/*
 * Confirms a wallet payment through a bank SDK. pay() starts the SDK's in-app purchase for the
 * selected card and member, and the listener's callbacks then drive the server checkout, payload
 * processing, OTP status checks and OTP cancellation. Results reach observers as Resource values
 * on task, busy state on spinner, and messages from unexpected exceptions on error. Checkout and
 * OTP-cancel work runs on a private IO scope that onCleared cancels. OTP submission runs on
 * viewModelScope and can use the order number saved during checkout.
 */
package com.gartero.breezevip.wallet

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.connection.APIErrHelper
import com.gartero.breezevip.model.InvoiceInfo
import com.gartero.breezevip.model.InvoiceType
import com.gartero.breezevip.model.PayData
import com.gartero.breezevip.model.ReceiveInfo
import com.gartero.breezevip.model.wallet.Product
import com.gartero.breezevip.network.bank.BankAdapter
import com.gartero.breezevip.network.payment.PaymentApiResponse.BaseResponse
import com.gartero.breezevip.network.payment.PaymentApiResponse.ChargeAppStatusInfo
import com.gartero.breezevip.network.response.CheckOutResponse
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.PaymentRepository
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.viewmodel.BaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletPaymentListener
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType
import my.com.elnefen.SSMobileWalletKit.vo.SSChargeAppStatusVO
import my.com.elnefen.SSMobileWalletKit.vo.SSInAppPurchaseVO
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO

class PayConfirmViewModel : BaseViewModel() {
    companion object {
        const val TAG = "PayConfirmViewModel"
    }

    /**
     * Parent job of the IO scope below; cancelling it in onCleared stops any checkout or
     * OTP-cancel coroutine still running, while viewModelScope work is cancelled by the framework.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    val repository: PaymentRepository by lazy {
        PaymentRepository.getInstance()
    }

    private val walletRepository: WalletRepository by lazy {
        WalletRepository.getInstances()
    }

    val bankAdapter: BankAdapter by lazy {
        BankAdapter.instances
    }

    /**
     * spinner is the busy flag, error carries exception messages, and task carries every Resource
     * outcome of checkout and OTP steps.
     */
    val spinner = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val task = MutableLiveData<Resource<*>>()

    /**
     * Same LiveData instance as the wallet repository's card list, so repository updates reach
     * observers without copying.
     */
    val cards: MutableLiveData<List<CardInfo>> = walletRepository.cardList

    /**
     * Read once when pay() starts the purchase; choosing another card afterwards does not affect a
     * payment already running.
     */
    var targetCard: CardInfo? = null

    /**
     * Returns at once; all results arrive later through the listener callbacks, posted to task,
     * spinner or error.
     */
    fun pay(
        activity: AppCompatActivity,
        tid: String,
        mid: String,
        amount: Int,
        data: List<PayData>,
        invoiceType: InvoiceType?,
        invoiceInfo: InvoiceInfo?,
        receiveInfo: ReceiveInfo?,
        product: Product?
    ) {

        // Captured by the listener: it is filled from the checkout response and read back in the
        // OTP-submit callback, so it stays empty until checkout has returned.
        var orderNo = ""
        // An empty card id is passed when no card is selected, and an empty member id when none is
        // stored.
        bankAdapter.inAppPurchase(
            activity,
            tid,
            mid,
            amount,
            targetCard?.cardId ?: "",
            SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()) ?: "",
            object : SSMobileWalletPaymentListener {
                // Sends the SDK's request payload to the server checkout on the IO scope, with the
                // spinner shown by the helper.
                override fun onRequestCompletion(requestPayload: String) {
                    scope {
                        try {
                            val resource = repository.checkout(
                                requestPayload,
                                tid,
                                mid,
                                amount,
                                data,
                                invoiceType,
                                invoiceInfo,
                                receiveInfo,
                                product
                            )

                            // The error resource is posted as is; returning from the block still
                            // lets the helper's finally clear the spinner.
                            if (resource.status == Resource.Status.ERROR) {
                                task.postValue(resource)
                                return@scope
                            }

                            val response: CheckOutResponse? =
                                resource.data as? CheckOutResponse

                            // Set before the null check below, so a response without nested data
                            // leaves orderNo empty.
                            orderNo = response?.data?.data?.merchantOrderNo ?: ""
                            // A non-error checkout with no nested data is still posted unchanged,
                            // so observers must handle a success without payload.
                            val data = response?.data?.data ?: run {
                                task.postValue(resource)
                                return@scope
                            }

                            Log.d(TAG, "pay checkout processPayload")
                            // The checkout payload goes back to the SDK; a null result or a
                            // non-purchase result skips the check below and the resource is
                            // posted.
                            val result: SSResponseVO? = bankAdapter.processPayload(activity, data.payload) as SSResponseVO?

                            // A purchase result with neither transaction id nor approval code is not reported
                            if (result is SSInAppPurchaseVO){
                                if (TextUtils.isEmpty(result.transactionId) &&
                                    TextUtils.isEmpty(result.approvalCode)
                                ) {
                                    return@scope
                                }
                            }
                            task.postValue(resource)

                        } catch (e: Exception) {
                            // SDK errors become an error Resource built from their code and inner
                            // message. Any other exception is wrapped and rethrown, so the helper
                            // posts its message to error instead of task.
                            if (e is SSError) {
                                this@PayConfirmViewModel.task.postValue(
                                    Resource.error(
                                        e.code,
                                        e.innerMessage
                                    )
                                )
                            } else {
                                throw Exception(e)
                            }
                        }
                    }
                }

                override fun onError(error: SSError?) {
                    // Card errors show the app's localized failure text. Other errors keep the SDK
                    // message, and a null error gives a null code and message.
                    if (error?.code == APIErrHelper.ERROR_TRANSACTION_CARD_ERROR) {
                        task.postValue(
                            Resource.error(
                                error?.code,
                                BreezeVIP.getContext().getString(R.string.transaction_fail)
                            )
                        )
                    } else
                        task.postValue(Resource.error(error?.code, error?.message))
                }

                override fun onResponseCompletion(responseVO: SSResponseVO?) {

                }

                override fun SSMobileWalletKitDidCancelPaymentOTP() {
                    Log.d(TAG, "inAppPurchase SSMobileWalletKitDidCancelPaymentOTP")
                    // Launched on the scope directly rather than through the helper, so no spinner
                    // is shown and failures are only printed. Nothing is sent when product is
                    // null.
                    scope.launch {
                        try {
                            if (product != null) repository.cancelPaymentOTP(product.orderNo)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun SSMobileWalletKitDidDismissScreen(
                    payloadType: SSMobileWalletKitPayloadType?,
                    error: SSError?
                ) {

                }

                override fun SSMobileWalletKitShouldSyncData() {

                }

                override fun onErrorDialogDismissed(
                    payloadType: SSMobileWalletKitPayloadType?,
                    error: SSError?
                ) {

                }

                override fun SSMobileWalletKitDidSubmitOTP(payload: String) {
                    // Runs on the main dispatcher of viewModelScope, which is why spinner is set
                    // with value here rather than postValue.
                    viewModelScope.launch {
                        spinner.value = true
                        try {
                        // The product's order number is used unless it is null or empty, in which
                        // case the one saved from checkout is used; for example, a null product
                        // with a checkout order of "A1" queries "A1".
                        val chargeAppResponse = repository.chargeAppStatus(product?.orderNo.run {
                            if (this.isNullOrEmpty()) return@run orderNo
                            this
                        }, payload) as BaseResponse?
                        if (chargeAppResponse != null && chargeAppResponse.isSuccess()) {
                            // A successful status reply with an empty payload is still reported as
                            // an error, using the response's own code and message.
                            if ((chargeAppResponse.data as ChargeAppStatusInfo).data.payload.isNullOrEmpty()) {
                                task.postValue(
                                    Resource.error(
                                        chargeAppResponse.code,
                                        chargeAppResponse.message
                                    )
                                )
                                spinner.value = false
                                return@launch
                            }
                            val chargeAppStatusVO: SSChargeAppStatusVO? =
                                bankAdapter.processPayload(
                                    activity,
                                    (chargeAppResponse.data as ChargeAppStatusInfo).data.payload
                                ) as? SSChargeAppStatusVO
                            // Posts the response data as the success value after the SDK has
                            // processed the status payload.
                            task.postValue(Resource.success(chargeAppResponse.data))
                        } else if (chargeAppResponse != null && chargeAppResponse.code == APIErrHelper.ERROR_TRANSACTION_OTP_CANCELED) {
                            // For the OTP-cancelled code, the payload is only handed to the SDK;
                            // nothing is posted to task, and the spinner is cleared below.
                            val chargeAppStatusVO: SSChargeAppStatusVO? =
                                bankAdapter.processPayload(
                                    activity,
                                    (chargeAppResponse.data as ChargeAppStatusInfo?)?.data?.payload
                                ) as? SSChargeAppStatusVO
                        } else {
                            // Any exception from this SDK call is ignored, so the error Resource
                            // below is always posted.
                            try {
                                bankAdapter.processPayload(activity, null)
                            }catch (e: Exception){
                            }

                            task.postValue(
                                Resource.error(
                                    chargeAppResponse?.code,
                                    chargeAppResponse?.message
                                )
                            )
                        }
                        } catch (e: Exception) {
                            // Exceptions from the status request or payload handling go to error
                            // rather than task.
                            e.printStackTrace()
                            error.postValue(e.message)
                        }
                        // Reached after both the normal path and a caught exception; the early
                        // return for an empty payload clears the spinner itself.
                        spinner.value = false
                    }
                }
            }
        )
    }

    // Runs the block on the IO scope while the spinner is shown; failures are reported through error
    private fun scope(block: suspend () -> kotlin.Unit): Job {
        // Invoked from the listener as scope { }; the property with the same name is the IO
        // CoroutineScope it launches on.
        return scope.launch {
            try {
                spinner.postValue(true)
                block()
            } catch (c: CancellationException) {
            } catch (e: Exception) {
                e.printStackTrace()
                error.postValue(e.message)
            } finally {
                // Runs on every exit, including the block's early returns, a cancellation and a
                // caught failure, so the spinner never stays on after the block ends.
                spinner.postValue(false)
            }
        }
    }
}

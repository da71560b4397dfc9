/*
 * Drives a card-management screen: it starts the wallet SDK, loads cards, binds new cards through
 * an SDK callback flow, and removes cards or sets the default one, reporting results through
 * LiveData. Every repository call goes through the private scope helper, which runs it on the IO
 * dispatcher, shows the spinner while it runs and posts any exception message to errorMsg. The
 * card list is the repository's own LiveData, so each getCardList call after a change updates
 * observers here. All coroutines are children of job, so clearing the view model cancels pending
 * work.
 */
package com.gartero.breezevip.wallet.card

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.bank.BankAdapter
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.repository.WalletRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletBindCardListener
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO

class MyCardViewModel : ViewModel() {
    private val job = Job()
    /**
     * Each launch becomes a child of job, which lets onCleared cancel all outstanding calls at
     * once.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
    private val repository by lazy {
        WalletRepository.instances
    }

    private val bankAdapter by lazy {
        BankAdapter.instances
    }

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()

    /**
     * This is the repository's own LiveData, not a copy, so it updates whenever any getCardList
     * call finishes.
     */
    val cardList: MutableLiveData<List<CardInfo>> = repository.cardList
    val requireLocalPermission = MutableLiveData<Boolean>()

    private val isAddNews = MutableLiveData<Boolean>()
    /**
     * Forwards whatever isAddNews receives; only the OTP verification path posts to it.
     */
    val createCardSuccess = MediatorLiveData<Boolean>().apply {
        addSource(isAddNews) {
            postValue(it)
        }
    }

    fun refresh(activity: Activity) {
        // Unlike initBankSDKWithGetCardList, this checks no permission and does not start the SDK
        // first.
        scope {
            repository.getCardList(activity)
        }
    }

    fun initBankSDKWithGetCardList(activity: Activity) {
        // The wallet SDK is only started once fine location access is granted
        val isNeedPermission = ContextCompat.checkSelfPermission(activity,
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        if (!isNeedPermission) {
            scope {
                repository.initSSMobileWallet(activity)
                // Both calls run in one coroutine, so the card list is fetched only after SDK
                // start-up has returned without throwing.
                repository.getCardList(activity)
            }
        }

        // Posted in both cases: true asks the UI to request the permission, and false means
        // loading has started.
        requireLocalPermission.postValue(isNeedPermission)
    }

    fun bindCard(activity: Activity) {
        try {
            // Each submit callback sends the SDK's payload to the server through the repository
            // and returns the server response to the SDK via processPayload.
            bankAdapter.bindCard(activity, object : SSMobileWalletBindCardListener {
                override fun SSMobileWalletKitDidSubmitBindCard(requestPayload: String) {
                    Log.d(TAG, "[Bind Card] SubmitBindCard : Request Completed")
                    scope {
                        val response = repository.bindCard(requestPayload)
                        bankAdapter.processPayload(activity, response)
                    }
                }

                override fun SSMobileWalletKitDidSubmitOTP(requestPayload: String) {
                    Log.d(TAG, "[Bind Card] SubmitOTP")
                    scope {
                        val response = repository.verifyOTP(requestPayload)
                        bankAdapter.processPayload(activity, response)
                        // Card list refresh and the success signal both follow OTP verification,
                        // so if verifyOTP or processPayload throws, neither happens.
                        repository.getCardList(activity)
                        isAddNews.postValue(true)
                    }
                }

                override fun SSMobileWalletKitDidResendOTP(requestPayload: String) {
                    Log.d(TAG, "[Bind Card] ResendOTP")
                    scope {
                        val response = repository.resendOTP(requestPayload)
                        bankAdapter.processPayload(activity, response)
                    }
                }

                override fun SSMobileWalletKitDidCancelBindCard() {
                }

                override fun SSMobileWalletKitShouldSyncData() {
                    Log.d(TAG, "[Bind Card] SSMobileWalletKitShouldSyncData")
                }

                override fun onError(error: SSError?) {
                    Log.d(TAG, "[Bind Card] [onError]error.getMessage(): ${error?.message}")
                }

                override fun onRequestCompletion(payload: String?) {
                }

                override fun onResponseCompletion(response: SSResponseVO?) {
                }

                override fun SSMobileWalletKitDidDismissScreen(payloadType: SSMobileWalletKitPayloadType?,
                    error: SSError?) {
                }

                override fun onErrorDialogDismissed(payloadType: SSMobileWalletKitPayloadType?,
                    error: SSError?) {
                }
            })
        } catch (e: Exception) {
            // Catches only exceptions thrown while bindCard is starting the flow. Failures inside
            // the callbacks are handled by the scope helper instead.
            errorMsg.postValue(e.message)
            e.printStackTrace()
        }
    }

    fun removeCard(activity: Activity, cardId: String) {
        scope {
            repository.removeCard(activity, cardId)
            // Refetches so cardList reflects the removal. If removeCard throws, the list is left
            // as it was.
            repository.getCardList(activity)
        }
    }

    fun setDefaultCard(activity: Activity, cardId: String) {
        scope {
            // Unlike removeCard, this call takes no activity, and the list is only refetched after
            // it returns.
            repository.setDefaultCardId(cardId)
            repository.getCardList(activity)
        }
    }

    /**
     * Uses postValue because the block runs off the main thread. The finally clause clears the
     * spinner after both success and failure.
     */
    private fun scope(block: suspend () -> Unit): Job = scope.launch {
        try {
            spinner.postValue(true)
            block()
        } catch (e: Exception) {
            errorMsg.postValue(e.message)
            e.printStackTrace()
        } finally {
            spinner.postValue(false)
        }
    }

    companion object {
        private const val TAG = "MyCardViewModel"
    }
}

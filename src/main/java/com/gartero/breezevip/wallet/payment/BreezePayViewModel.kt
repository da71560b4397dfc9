/*
 * Backs a payment screen: init and refresh load transaction info and sync member data in parallel,
 * posting results to LiveData that the UI observes. Loading work goes through runWithSpinner,
 * which turns the spinner on, reports any exception message through error, and turns it off at the
 * end. Card loading happens only with fine location permission; otherwise requireLocalPermission
 * becomes true so the UI can ask, then call initBankSDKWithGetCardList. Work in scope runs on the
 * IO dispatcher under one job cancelled in onCleared.
 */
package com.gartero.breezevip.wallet.payment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.payment.PaymentApiResponse
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.repository.PaymentRepository
import com.gartero.breezevip.repository.WalletRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BreezePayViewModel : ViewModel() {

    private val job = Job()
    /**
     * Sharing job means cancelling it in onCleared stops every task started by runWithSpinner.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    internal val repository: PaymentRepository by lazy { PaymentRepository.getInstance() }

    internal val memberRepository: MemberRepository by lazy { MemberRepository.getInstance() }

    private val walletRepository: WalletRepository by lazy { WalletRepository.getInstances() }

    val error = MutableLiveData<String>()

    val spinner = MutableLiveData<Boolean>()

    val transactionInfo = MutableLiveData<PaymentApiResponse.TransactionInfo>()

    /**
     * Exposes the repository's own LiveData object, so card list updates made there reach
     * observers here.
     */
    val cardList: MutableLiveData<List<CardInfo>> = walletRepository.cardList

    val requireLocalPermission = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun init(activity: Activity, token: String, channelId: String?) {
        runWithSpinner {
            // coroutineScope waits for all three async tasks, so the spinner stays on until the
            // slowest finishes; an exception in one cancels the others and reaches the catch in
            // runWithSpinner.
            coroutineScope {
                listOf(
                    async {
                        /**
                         * 檢查是否有定位權限
                         */
                        checkPermissionAndInitBankSDKWithGetCardList(activity)
                    },
                    async {
                        /**
                         * 交易資訊
                         */
                        repository.getTransactionInfo(token, channelId)?.let {
                            // postValue is needed off the main thread; a null result leaves the
                            // previous value in place.
                            transactionInfo.postValue(it)
                        }
                    },
                    async {
                        memberRepository.syncUserDataLite()
                    }
                ).awaitAll()
            }
        }
    }

    fun haveCards() = walletRepository.haveCards()

    internal fun checkPermissionAndInitBankSDKWithGetCardList(activity: Activity) {
        val permissionCheckLocal = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (permissionCheckLocal == PackageManager.PERMISSION_GRANTED) {
            // runBlocking makes SDK initialisation finish before the card list is requested.
            runBlocking {
                walletRepository.initSSMobileWallet(activity)
                walletRepository.getCardList(activity)
            }
        }

        // Posted on both paths, so observers learn false after cards load and true when permission
        // is missing.
        requireLocalPermission.postValue(permissionCheckLocal != PackageManager.PERMISSION_GRANTED)
    }

    fun initBankSDKWithGetCardList(activity: Activity) {
        runWithSpinner {
            walletRepository.initSSMobileWallet(activity)
            walletRepository.getCardList(activity)
        }
    }

    /**
     * Returns the launched Job; finally resets the spinner even when block throws or is cancelled.
     */
    private fun runWithSpinner(block: suspend () -> Unit) = scope.launch {
        try {
            spinner.postValue(true)
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            // The message may be null, in which case null is posted.
            error.postValue(e.message)
        } finally {
            spinner.postValue(false)
        }
    }

    /**
     * Same parallel pattern as init, but without reloading cards.
     */
    fun refresh(token: String, channelId: String?) {
        runWithSpinner {
            coroutineScope {
                listOf(
                    async {
                        repository.getTransactionInfo(token, channelId)?.let {
                            transactionInfo.postValue(it)
                        }
                    },
                    async {
                        memberRepository.syncUserDataLite()
                    }
                ).awaitAll()
            }
        }
    }

    fun cancelPayment(token: String) {
        // Runs outside scope, so onCleared does not cancel this request.
        GlobalScope.launch(Dispatchers.IO) {
            repository.cancelPayment(token)
        }
    }
}

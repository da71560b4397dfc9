/*
 * Drives a payment-code screen: it checks location permission, sets up the wallet and loads its
 * cards, fetches a code string for the chosen card, counts down how long the code stays valid, and
 * checks whether a transaction went through. Background work runs through the private scope
 * helper, which shows the spinner and reports any exception to error under the task's name. The
 * timers run as Handler callbacks. targetCardInfo must be set before getQrCode, and
 * qrCodeCreateTime before checkTransactionSuccess.
 */
package com.gartero.breezevip.wallet.card

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.database.entity.User
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.bank.BankAdapter
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShowQrCodeViewModel : BaseViewModel() {
    companion object {
        /**
         * Task names tag error values so observers can tell which task failed.
         */
        const val INIT_BANK_SDK_WITH_GET_CARD_LIST = "initBankSDKWithGetCardList"
        const val GET_QRCODE = "getQrCode"
        const val CHECK_TRANSACTION_SUCCESS = "checkTransactionSuccess"
        /**
         * 2 * 60 * 1000 = 120000 ms, which is 120 ticks of COUNTDOWN_INTERVAL.
         */
        private const val CODE_DATA_VALID_TIME: Long = 2 * 60 * 1000
        private const val COUNTDOWN_INTERVAL: Long = 1000
        private const val CHECK_TRANSACTION_INTERVAL: Long = 5000
    }

    private val job = Job()
    /**
     * Every launch through scope shares job, so cancelling it in onCleared stops them all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val repository by lazy {
        WalletRepository.instances
    }
    private val memberRepository by lazy {
        MemberRepository.getInstance()
    }
    private val bankAdapter by lazy {
        BankAdapter.instances
    }
    val spinner = MutableLiveData<Boolean>()
    val error = MutableLiveData<Resource<*>>()

    val requireLocalPermission = MutableLiveData<Boolean>()

    var targetCardInfo: CardInfo? = null

    /**
     * Exposes the repository's own LiveData, so lists loaded by getCardList show up here.
     */
    val cardList: MutableLiveData<List<CardInfo>> = repository.cardList

    /**
     *體認雲端出碼
     */
    val targetCodeData = MutableLiveData<String>()

    /**
     * 付款碼/收款碼 有效時間
     */
    val countDownTime = MutableLiveData<Long>()


    /**
     * 交易成功後顯示金額
     */
    val checkTransactionSuccess = MutableLiveData<MemberResponse.CheckTransactionResponse>()

    /**
     * 碼 createTime
     */
    var qrCodeCreateTime: String? = null

    val userData: MutableLiveData<User> = memberRepository.userData

    /**
     * The no-argument Handler binds to the looper of the thread that builds the ViewModel, and
     * both runnables run there.
     */
    private val handler = Handler()

    init {
        scope.launch {
            memberRepository.syncUserDataLite()
        }
    }

    fun initBankSDKWithGetCardList(activity: Activity) {
        val permissionCheck =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        // The SDK is set up only with fine location granted, and it is set up before the card list
        // is fetched.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            scope(INIT_BANK_SDK_WITH_GET_CARD_LIST) {
                repository.initSSMobileWallet(activity)
                repository.getCardList(activity)
            }
        }
        // Posted true whenever permission is missing, so the screen can ask for it.
        requireLocalPermission.postValue(permissionCheck != PackageManager.PERMISSION_GRANTED)
    }

    fun getQrCode(activity: Activity) {
        scope(GET_QRCODE) {
            // A null targetCardInfo throws here and is reported as a GET_QRCODE error. A missing
            // member ID becomes an empty string. A null code posts nothing, but syncData still
            // runs.
            bankAdapter.getCodeData(
                activity,
                SharedPreferenceUtil.getMemberID(activity) ?: "",
                targetCardInfo!!
            )?.let {
                targetCodeData.postValue(it)
            }
            repository.syncData(activity)
        }
    }

    fun startCountDown() {
        // Resets to the full time and clears any pending tick, so repeated calls never run two
        // countdowns.
        countDownTime.postValue(CODE_DATA_VALID_TIME)
        handler.removeCallbacks(countDownRunnable)
        handler.postDelayed(countDownRunnable, COUNTDOWN_INTERVAL)
    }

    fun checkTransactionSuccess() {
        // Schedules one check after 5 s. The runnable does not reschedule itself, so polling needs
        // repeated calls.
        handler.removeCallbacks(checkTransactionRunnable)
        handler.postDelayed(checkTransactionRunnable, CHECK_TRANSACTION_INTERVAL)
    }

    fun clean(){
        handler.removeCallbacks(countDownRunnable)
        handler.removeCallbacks(checkTransactionRunnable)
    }

    override fun onCleared() {
        super.onCleared()
        clean()
        // Callbacks are removed first so no runnable posts after the scope is cancelled.
        job.cancel()
    }

    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                // A never-set value throws here and the countdown stops. Otherwise 120000 drops by
                // 1000 each second and stops rescheduling once it reaches 0.
                if (countDownTime.value!! > 0) {
                    countDownTime.postValue(countDownTime.value!! - COUNTDOWN_INTERVAL)
                    handler.postDelayed(this, COUNTDOWN_INTERVAL)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val checkTransactionRunnable = Runnable {
        // Runs on viewModelScope, not scope, so the spinner is not shown and thrown exceptions are
        // not caught here.
        viewModelScope.launch {
            val response =
                repository.checkTransactionSuccess(qrCodeCreateTime, targetCardInfo?.cardId)
            if (response?.success == true) {
                checkTransactionSuccess.postValue(response!!)
            } else {
                // A null response is reported as an error with an empty message. A declined one
                // carries its error_code and error_msg as JSON, which is how the activity reads it.
                error.postValue(Resource.error(CHECK_TRANSACTION_SUCCESS, response?.let {
                    JSONObject().put("error_code", it.errorCode).put("error_msg", it.errorMsg).toString()
                } ?: ""))
            }
        }
    }

    /**
     * Wraps a suspend block so the spinner is on while it runs and off afterwards, even when it
     * fails.
     */
    private fun scope(taskName: String, block: suspend () -> Unit): Job {
        return scope.launch {
            try {
                spinner.postValue(true)
                block()
            } catch (e: Exception) {
                error.postValue(Resource.error(taskName, e.message))
                e.printStackTrace()
            } finally {
                spinner.postValue(false)
            }
        }
    }
}

/*
 * Polls a transaction's status and reports each answer through checkTransactionSuccess.
 * startRoutine queries the repository with qrCodeCreateTime and sessionId, which should be set
 * before the first call. It posts the result, then restarts a 5-second countdown whose finish
 * calls startRoutine again, so polling loops until stopRoutine. A separate 30-second timer invokes
 * timeOutCallback unless startResponseTimer restarts it or stopRoutine cancels it first.
 */
package com.gartero.breezevip.wallet

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class OTPWebViewModel : BaseViewModel() {

    companion object {
        private const val CHECK_ROUTINE_INITIAL_INTERVAL = 5000L   // 每5秒執行檢查單號
        private const val CHECK_ROUTINE_INTERVAL = 1000L   // 倒數計時的 tick 間隔
        private const val RESPONSE_TIMEOUT_INTERVAL = 30000L // 30秒無回應視為逾時，呼叫 timeOutCallback
    }

    private val repository by lazy {
        WalletRepository.getInstances()
    }

    var sessionId: String? = null
    var userId: String? = null
    var qrCodeCreateTime: String? = null
    var timeOutCallback: (() -> Unit)? = null

    val checkTransactionSuccess = MutableLiveData<MemberResponse.CheckTransactionResponse>()

    /**
     * Ticks every 1000 ms are ignored; only onFinish matters, so each query starts about 5 s after
     * the previous response arrived rather than at a fixed rate.
     */
    private val routineTimer = object : CountDownTimer(CHECK_ROUTINE_INITIAL_INTERVAL, CHECK_ROUTINE_INTERVAL) {
        override fun onFinish() {
            startRoutine()
        }
        override fun onTick(millisUntilFinished: Long) {
        }
    }
    /**
     * Fires timeOutCallback once, 30 s after its last start, unless cancelled in between.
     */
    private val responseTimer = object : CountDownTimer(RESPONSE_TIMEOUT_INTERVAL, 1000) {
        override fun onFinish() {
            timeOutCallback?.invoke()
        }
        override fun onTick(millisUntilFinished: Long) {
        }

    }

    /**
     * 重新開始回應逾時計時
     */
    fun startResponseTimer() {
        // Cancelling before starting makes a running countdown restart from the full 30 s instead
        // of finishing early.
        responseTimer.cancel()
        responseTimer.start()
    }

    fun stopRoutine() {
        routineTimer.cancel()
        responseTimer.cancel()
    }

    /**
     * 查詢交易狀態，完成後重新開始計時，計時結束再查詢一次
     */
    fun startRoutine() {
        // Stops a pending countdown so it cannot launch a second query while this one runs.
        routineTimer.cancel()
        viewModelScope.launch {
            val res = repository.checkTransactionSuccessBySessionId(qrCodeCreateTime, sessionId)
            checkTransactionSuccess.postValue(res)
            // The countdown restarts only after the response is posted, so queries never overlap.
            routineTimer.start()
        }

    }

}

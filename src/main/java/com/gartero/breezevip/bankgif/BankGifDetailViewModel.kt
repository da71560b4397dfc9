/*
 * Loads one coupon detail for a screen. refresh reads historyId and starts work on an IO coroutine
 * scope tied to a Job, and the repository result is posted to bankGifDetail. spinner and errorMsg
 * report loading state and failures, using postValue because the work runs off the main thread.
 * onCleared cancels the Job, stopping pending requests.
 */
package com.gartero.breezevip.bankgif

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.MemberResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BankGifDetailViewModel: ViewModel() {
    private val repository: BankGifRepository by lazy {
        BankGifRepository()
    }

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Stays -1 unless assigned before refresh, and is read only when refresh runs.
     */
    var historyId = -1



    val errorMsg = MutableLiveData<String>()
    val spinner = MutableLiveData<Boolean>()

    val bankGifDetail = MutableLiveData<MemberResponse.UserCouponDetail>()

    fun refresh() {
        scope {
            getBankGifDetail(historyId)
        }
    }

    private fun getBankGifDetail(couponHistoryId: Int) {
        scope {
            // A null response body is posted as is, so observers can receive null.
            bankGifDetail.postValue(repository.getUserCouponDetail(couponHistoryId))
        }
    }

    // Runs the block on the IO scope, showing the spinner and posting any error message
    private fun scope(block: suspend () -> Unit): Job
             = scope.launch {
                 try {
                     spinner.postValue(true)
                     block()

                 } catch (e: Exception) {
                     e.printStackTrace()
                     errorMsg.postValue(e.message)

                 } finally {
                     spinner.postValue(false)
                 }
             }

}

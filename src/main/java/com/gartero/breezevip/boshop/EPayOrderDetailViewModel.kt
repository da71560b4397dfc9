/*
 * Fetches one e-pay order's details off the main thread and publishes them as LiveData:
 * getOrderDetail hands the repository call to the scope helper, which wraps it with spinner and
 * errorMsg updates. onCleared cancels the shared Job, stopping any request still running.
 */
package com.gartero.breezevip.boshop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.onlineshop.OnlineShopApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EPayOrderDetailViewModel: ViewModel() {
    private val response by lazy { EPayOrderRepository.instance }
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val orderDetail = MutableLiveData<OnlineShopApiResponse.EPayOrderDetails>()

    fun getOrderDetail(orderNo: String) {
        scope{
            // A null result posts nothing, so observers keep the previous orderDetail.
            response.getOrderDetail(orderNo)?.apply {
                orderDetail.postValue(this)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * This is the base function to delegate your RESTful requests
     */
    private fun scope(
        block: suspend () -> Unit
    ): Job = scope.launch  {
        // errorMsg is cleared before each call, and finally resets spinner to false whether block
        // succeeds or throws.
        try {
            spinner.postValue(true)
            errorMsg.postValue("")
            block()
        } catch (e: Exception) {
            errorMsg.postValue(e.message)
            e.printStackTrace()
        } finally {
            spinner.postValue(false)
        }
    }
}

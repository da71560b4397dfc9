/*
 * Holds the state of an e-pay order screen: getOrderInfo loads order info on an IO coroutine
 * through the scope helper, which toggles spinner and resets errorMsg around the request, then
 * posts a non-null result to orderInfo. The city, area and shipping fields are plain holders that
 * no method here writes. onCleared cancels the Job shared by every launched request.
 */
package com.gartero.breezevip.boshop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.model.County
import com.gartero.breezevip.network.onlineshop.OnlineShopApiResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EPayOrderViewModel: ViewModel() {
    private val response by lazy { EPayOrderRepository.instance }
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val orderInfo = MutableLiveData<OnlineShopApiResponse.EPayOrderInfo>()
    /**
     * As public MutableLiveData, these selections and lists are set and observed from outside this
     * class.
     */
    val targetCity = MutableLiveData<County>()
    val targetArea = MutableLiveData<County.District>()
    val cities = MutableLiveData<ArrayList<County>>()
    val areas = MutableLiveData<ArrayList<County.District>>()
    val targetShip = MutableLiveData<OnlineShopApiResponse.ShipInfo>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


    fun getOrderInfo(orderNo: String) {
        scope{
            response.getOrderInfo(orderNo)?.apply {
                orderInfo.postValue(this)
            }
        }
    }

    /**
     * This is the base function to delegate your RESTful requests
     */
    private fun scope(
        block: suspend () -> Unit
    ): Job = scope.launch  {
        try {
            spinner.postValue(true)
            errorMsg.postValue("")
            block()
        } catch (e: Exception) {
            // e.message may be null, and it is posted as is.
            errorMsg.postValue(e.message)
            e.printStackTrace()
        } finally {
            spinner.postValue(false)
        }
    }
}

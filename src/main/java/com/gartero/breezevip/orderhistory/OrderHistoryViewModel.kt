/*
 * Fetches the combined order history on an IO coroutine and sorts it by type into separate waiting
 * and booking LiveData lists. Each refresh runs inside a wrapper that clears the old error, raises
 * the spinner, posts any exception message and always lowers the spinner. One Job owns every
 * launch and is cancelled in onCleared.
 */
package com.gartero.breezevip.orderhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.breeze.OrderHistoryData
import com.gartero.breezevip.repository.RestaurantsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderHistoryViewModel : ViewModel() {
    private val job = Job()
    /**
     * Values are set off the main thread here, so every LiveData update uses postValue rather than
     * setValue.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val repository: RestaurantsRepository by lazy {
        RestaurantsRepository.getInstance()
    }

    val spinner: MutableLiveData<Boolean> = MutableLiveData()
    val errorMsg: MutableLiveData<String> = MutableLiveData()
    val waitingRecords: MutableLiveData<List<OrderHistoryData>> = MutableLiveData()
    val bookingRecords: MutableLiveData<List<OrderHistoryData>> = MutableLiveData()

    companion object {
        private const val TAG = "OrderHistoryViewModel"
    }

    fun refresh() {
        scope {
            // A null result leaves both lists unchanged; an entry whose type is neither "waiting"
            // nor "booking" is dropped.
            repository.getWaitingAndBookingOrderHistory()?.apply {
                val waitingList: MutableList<OrderHistoryData> = ArrayList<OrderHistoryData>()
                val bookingList: MutableList<OrderHistoryData> = ArrayList<OrderHistoryData>()
                data.myInfo.list.forEach {
                    when (it.type) {
                        "waiting" -> waitingList.add(it)
                        "booking" -> bookingList.add(it)
                    }
                }

                waitingRecords.postValue(waitingList)
                bookingRecords.postValue(bookingList)
            }
        }
    }

    private fun scope(block:suspend ()->Unit) = scope.launch {
        try {
            // Clearing first means a new attempt removes a stale message before the spinner
            // appears.
            errorMsg.postValue(null)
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

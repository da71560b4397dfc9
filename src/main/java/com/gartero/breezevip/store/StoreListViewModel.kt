/*
 * Holds restaurant-search filters (date, party size, branch, cuisine) as LiveData and loads
 * matching availability from RestaurantsRepository on an IO coroutine scope. refresh fetches the
 * cuisine and branch lists in parallel, then re-queries restaurants if a branch is already chosen.
 * The date, people and cuisine setters store their value and call syncRestaurant, which does
 * nothing until searchDate is set. Every launch goes through the private scope wrapper, which
 * drives spinner and errorMsg, and onCleared cancels the shared job.
 */
package com.gartero.breezevip.store

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.model.BranchCanWaitingAndBooking
import com.gartero.breezevip.model.Cuisines
import com.gartero.breezevip.model.RestaurantInfo
import com.gartero.breezevip.repository.RestaurantsRepository
import com.gartero.breezevip.util.DateUtil
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

const val DEFAULT_BRANCH_ID = "012"
private const val DEFAULT_PEOPLE = 2

class StoreListViewModel : ViewModel() {
    companion object {
        private const val TAG = "StoreListViewModel"
    }

    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared stops in-flight
     * requests.
     */
    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Incremented on each syncRestaurant call so that only the newest request may publish its
     * result.
     */
    private val restaurantRequest = AtomicInteger()
    val repository: RestaurantsRepository by lazy {
        RestaurantsRepository.getInstance()
    }
    val errorMsg: MutableLiveData<String> = MutableLiveData()
    val spinner: MutableLiveData<Boolean> = MutableLiveData()
    val people: MutableLiveData<Int> = MutableLiveData()
    val searchDate: MutableLiveData<Date> = MutableLiveData()
    val cuisines: MutableLiveData<List<Cuisines.DataBean.CuisinesBean>> = MutableLiveData()
    val branches: MutableLiveData<List<BranchCanWaitingAndBooking.DataBean.BranchesBean>> =
        MutableLiveData()
    val targetCuisines: MutableLiveData<Cuisines.DataBean.CuisinesBean> = MutableLiveData()
    val targetBranch: MutableLiveData<BranchCanWaitingAndBooking.DataBean.BranchesBean> =
        MutableLiveData()


    val restaurant: MutableLiveData<RestaurantInfo.DataBean.BranchBean> = MutableLiveData()


    init {
        people.value = DEFAULT_PEOPLE
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    fun refresh() {
        Log.d(TAG, "refresh")
        scope {
            // coroutineScope suspends until both async calls finish; if one throws, the other is
            // cancelled and the exception reaches the wrapper's catch blocks.
            coroutineScope {
                listOf(
                    async {
                        repository.getCuisines()?.also {
                            cuisines.postValue(it.data?.cuisines)
                        }
                    },
                    async {
                        repository.getBranchesCanWaitingAndBooking()?.also {
                            branches.postValue(it.data?.branches)
                        }
                    }
                ).awaitAll()
            }
            // Runs only after both lists have been requested, so the restaurant query follows the
            // refreshed data.
            if (targetBranch.value != null) syncRestaurant()
        }
    }

    fun syncRestaurant() {
        Log.d(TAG, "syncRestaurant searchDate.value: " + searchDate.value.toString())
        // Without a date no query is sent; earlier setter calls only store their values.
        if (searchDate.value == null) {
            return
        }
        // Example: calls A and B get 1 and 2; if A's response arrives after B started, the counter
        // reads 2, so A's result is dropped.
        val request = restaurantRequest.incrementAndGet()
        scope {
            val date =
                DateUtil.transTimestampToDate(
                    searchDate.value!!.time,
                    Locale.TAIWAN,
                    "yyyy-MM-dd"
                )
            val branchId = targetBranch.value?.id ?: DEFAULT_BRANCH_ID
            val people = (people.value ?: DEFAULT_PEOPLE).toString()
            // "0" is sent when no cuisine is chosen, as after setCuisinesByPosition(0).
            val cuisines = targetCuisines.value?.id ?: "0"
            val info = repository.getRestaurants(branchId, date, people, cuisines)
            // A null response posts null, clearing the shown restaurant.
            if (request == restaurantRequest.get()) restaurant.postValue(info?.data?.branch)
        }
    }

    fun setSearchDate(date: Date) {
        searchDate.value = date
        syncRestaurant()
    }

    fun setPeople(people: Int) {
        this.people.value = people
        syncRestaurant()
    }

    /**
     * Does nothing when branches is not loaded or no id matches; it does not trigger
     * syncRestaurant itself.
     */
    fun setTargetBranchId(branchId: String) {
        branches.value?.firstOrNull {
            it.id == branchId
        }?.also {
            targetBranch.postValue(it)
        }
    }

    /**
     * Position 0 means no cuisine filter, so position n maps to cuisines[n - 1]; for example,
     * position 3 selects index 2.
     */
    fun setCuisinesByPosition(position: Int) {
        if (position == 0) {
            targetCuisines.value = null
        } else {
            cuisines.value?.get(position - 1)?.also {
                targetCuisines.value = it
            }
        }
        syncRestaurant()
    }

    /**
     * Clears the previous error and shows the spinner before running block; finally hides the
     * spinner whether block succeeds or throws.
     */
    private fun scope(block: suspend () -> Unit) = scope.launch {
        try {
            errorMsg.postValue(null)
            spinner.postValue(true)
            block()
        } catch (e: UnknownHostException) {
            errorMsg.postValue(
                BreezeVIP.getContext().getString(R.string.error_msg_network_disconnect)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.postValue(e.message)
        } finally {
            spinner.postValue(false)
        }
    }
}

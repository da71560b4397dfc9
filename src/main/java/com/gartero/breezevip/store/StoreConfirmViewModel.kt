/*
 * Drives a store confirmation screen. Each public action reads the shop id, and sometimes party
 * details, from bookingData, calls the restaurant or member repository on an IO coroutine, and
 * posts the results into LiveData. Every action runs through the private scope helper, which turns
 * on spinner, clears task, and then reports success or error under a task name. bookingData must
 * be set before any action runs; otherwise the !! throws and the helper reports it as an error.
 */
package com.gartero.breezevip.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.breeze.CreateBookingResponse
import com.gartero.breezevip.network.breeze.CreateWaitingResponse
import com.gartero.breezevip.network.breeze.ShopWaitingAndBookingBean
import com.gartero.breezevip.network.breeze.SimpleShopInfo
import com.gartero.breezevip.network.breeze.WaitingBean
import com.gartero.breezevip.network.breeze.WaitingInfo
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.repository.RestaurantsRepository
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.util.DateUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class StoreConfirmViewModel : ViewModel() {

    private val job = Job()
    /**
     * The Job is the parent of every launched coroutine, so cancelling it in onCleared stops
     * pending repository calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val memberRepository by lazy { MemberRepository.getInstance() }
    private val repository by lazy { RestaurantsRepository.getInstance() }

    val spinner = MutableLiveData<Boolean>()
    val task = MutableLiveData<Resource<*>>()

    val user = memberRepository.userData
    val bookingData = MutableLiveData<BookingData>()
    val simpleShopInfo = MutableLiveData<SimpleShopInfo>()
    val waitingInfo = MutableLiveData<WaitingInfo>()

    val createWaitingResponse = MutableLiveData<CreateWaitingResponse>()
    val createBookResponse = MutableLiveData<CreateBookingResponse>()

    fun refresh() {
        scope(TASK_REFRESH) {
            // Both calls run at the same time; if either throws, coroutineScope cancels the other
            // and the exception reaches the helper's catch.
            coroutineScope {
                listOf(
                    async { memberRepository.syncUserDataLite() }
                    ,
                    async {
                        val id = bookingData.value!!.id
                        // A null result leaves simpleShopInfo unchanged; postValue is used because
                        // this code runs off the main thread.
                        repository.getSimpleShopInfo(id)?.let {
                            simpleShopInfo.postValue(it)
                        }
                    }
                ).awaitAll()
            }
            task.postValue(Resource.success(TASK_REFRESH))
        }
    }

    fun createWaiting(peopleCount: Int, note: String?) {
        scope(TASK_CREATE_WAITING) {
            val id = bookingData.value!!.id
            // A null note is sent as an empty string.
            repository.createWaiting(id, peopleCount, note ?: "")?.let {
                createWaitingResponse.postValue(it)
            }
        }
    }

    fun createBooking(peopleCount: Int, dateTime: String, note: String?) {
        scope("task_create_booking") {
            val id = bookingData.value!!.id
            repository.createBooking(
                id, peopleCount, dateTime, note ?: ""
            )?.let {
                createBookResponse.postValue(it)
            }
        }
    }

    fun getShopWaitInfo() {
        scope(TASK_SHOP_WAIT) {
            val bookData = bookingData.value!!
            // Only the day part of the booking timestamp is sent, formatted with the yyyy-MM-dd
            // pattern.
            val date = DateUtil.transTimestampToDate(bookData.date.time, Locale.TAIWAN, "yyyy-MM-dd")
            repository.getShopWaitInfo(
                bookData.id, bookData.peopleCount, date
            )?.let {
                // Both casts throw ClassCastException if the response holds another bean type, and
                // the helper reports that as a task error.
                val bean = (it.data.bean as ShopWaitingAndBookingBean).info
                waitingInfo.postValue((bean as WaitingBean).waitingInfo)
            }
        }
    }

    // Runs the block on the IO scope, toggling the spinner and reporting the result as the named task.
    private fun scope(taskName: String, block: suspend () -> Unit) =
        scope.launch {
            try {
                spinner.postValue(true)
                // Task is reset to null before the block runs, so observers see no stale result
                // while it runs.
                task.postValue(null)
                block.invoke()
                task.postValue(Resource.success(taskName))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any Exception ends here, including the NullPointerException from an unset
                // bookingData, and is posted with its message.
                task.postValue(Resource.error(taskName, e.message))
            } finally {
                // The finally block runs on success, failure and cancellation alike, so the
                // spinner is turned off in each case.
                spinner.postValue(false)
            }
        }

    companion object {
        const val TASK_REFRESH = "task_refresh"
        const val TASK_CREATE_WAITING = "task_create_waiting"
        const val TASK_CREATE_BOOKING = "task_create_booking"
        const val TASK_SHOP_WAIT = "task_shop_wait"
    }
}

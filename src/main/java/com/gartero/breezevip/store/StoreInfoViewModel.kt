/*
 * Loads one shop's details, promotions, waiting availability and booking availability from the
 * repository on IO-dispatcher coroutines and publishes the results through LiveData. Each sync
 * call reads its request parameters from bookingData, so that value must be set first. The
 * shop-info, waiting and booking calls go through the private scope helper, which posts loading,
 * then success or error, to task under a task name so observers can tell which request changed.
 * All coroutines share one parent Job, cancelled in onCleared.
 */
package com.gartero.breezevip.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.model.PromotionInfo
import com.gartero.breezevip.network.breeze.BookingBean
import com.gartero.breezevip.network.breeze.BookingInfo
import com.gartero.breezevip.network.breeze.ShopDetail
import com.gartero.breezevip.network.breeze.ShopWaitingAndBookingBean
import com.gartero.breezevip.network.breeze.WaitingBean
import com.gartero.breezevip.network.breeze.WaitingInfo
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.RestaurantsRepository
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.util.DateUtil
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class StoreInfoViewModel : ViewModel() {
    // initialization
    lateinit var shopName: String
    /**
     * Parent of every coroutine launched here; cancelling it stops all pending requests together.
     */
    private val job = Job()
    /**
     * Work runs off the main thread, which is why every update uses postValue rather than setting
     * the value directly.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val repository: RestaurantsRepository by lazy { RestaurantsRepository.getInstance() }
    // live data
    val task = MutableLiveData<Resource<*>>()
    val banner = MutableLiveData<List<String>>()
    val canBookingAndWaiting = MutableLiveData<Boolean>()
    val shopData = MutableLiveData<ShopDetail>()
    val menuList = MutableLiveData<List<String>>()
    val waitingInfo = MutableLiveData<WaitingInfo>()
    val bookingInfo = MutableLiveData<BookingInfo>()
    val promotion = MutableLiveData<List<PromotionInfo.PromotionsBean>>()
    val bookingData = MutableLiveData<BookingData>()
    val targetBookingTime = MutableLiveData<BookingInfo.BookingTime>()

    fun syncShopInfo() {
        // Shop info and store detail run concurrently, and coroutineScope returns only after both
        // children finish.
        scope(TASK_SHOP_INFO) {
            val jobs = coroutineScope {

                val sInfo = async {
                    // With no bookingData the request uses an empty id; a null response posts
                    // nothing.
                    repository.getShopInfo(bookingData.value?.id ?: "")?.also {
                        // A bean that is not a ShopDetail throws ClassCastException, which the
                        // helper reports as a TASK_SHOP_INFO error; null images or menu leave the
                        // earlier lists in place.
                        shopData.postValue((it.data.bean as ShopDetail))
                        (it.data.bean as ShopDetail).images?.let { banners -> banner.postValue(banners) }
                        (it.data.bean as ShopDetail).menuImage?.let { menus -> menuList.postValue(menus) }
                        canBookingAndWaiting.postValue((it.data.bean as ShopDetail).canBookingAndWaiting)
                    }
                }

                // The try/catch keeps a promotions failure from cancelling the sibling request or
                // failing TASK_SHOP_INFO.
                val storeDetail = async {
                    // store detail failures are ignored
                    try {
                        repository.getStoreDetail(
                            bookingData.value?.branchId ?: "",
                            bookingData.value?.shopId ?: ""
                        )?.also { promotion.postValue(it.promotions) }
                    } catch (e: Exception) {
                        Unit
                    }
                }

                listOf(sInfo, storeDetail)
            }
            jobs.awaitAll()
        }
    }

    fun syncStoreDetail() {
        // Launched directly, so nothing is posted to task; a null bookingData throws inside the
        // try and is swallowed too.
        scope.launch {
            // failures are ignored
            try {
                repository.getStoreDetail(
                    bookingData.value!!.branchId,
                    bookingData.value!!.shopId
                )?.also { detail ->
                    promotion.postValue(detail.promotions)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun syncWaitInfo() {
        scope(TASK_SHOP_WAIT) {
            // A null bookingData throws here, inside the helper's try, so it surfaces as a
            // TASK_SHOP_WAIT error rather than a crash.
            val data = bookingData.value!!
            repository
                .getShopWaitInfo(
                    data.id,
                    data.peopleCount,
                    DateUtil.transTimestampToDate(
                        data.date.time,
                        Locale.TAIWAN,
                        "yyyy-MM-dd"
                    )
                )
                ?.also { wRes ->
                    waitingInfo
                        .postValue(((wRes.data.bean as ShopWaitingAndBookingBean).info as WaitingBean).waitingInfo)
                }
        }
    }

    fun synBookingInfo() {
        scope(TASK_SHOP_BOOKING) {
            val data = bookingData.value!!
            repository
                .getShopBookingInfo(
                    data.id,
                    data.peopleCount,
                    DateUtil.transTimestampToDate(
                        data.date.time,
                        Locale.TAIWAN,
                        "yyyy-MM-dd"
                    )
                )
                ?.also { bRes ->
                    ((bRes.data.bean as ShopWaitingAndBookingBean).info as BookingBean).bookingInfo?.also {
                        bookingInfo.postValue(it)
                    }
                }
        }
    }

    /**
     * Posts loading, runs block, then posts success only if block returned normally.
     */
    private fun scope(taskName: String, block: suspend () -> Unit) = scope.launch {
        try {
            task.postValue(Resource.loading(taskName))
            block()
            task.postValue(Resource.success(taskName))
        } catch (e: UnknownHostException) {
            // A failed host lookup becomes a localized network-disconnected message.
            task.postValue(Resource.error(taskName, BreezeVIP.getContext().getString(R.string.error_msg_network_disconnect)))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other exception reports its own message, which may be null.
            task.postValue(Resource.error(taskName, e.message))
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object {
        private const val TAG = "StoreInfoViewModel"
        /**
         * Task names distinguish which request a task Resource belongs to.
         */
        const val TASK_SHOP_INFO = "task_shop_info"
        const val TASK_SHOP_WAIT = "task_shop_wait"
        const val TASK_SHOP_BOOKING = "task_shop_booking"
    }
}

/*
 * Loads bank gift coupon data for a window of whole months and publishes it to the UI through
 * LiveData. filterTime holds the window as a pair of epoch milliseconds, and initDate, previous
 * and next each compute a new window from it. Because they use postValue, the new window is not
 * visible in filterTime.value at once. refresh and getBankGifInfoRange call the repository on an
 * IO coroutine scope bound to a Job that onCleared cancels. A private helper wraps each launch to
 * toggle the spinner and post any exception message.
 */
package com.gartero.breezevip.bankgif

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.bankgif.vo.CouponInfo
import com.gartero.breezevip.bankgif.vo.ExpireCoupon
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BankGifViewModel: ViewModel() {

    companion object{
        /**
         * previous moves the start back this many months, and the end is then start plus five
         * months, so stepping back keeps a six-month window.
         */
        const val MONTH_OFFSET = 6
    }

    private val repository by lazy { BankGifRepository() }
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    val errorMsg = MutableLiveData<String>()
    val spinner = MutableLiveData<Boolean>()

    var filterTime = MutableLiveData<Pair<Long, Long>>()

    val bankGifList = MutableLiveData<List<CouponInfo>>()
    val expireCoupon = MutableLiveData<List<ExpireCoupon>>()
    val totalAmount = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun refresh(){
        // If no window has been posted yet, both bounds fall back to 0.
        scope{
            getBankGifInfoRange(filterTime.value?.first?:0,
                filterTime.value?.second?:0)
        }
    }

    fun getBankGifInfoRange(startTime: Long, endTime: Long) {
        scope{
            // A null repository result leaves all three LiveData values unchanged.
            repository.getBankGif(startTime, endTime)?.let {
                totalAmount.postValue(it.totalAmount)
                expireCoupon.postValue(it.detailSummary)
                bankGifList.postValue(it.records)
            }
        }
    }

    fun initDate(){
        // Calendar is lenient by default, so subtracting five months from February rolls back to
        // September of the previous year. An anchor in August gives March 1 00:00:00.000 through
        // August 31 23:59:59.999.
        val timestamp = filterTime.value?.first?:System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 5)
        val startTime = getStartTime(calendar)

        val calendar1 = Calendar.getInstance(Locale.getDefault())
        calendar1.timeInMillis = timestamp
        calendar1.set(Calendar.MONTH, calendar1.get(Calendar.MONTH))
        val endTime = getEndTime(calendar1)
        filterTime.postValue(Pair(startTime, endTime))
    }

    fun previous(){
        val timestamp = filterTime.value?.first?:System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = timestamp
        // With a window starting in March, the new start is September 1 of the previous year, and
        // the end is the last millisecond of February.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - MONTH_OFFSET)
        val startTime = getStartTime(calendar)

        val calendar1 = Calendar.getInstance(Locale.getDefault())
        calendar1.timeInMillis = startTime
        calendar1.set(Calendar.MONTH, calendar1.get(Calendar.MONTH) + 5)
        val endTime = getEndTime(calendar1)
        filterTime.postValue(Pair(startTime, endTime))
    }

    fun next(){
        // next anchors on the window's end, so the new window begins in the month after it.
        val timestamp = filterTime.value?.second?:System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
        val startTime = getStartTime(calendar)

        val calendar1 = Calendar.getInstance(Locale.getDefault())
        calendar1.timeInMillis = startTime
        calendar1.set(Calendar.MONTH, calendar1.get(Calendar.MONTH) + 5)
        val endTime = getEndTime(calendar1)
        Log.d("BankGifViewModel", "next startTime: $startTime, endTime: $endTime")
        filterTime.postValue(Pair(startTime, endTime))
    }

    private fun getStartTime(calendar: Calendar): Long {
        // These helpers change the calendar passed in and return its new time.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    private fun getEndTime(calendar: Calendar): Long {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    // Runs the block on the IO scope, showing the spinner and reporting errors
    private fun scope(block: suspend () -> Unit) = scope.launch {
        // The finally block clears the spinner whether the block completes or throws. An
        // exception's message, which may be null, is posted to errorMsg.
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

/*
 * Loads a member's point records for a chosen period of days and exposes them, with loading and
 * error state, as LiveData. Every load runs through the private scope helper, which sets the
 * spinner, clears the error, and posts any exception message. A new queryPoints call cancels the
 * previous query before changing index. Branch names are filled in from the branch list that init
 * starts syncing.
 */
package com.gartero.breezevip.points

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.repository.BreezeRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class PointRecordViewModel : ViewModel() {

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val repository: PointRecordRepository by lazy {
        PointRecordRepository.getInstance()
    }

    private val breezeRepository: BreezeRepository by lazy {
        BreezeRepository.getInstance()
    }

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String?>()

    val pointsRecord = MediatorLiveData<MemberResponse.PointRecord>()
    val showPullRefreshHint = MutableLiveData<Boolean>()

    //查詢的天數
    private val searchDate = intArrayOf(7, 30, 60)
    /**
     * Index into searchDate, so valid values are 0 to 2. For example, queryPoints(1) makes this
     * and later refreshes fetch 30 days.
     */
    private var index = 0
    /**
     * Only queries started by queryPoints are tracked here, so that the next query can cancel this
     * one.
     */
    private var queryJob: Job? = null


    init {
        val context = BreezeVIP.getContext()
        showPullRefreshHint.postValue(SharedPreferenceUtil.getPullDownRefreshHint(context))
        scope.launch {
            try {
                breezeRepository.syncBranchList()
            } catch (e: Exception) {
                // branch names are optional; ignore sync failures
            }
        }
    }

    fun refresh() {
        scope {

            val context = BreezeVIP.getContext()
            SharedPreferenceUtil.setPullDownRefreshHint(context, false)
            showPullRefreshHint.postValue(false)

            syncPointsRecord()
        }
    }

    fun queryPoints(position: Int) {
        val previous = queryJob
        queryJob = scope {
            // Waiting for the old query to finish cancelling keeps its result from being posted
            // after this query changes index.
            previous?.cancelAndJoin()
            spinner.postValue(true)
            errorMsg.postValue(null)
            index = position
            syncPointsRecord()
        }
    }

    private suspend fun syncPointsRecord() {
        // A null result posts nothing, and the helper still clears the spinner. A record whose
        // branch id is not in branchMap gets a null name, for example after the branch sync
        // failed.
        repository.getPointsRecord(searchDate[index])?.let {
            for (item in it.record) {
                item.branchName = breezeRepository.branchMap[item.branchId]?.transName
            }

            pointsRecord.postValue(it)
        }
    }

    private fun scope(block: suspend () -> Unit): Job {
        return scope.launch {
            try {
                spinner.postValue(true)
                errorMsg.postValue(null)
                block()
            } catch (e: CancellationException) {
                // Rethrowing lets the job end as cancelled instead of showing the cancellation as
                // an error message.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                errorMsg.postValue(e.message)
            } finally {
                spinner.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched on scope, including the branch sync started in init.
        job.cancel()
    }
}

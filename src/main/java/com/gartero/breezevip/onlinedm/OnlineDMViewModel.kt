/*
 * Loads EDM items on the IO dispatcher for OnlineDMActivity and reports progress, errors and a
 * flattened item list through LiveData. Every coroutine is a child of one Job, which is cancelled
 * in onCleared.
 */
package com.gartero.breezevip.onlinedm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartero.breezevip.network.vo.EDM
import com.gartero.breezevip.repository.MemberRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnlineDMViewModel : ViewModel() {
    private val repository: MemberRepository by lazy { MemberRepository.getInstance() }
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val edmList = MutableLiveData<List<EDM.Item>>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun refresh() {
        scope {
            // A null result posts nothing and leaves the old list in place; otherwise the items of
            // every group are joined, so groups of 2 and 3 items give one list of 5.
            repository.getEDM()?.let {
                val items = arrayListOf<EDM.Item>()
                it.edm.forEach {
                    items.addAll(it.items)
                }
                edmList.postValue(items)
            }
        }
    }

    /**
     * Work runs off the main thread, hence postValue. The spinner is cleared in finally on every
     * outcome, and a failure posts its message, which may be null.
     */
    private fun scope(block: suspend () -> Unit) = scope.launch {
        try {
            spinner.postValue(true)
            try {
                block()
            } catch (e: CancellationException) {
                // cancellation is not reported as an error
            } catch (e: Exception) {
                e.printStackTrace()
                errorMsg.postValue(e.message)
            }
        } finally {
            spinner.postValue(false)
        }
    }
}

/*
 * Loads the text of one term document from MemberRepository on the IO dispatcher and exposes it, a
 * loading flag and an error message as LiveData. Each refresh goes through the private scope
 * helper, which shows the spinner, runs the load, posts any exception's message to errorMsg and
 * resets the spinner in finally. All loads share one Job, which onCleared cancels.
 */
package com.gartero.breezevip.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.repository.MemberRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserTermViewModel : ViewModel() {

    private val repository: MemberRepository by lazy {
        MemberRepository()
    }
    private val job = Job()
    /**
     * Tying the scope to job lets a single cancel in onCleared stop every load still running.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    val errorMsg: MutableLiveData<String> = MutableLiveData()
    val spinner: MutableLiveData<Boolean> = MutableLiveData()

    val content: MutableLiveData<String> = MutableLiveData()

    fun refresh(type: TermType) {
        scope {
            // A null term ends the block quietly; no error is posted, and finally still clears the
            // spinner.
            val term = repository.getUserTerms(type) ?: return@scope
            // Null content leaves the previously posted text in place.
            term.content?.let {
                content.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * scope
     *  1.控制 spinner while the block runs
     *  2.posts the message of a failed block to errorMsg
     */
    private fun scope(block: suspend () -> Unit): Job {
        // postValue is used because these updates run on an IO thread, not the main thread.
        return scope.launch {
            try {
                spinner.postValue(true)
                block.invoke()
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                errorMsg.postValue(throwable.message)
            } finally {
                spinner.postValue(false)
            }
        }
    }
}

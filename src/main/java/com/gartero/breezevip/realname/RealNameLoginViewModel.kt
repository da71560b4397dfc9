/*
 * Holds the state for the real-name registration screen and runs repository calls off the main
 * thread. Both public actions go through the private scope helper, which posts to spinner, task
 * and errorMsg for observers such as the result dialog.
 */
package com.gartero.breezevip.realname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.database.entity.User
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.repository.MemberRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RealNameLoginViewModel : ViewModel() {

    private val job: CompletableJob = Job()
    /**
     * Built on job, so onCleared can cancel every launched request at once.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    private val repository: MemberRepository by lazy {
        MemberRepository.getInstance()
    }

    val spinner: MutableLiveData<Boolean> = MutableLiveData()
    val errorMsg: MutableLiveData<String> = MutableLiveData()
    /**
     * This is the same LiveData object the repository holds, so repository updates reach observers
     * directly.
     */
    val user: MutableLiveData<User> = repository.userData
    val task: MutableLiveData<MemberResponse.AntiEpidemicRegistration> = MutableLiveData()

    fun syncUserDataLite() {
        scope {
            repository.syncUserDataLite()
        }
    }

    fun antiEpidemicRegistration(
        name: String,
        phone: String,
        qrCodeValue: String,
        peopleCount: Int
    ) {
        scope {
            // A null result posts nothing, so task stays at the null the helper set.
            repository.antiEpidemicRegistration(name, phone, qrCodeValue, peopleCount)?.let { task.postValue(it) }
        }
    }

    // Runs the block on IO, clearing the last result and toggling the spinner; errors go to errorMsg
    private fun scope(block: suspend () -> Unit) = scope.launch {
        try {
            // postValue is used because this code runs on an IO thread, where setValue would
            // throw.
            task.postValue(null)
            spinner.postValue(true)
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.postValue(e.message)
        } finally {
            spinner.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still running when the ViewModel is discarded.
        job.cancel()
    }
}

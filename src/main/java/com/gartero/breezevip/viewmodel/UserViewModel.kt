/*
 * Exposes the repository's user LiveData plus an error message stream, running the lite user sync
 * on a cancellable IO scope; a failure in the sync is printed and its message is posted to
 * errorMsg.
 */
package com.gartero.breezevip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.database.entity.User
import com.gartero.breezevip.repository.MemberRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val repository by lazy { MemberRepository.getInstance() }
    val errorMsg = MutableLiveData<String>()
    /**
     * This is the repository's own userData object, not a separate LiveData, so the UI observes
     * whatever the repository posts there.
     */
    val user: MutableLiveData<User> = repository.userData

    companion object {
        private const val TAG = "MemberViewModel"
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Returns right away; the result or any error shows up later through user or errorMsg.
     */
    fun syncUserDataLite() {
        scope {
            repository.syncUserDataLite()
        }
    }

    // Runs the block on the IO scope, posting any exception message to errorMsg
    private fun scope(block: suspend () -> Unit) =
        scope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                // postValue is needed because this runs on an IO thread, where setValue would
                // throw; the posted message may be null.
                errorMsg.postValue(e.message)
            }
        }
}

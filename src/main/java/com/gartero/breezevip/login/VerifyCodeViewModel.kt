package com.gartero.breezevip.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.auth.LogInResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.util.SharedPreferenceUtil

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VerifyCodeViewModel : ViewModel() {

    private val repository: MemberRepository by lazy {
        MemberRepository.getInstance()
    }

    /**
     * This is the job for all coroutines started by this ViewModel.
     *
     * Cancelling this job will cancel all coroutines started by this ViewModel.
     */
    private val job: CompletableJob = Job()

    /**
     * This is the main scope for all coroutines launched by this ViewModel.
     *
     * Since we pass job, you can cancel all coroutines launched by scope by calling job.cancel()
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    val errorMsg  = MutableLiveData<String>()
    val spinner   = MutableLiveData<Boolean>()
    val task      = MutableLiveData<Resource<Any>>()

    fun verifyCode(userId: String, code: String) {
        scope {
            // A null result posts nothing, so task stays null and only the spinner changes. A
            // refused code shows the server's message.
            repository.verifyCode(userId, code)?.let {
                if (!it.isSuccess()) {
                    errorMsg.postValue(it.message)
                    return@let
                }
                val context = BreezeVIP.getContext()
                SharedPreferenceUtil.setAuth(
                    context,
                    (it.data as LogInResponse).token,
                    (it.data as LogInResponse).accessToken
                )
                task.postValue(Resource.success(it))
            }
        }
    }

    fun resendVerifyCode(phoneCode: String, phone: String, action: String) {
        scope {
            repository.resendVerifyCode(phoneCode, phone, action)?.let {
                task.postValue(Resource.success(it))
            }
        }
    }

    /** Runs the block in the IO scope, showing the spinner and posting any error message. */
    private fun scope(block: suspend () -> Unit): Job {
        return scope.launch {
            try {
                // Cleared first so a success left over from an earlier call is not read as this
                // call's result.
                task.postValue(null)
                spinner.postValue(true)
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                errorMsg.postValue(e.message)
            } finally {
                // Runs on success, failure and cancellation alike, so the spinner never stays on.
                spinner.postValue(false)
            }
        }
    }
}

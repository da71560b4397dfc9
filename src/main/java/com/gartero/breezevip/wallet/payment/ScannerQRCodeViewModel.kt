/*
 * Runs the QR check on an IO coroutine scope tied to this view model's lifetime and reports back
 * through LiveData: spinner marks the running check, errorMsg carries exception messages and task
 * carries a successful response.
 */
package com.gartero.breezevip.wallet.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.PaymentRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScannerQRCodeViewModel : ViewModel() {

    val errorMsg = MutableLiveData<String>()
    val spinner = MutableLiveData<Boolean>()
    val task = MutableLiveData<Resource<Any>>()
    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    private val repository by lazy { PaymentRepository.getInstance() }

    /**
     * Shows the spinner, runs the block, turns any exception into errorMsg and always clears the
     * spinner; postValue is used because this runs off the main thread.
     */
    private fun scope(block: suspend () -> Unit): Job = scope.launch {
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

    fun checkQRCode(qrcode: String) {
        scope {
            val response = repository.checkQRCode(qrcode)
            // A null response posts nothing, so the screen only sees the spinner close.
            response?.let { task.postValue(Resource.success(it)) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops a check that is still in flight once the screen is gone.
        job.cancel()
    }
}

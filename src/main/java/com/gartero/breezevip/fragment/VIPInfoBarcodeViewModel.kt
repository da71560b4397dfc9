package com.gartero.breezevip.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.repository.MemberRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Member card data for VIPInfoDialogFragment: name, level, points and the barcode to scan.
 */
class VIPInfoBarcodeViewModel : ViewModel() {
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val repository by lazy { MemberRepository.getInstance() }
    val userBarcode = MutableLiveData<MemberResponse.UserBarcode>()
    val errorMsg = MutableLiveData<String>()
    val spinner = MutableLiveData<Boolean>()

    // Loads the card again; a failed or empty answer reaches the dialog through errorMsg.
    fun refresh() {
        spinner.value = true
        scope.launch {
            try {
                val response = repository.getUserBarcode()
                if (response != null) userBarcode.postValue(response) else errorMsg.postValue(null)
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
        job.cancel()
    }
}

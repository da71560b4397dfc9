/*
 * Holds the member-profile screen state as LiveData and runs repository calls to sync and update
 * the user. Sync and update go through the private scope helper, which launches on an IO coroutine
 * tied to job, shows the spinner, clears the old error, runs the block and turns any exception
 * into an errorMsg value. After a successful update, the user data is re-synced and task receives
 * a success Resource tagged TASK_UPDATE_USER_DATA, so observers know the write finished.
 * getTWIDServiceToken uses viewModelScope instead and sets the spinner directly on the main
 * thread. onCleared cancels job, which stops any IO work still running.
 */
package com.gartero.breezevip.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gartero.breezevip.database.entity.User
import com.gartero.breezevip.dialog.Gender
import com.gartero.breezevip.model.County
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.viewmodel.BaseViewModel

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MemberInfoViewModel : BaseViewModel() {
    private val job = Job()
    /**
     * Runs on Dispatchers.IO, so LiveData changes made here must use postValue; cancelling job
     * cancels every coroutine started on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val repository by lazy { MemberRepository.getInstance() }

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()

    val task = MutableLiveData<Resource<String>>()
    /**
     * Exposed straight from the repository; getTWIDServiceToken reads memberId from its current
     * value.
     */
    val userData = repository.userData

    val targetCity = MutableLiveData<County>()
    val targetArea = MutableLiveData<County.District>()

    val cities = MutableLiveData<ArrayList<County>>()
    val areas = MutableLiveData<ArrayList<County.District>>()

    val gender = MutableLiveData<Gender>()
    val birthday = MutableLiveData<Date>()
    val phone = MutableLiveData<String>()

    fun syncUserDataLite(){
        scope{
            repository.syncUserDataLite()
        }
    }

    fun updateUserData(name: String? = null,
                       id: String? = null,
                       isTaiwan: Boolean = true,
                       gender: String? = null,
                       email: String? = null,
                       county: String? = null,
                       birthday: String? = null,
                       addressCode: Int? = null,
                       addressCounty: Int? = null,
                       addressDistrict: Int? = null,
                       address: String? = null,
                       preferBranch: String? = null){
        scope{
            repository.updateUser(name, id, isTaiwan, gender, email, county, birthday, addressCode, addressCounty, addressDistrict, address, preferBranch)
            // Re-syncing after the update refreshes userData before success is posted; if
            // updateUser throws, both this sync and the success post are skipped and the helper
            // posts the error instead.
            repository.syncUserDataLite()
            task.postValue(Resource.success(TASK_UPDATE_USER_DATA))
        }
    }

    fun getTWIDServiceToken(function: ((MemberResponse.TWIDServiceToken)->Unit)? = null){

        viewModelScope.launch {
            spinner.value = true

            // With no user loaded, or no memberId, the call still goes out with an empty string.
            val response = repository.getTWIDServiceToken(userData.value?.memberId ?: "")
            // Comparing with true treats a null success flag as failure, so the callback runs only
            // on an explicit success.
            if (response != null && response.success == true){
                function?.invoke(response)
            }else{
                // A null response posts a null message, which clears the error instead of showing
                // one.
                errorMsg.postValue(response?.errorMsg)
            }

            spinner.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object{
        const val TASK_ACCEPT_EWALLET_EULA = "TASK_ACCEPT_EWALLET_EULA"
        const val TASK_UPDATE_USER_DATA = "TASK_UPDATE_USER_DATA"
    }

    // Runs the block on the IO scope, showing the spinner and reporting any exception as an error message.
    private fun scope(block: suspend ()-> Unit): Job {
        return scope.launch {

            try {

                spinner.postValue(true)
                // Clearing first keeps an earlier failure from showing while the new request runs.
                errorMsg.postValue(null)
                block.invoke()
            }catch (e: Exception){
                e.printStackTrace()
                errorMsg.postValue(e.message)
            }finally {
                spinner.postValue(false)
            }
        }
    }
}

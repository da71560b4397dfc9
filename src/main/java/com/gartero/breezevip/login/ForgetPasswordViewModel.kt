/*
 * Drives a password-recovery flow: loading the country-code list, requesting a reset for a phone
 * number, then setting the new password. Each action runs in viewModelScope and shows spinner
 * while it works. The repository result goes through handleTask into task on success or errorMsg
 * on failure. forgetPassword must succeed before resetPassword, because it stores the targetPhone
 * and targetUser that the reset reads.
 */
package com.gartero.breezevip.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ForgetPasswordViewModel : BaseViewModel() {
    private val repository by lazy { MemberRepository.getInstance() }
    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val countryCode = MutableLiveData<List<CountryCode>>()
    val targetCountryCode = MutableLiveData<CountryCode>()
    var targetPhone = ""
    val isCitizen = MutableLiveData<Boolean>()
    val task = MutableLiveData<Resource<Any>>()
    var targetUser: MemberResponse.BaseUserInfo? = null

    init {
        // The default is posted rather than set, so observers see it only after the main thread
        // handles the post.
        targetCountryCode.postValue(CountryCode.Taiwan())
    }

    fun syncCountryCode() {
        viewModelScope.launch {
            spinner.value = true
            val sync = repository.getCountryCodeList()
            handleTask(sync, {
                // After a successful sync the list is read back from the repository, not taken
                // from the sync result.
                countryCode.value = repository.getCountryCode()
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }

    fun forgetPassword(phoneCode: String, phone: String, isCitizen: Boolean, id: String) {
        viewModelScope.launch {
            spinner.value = true
            // Recorded before the request, so it holds this phone even when the request fails.
            targetPhone = phone
            val register = repository.forgetPassword(phoneCode, phone, isCitizen, id)
            handleTask(register, {
                // Stored only on success; resetPassword takes its userId from here.
                targetUser = register
                task.postValue(Resource.success(register))
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }

    fun resetPassword(password: String) {
        viewModelScope.launch {
            spinner.value = true
            // With no successful forgetPassword, targetUser is null and an empty id is sent.
            val id = targetUser?.userId ?: ""
            val reset = repository.resetPassword(id, password, targetPhone)
            handleTask(reset, {
                val context = BreezeVIP.getContext()
                // Runs only in the success branch, so a failed reset never saves credentials.
                SharedPreferenceUtil.setLoginSuccess(context, targetUser?.userId, password)
                task.postValue(Resource.success(reset))
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }
}

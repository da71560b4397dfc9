/*
 * Runs code verification and code resending in viewModelScope coroutines and reports through three
 * LiveData fields: spinner is true while a call runs, task gets a success Resource wrapping the
 * result, and errorMsg gets the failure message.
 */
package com.gartero.breezevip.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.auth.AuthManager
import com.gartero.breezevip.network.auth.LogInResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.SharedPreferenceUtil
import kotlinx.coroutines.launch

class StartUpAccountViewModel : ViewModel() {

    val errorMsg = MutableLiveData<String>()
    val spinner = MutableLiveData<Boolean>()
    val task = MutableLiveData<Resource<Any>>()

    fun verifyCode(userId: String, code: String, password: String) {

        viewModelScope.launch {
            // Assigning value directly works here because viewModelScope launches on the main
            // dispatcher.
            spinner.value = true
            val result = AuthManager.getInstance().verifyCode(userId, code)
            // A null result and a failed result both reach the else branch, which then posts a
            // null message.
            if (result?.isSuccess() == true) {
                // The account and password are stored, then the token pair, before success is
                // posted.
                SharedPreferenceUtil.setAccountBase(BreezeVIP.getContext(), result.data as LogInResponse, password)
                SharedPreferenceUtil.setAuth(BreezeVIP.getContext(), (result.data as LogInResponse).token, (result.data as LogInResponse).accessToken)
                task.postValue(Resource.success(result))
            } else {
                errorMsg.postValue(result?.message)
            }
            spinner.value = false
        }
    }

    fun resendVerifyCode(phoneCode: String, phone: String) {

        viewModelScope.launch {
            spinner.value = true
            val result = RegisterRepository.resendVerifyCode(phoneCode, phone, "register")
            if (result?.success == true)
                task.postValue(Resource.success(result))
            else
                errorMsg.postValue(result?.errorMsg)
            spinner.value = false
        }
    }
}

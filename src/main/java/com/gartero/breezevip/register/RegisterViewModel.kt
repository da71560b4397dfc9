/*
 * Holds state for phone registration: the country code list and the chosen code, error and loading
 * signals, and the user kept after a successful registration for verification. Both coroutines set
 * spinner to true before the repository call and back to false after it.
 */
package com.gartero.breezevip.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.network.vo.UpdateUser
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class RegisterViewModel: BaseViewModel() {
    val countryCode: MutableLiveData<List<CountryCode>> = MutableLiveData()
    /**
     * postValue delivers the Taiwan default on the main thread later, not at construction.
     */
    val targetCountryCode: MutableLiveData<CountryCode> = MutableLiveData<CountryCode>().apply {
        postValue(CountryCode.Taiwan())
    }

    val errorMsg: MutableLiveData<String> = MutableLiveData()

    val spinner: MutableLiveData<Boolean> = MutableLiveData()
    val task: MutableLiveData<Resource<Any>> = MutableLiveData()
    // 國籍
    var isTaiwan: Boolean = true

    // 待驗證手機號碼
    var targetPhone: String? = null
    // 存放密碼
    lateinit var password: String
    // 待驗證的User
    var updateUser: UpdateUser? = null

    fun syncCountryCode() {
        viewModelScope.launch {
            spinner.value = true
            val response = RegisterRepository.getCountryCodeList()
            // The first lambda publishes the repository's cached list; the second posts the
            // response's error message.
            handleTask(response, {
                countryCode.value = RegisterRepository.getCountryCode()
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }

    /**
     * 註冊會員
     *
     */
    fun registerUser(name: String, phoneCode: String, phone: String, password: String) {
        viewModelScope.launch {
            spinner.value = true
            val response = RegisterRepository.registerUser(name, phoneCode, phone, password, isTaiwan)
            // On success it keeps the phone, password and an UpdateUser built from the returned
            // userId; a null response posts a null error message.
            if (response?.success == true) {
                // 保存一份待驗證的User
                targetPhone = phone
                this@RegisterViewModel.password = password
                updateUser = UpdateUser(response.userId).apply {
                    setName(name)
                    isTaiwan(this@RegisterViewModel.isTaiwan)
                }
                task.postValue(Resource.success(response))
            } else {
                errorMsg.postValue(response?.errorMsg)
            }
            spinner.value = false
        }
    }
}

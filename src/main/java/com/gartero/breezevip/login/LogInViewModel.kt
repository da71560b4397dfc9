/*
 * Drives the login screen: it loads country codes, signs a member in, and then syncs lite user
 * data before publishing the user id through `login`. Each public action launches a coroutine in
 * `viewModelScope` that raises `spinner`, waits on a `MemberRepository` call and sends failures to
 * `errorMsg`. After a successful login, the account and password are saved to shared preferences.
 * `cleanData` and `clearAllData` wipe preferences and every Room table on the IO dispatcher, and
 * `cleanData` also removes Firebase ids and bank data.
 */
package com.gartero.breezevip.login

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogInViewModel : BaseViewModel() {
    private val repository: MemberRepository by lazy { MemberRepository.getInstance() }

    val countryCode = MutableLiveData<List<CountryCode>?>()
    /**
     * Starts as `CountryCode.Taiwan()`; `postValue` hands the value to the main thread later, so
     * observers receive it after construction.
     */
    val targetCountryCode = MutableLiveData<CountryCode?>().also {
        it.postValue(CountryCode.Taiwan())
    }

    val errorMsg = MutableLiveData<String?>()
    val spinner = MutableLiveData<Boolean>()
    val login = MutableLiveData<String>()

    fun refresh() {
        viewModelScope.launch {
            spinner.value = true
            // The success lambda reads the list back through `getCountryCode()`, and the failure
            // lambda forwards only the error's `errorMsg`, which may be null.
            handleTask(repository.getCountryCodeList(), {
                countryCode.value = repository.getCountryCode()
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }

    fun login(countryCode: String, phoneNumber: String, pwd: String) {
        viewModelScope.launch {
            spinner.value = true
            val result = repository.login(countryCode, phoneNumber, pwd)
            // A null result and a non-success result both take the else branch, where
            // `result?.message` is null for a null result.
            if (result?.isSuccess() == true) {
                SharedPreferenceUtil.setAccountBase(
                    BreezeVIP.getContext(),
                    result.data!!,
                    pwd
                )

                // Crashlytics gets a user id only when `userId` is non-null and non-empty.
                if (!TextUtils.isEmpty(result.data?.userId)) {
                    FirebaseCrashlytics.getInstance().setUserId(result.data?.userId!!)
                }

                // The sync runs in its own coroutine, so this method does not wait for it; `login`
                // is posted only if the sync reports success.
                syncUserDataLite {
                    login.postValue(result.data?.userId)
                }
            } else {
                errorMsg.postValue(result?.message)
            }
            spinner.value = false
        }
    }

    fun cleanData() {
        viewModelScope.launch {
            clearAll()
            // Exceptions here are swallowed, so bank data is still cleaned even if Firebase id
            // deletion fails.
            deleteFirebaseId()
            WalletRepository.getInstances().cleanBankData()
        }
    }


    fun clearAllData() {
        viewModelScope.launch {
            clearAll()
        }
    }

    private fun syncUserDataLite(completion: (() -> Unit)? = null) {
        viewModelScope.launch {
            spinner.value = true
            val data = repository.syncUserDataLite()
            // A null response counts as failure, and `errorMsg` then receives null.
            if (data?.success == true) {
                completion?.let { it() }
            } else {
                errorMsg.postValue(data?.errorMsg)
            }
            spinner.value = false
        }
    }

    private suspend fun clearAll() {
        // Room's `clearAllTables` must not run on the main thread, so the whole wipe runs on IO.
        withContext(Dispatchers.IO) {
            SharedPreferenceUtil.cleanAll(BreezeVIP.getContext())
            AppDatabase.getInstance(BreezeVIP.getsInstance() as Application).clearAllTables()
        }
    }

    private suspend fun deleteFirebaseId() {
        withContext(Dispatchers.IO) {
            try {
                FirebaseInstallations.getInstance().delete()
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: Exception) {
                // Failures while removing Firebase ids are ignored
            }
        }
    }
}

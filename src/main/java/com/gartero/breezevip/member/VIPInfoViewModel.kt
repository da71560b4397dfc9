/*
 * Backs a member profile screen: it loads the user record and the preferred branches, submits
 * profile edits, and wipes local and messaging state on logout. Each public method launches a
 * coroutine in viewModelScope, raises spinner while it works and reports results through LiveData
 * fields the screen observes. refresh starts the user sync and the branch fetch together but
 * handles their results one after the other, and errors from either call go to errorMsg.
 */
package com.gartero.breezevip.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.database.entity.User
import com.gartero.breezevip.dialog.Gender
import com.gartero.breezevip.model.County
import com.gartero.breezevip.network.vo.SimpleBranch
import com.gartero.breezevip.repository.BreezeRepository
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.viewmodel.BaseViewModel
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VIPInfoViewModel : BaseViewModel() {

    private val repository: MemberRepository by lazy {
        MemberRepository.getInstance()
    }

    private val breezeRepository: BreezeRepository by lazy {
        BreezeRepository.getInstance()
    }

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val userData = MutableLiveData<User>()
    val addressCountry = MutableLiveData<County>()
    val addressDistrict = MutableLiveData<County.District>()
    val gender = MutableLiveData<Gender>()
    val updateUserTask = MutableLiveData<Boolean>()
    val branches = MutableLiveData<List<SimpleBranch>>()
    val birthday = MutableLiveData<Date>()

    fun refresh() {
        viewModelScope.launch {
            spinner.value = true
            // Both async calls start before either is awaited, so the two requests overlap and the
            // wait is roughly that of the slower one.
            val userTask = async { repository.syncUserData() }
            val branchTask = async { breezeRepository.getBranchList() }
            handleTask(
                userTask.await(),
                {
                    viewModelScope.launch {
                        // decryptData is called on the repository's stored user object before that
                        // object is set on userData.
                        repository.userInfo.value?.let {
                            it.decryptData()
                            userData.value = it
                        }
                        userData.value = repository.userInfo.value
                    }
                },
                { response ->
                    errorMsg.postValue(response?.errorMsg)
                }
            ).let {
                // When handleTask returns true, refresh ends here and the branch result is never
                // handled. The spinner is cleared first because the reset at the end of the
                // coroutine is skipped.
                if (it) {
                    spinner.value = false
                    return@launch
                }
            }
            handleTask(
                branchTask.await(),
                {
                    // Only branches with isPreferStatus set are kept. A null id or name becomes an
                    // empty string, so every SimpleBranch gets non-null values.
                    branches.value = breezeRepository.branchDataList
                        .filter { it.isPreferStatus }
                        .map { SimpleBranch(it.id ?: "", it.name ?: "") }
                },
                { response ->
                    errorMsg.postValue(response?.errorMsg)
                }
            )
            spinner.value = false
        }
    }

    /**
     * Every argument defaults to null, except isTaiwan, which defaults to true, so callers can
     * pass only the fields they are editing. All values go unchanged to
     * MemberRepository.updateUserInfo.
     */
    fun updateUser(
        name: String? = null,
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
        preferBranch: String? = null
    ) {
        viewModelScope.launch {
            spinner.value = true
            val result = repository.updateUserInfo(
                name = name,
                id = id,
                isTaiwan = isTaiwan,
                gender = gender,
                email = email,
                county = county,
                birthday = birthday,
                addressCode = addressCode,
                addressCounty = addressCounty,
                addressDistrict = addressDistrict,
                address = address,
                preferBranch = preferBranch
            )
            // A null result, or one whose success is not true, counts as a failure. Its errorMsg
            // is posted, and that is null when result itself is null.
            if (result?.success == true) {
               updateUserTask.postValue(true)
            } else {
                errorMsg.postValue(result?.errorMsg)
            }
            spinner.value = false
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Preference, database and Firebase cleanup run on the IO dispatcher, because Room's
            // clearAllTables must not run on the main thread.
            withContext(Dispatchers.IO) {
                SharedPreferenceUtil.cleanAll(BreezeVIP.getContext())
                AppDatabase.getInstance(BreezeVIP.getsInstance()).clearAllTables()
                // Failures while deleting the Firebase installation or the messaging token are
                // swallowed, so logout still goes on to the wallet cleanup.
                try {
                    FirebaseInstallations.getInstance().delete()
                    FirebaseMessaging.getInstance().deleteToken()
                } catch (e: Exception) {
                    // ignore it
                }
            }
            // cleanBankData runs back on the launching context, only after all the IO work has
            // finished.
            WalletRepository.getInstances().cleanBankData()
        }
    }

}

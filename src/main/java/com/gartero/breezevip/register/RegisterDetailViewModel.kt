/*
 * Holds the state and server calls behind the two registration steps. refresh loads the user and
 * the branch list in parallel on an IO coroutine, while updatePreferBranch, skipPreferBranch and
 * updateUser each send one updateUserInfo request on viewModelScope. Screens observe spinner for
 * busy state, errorMsg for failures and task for which step succeeded. The selection fields are
 * filled by dialog callbacks and read back by updateUser.
 */
package com.gartero.breezevip.register

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartero.breezevip.database.entity.User
import com.gartero.breezevip.dialog.Gender
import com.gartero.breezevip.member.PreferBranchAdapter
import com.gartero.breezevip.model.County
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.network.vo.SimpleBranch
import com.gartero.breezevip.repository.BreezeRepository
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.viewmodel.BaseViewModel
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * These values travel inside a successful task Resource so the activity can tell which step
 * finished.
 */
const val TASK_UPDATE_PREFER_BRANCH = "task_update_prefer_branch"
const val TASK_UPDATE_USER_DETAIL = "task_update_user_detail"

class RegisterDetailViewModel : BaseViewModel() {

    /**
     * Plain fields set from outside and read only by updateUser, which turns an empty email or
     * address into null.
     */
    var id: String? = null
    var email: String? = null
    var address: String? = null

    private val repository: MemberRepository by lazy { MemberRepository.getInstance() }
    private val breezeRepository: BreezeRepository by lazy { BreezeRepository.getInstance() }

    val spinner: MutableLiveData<Boolean> = MutableLiveData()
    val errorMsg: MutableLiveData<String> = MutableLiveData()

    /**
     * These refer to the repositories' own LiveData objects rather than copies.
     */
    val userData: MutableLiveData<User> = repository.userData
    val targetCity: MutableLiveData<County?> = MutableLiveData()
    val targetArea: MutableLiveData<County.District?> = MutableLiveData()
    val cities: MutableLiveData<ArrayList<County>?> = MutableLiveData()
    val areas: MutableLiveData<ArrayList<County.District>?> = MutableLiveData()
    val gender: MutableLiveData<Gender?> = MutableLiveData()
    val birthday: MutableLiveData<Date?> = MutableLiveData()

    val task: MutableLiveData<Resource<String>> = MutableLiveData()

    //branch
    val branchList: MediatorLiveData<List<SimpleBranch>> = breezeRepository.preferBranches

    fun refresh() {
        // The work runs on Dispatchers.IO, so every update here uses postValue instead of setting
        // value directly.
        val job = Job()
        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                // Clearing task and errorMsg first stops an earlier result or message from being
                // acted on again.
                task.postValue(null)
                spinner.postValue(true)
                errorMsg.postValue("")
                // coroutineScope waits for both syncs, and if one throws, the other is cancelled
                // and the exception reaches the catch below.
                coroutineScope {
                    listOf(
                            async { repository.syncUserDataLite() },
                            async { breezeRepository.syncBranchList() }
                    ).awaitAll()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMsg.postValue(e.message)
            } finally {
                // finally clears the spinner whether the syncs succeeded or failed.
                spinner.postValue(false)
            }
        }
    }

    fun updatePreferBranch(preferBranch: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly here.
            spinner.value = true
            // Only the last argument is filled, and every other profile field is passed as null.
            val response = repository.updateUserInfo(
                    null, null, null, null, null, null, null,
                    null, null, null, null, preferBranch)
            handleTask(response, {
                task.postValue(Resource.success(TASK_UPDATE_PREFER_BRANCH))
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }

    fun skipPreferBranch(list: ArrayList<PreferBranchAdapter.PreferBranchItem>) {
        viewModelScope.launch {
            spinner.value = true
            val buffer = StringBuffer()
            // Every branch id is joined regardless of isChecked, so skipping sends the whole list.
            // For example, ids 3 and 7 become "3,7", and an empty list sends an empty string.
            for (it in list) {
                if (buffer.isNotEmpty()) {
                    buffer.append(",")
                }
                buffer.append(it.id)
            }
            val response = repository.updateUserInfo(
                    null, null, null, null, null, null, null,
                    null, null, null, null, buffer.toString())
            handleTask(response, {
                task.postValue(Resource.success(TASK_UPDATE_PREFER_BRANCH))
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }

    fun updateUser() {
        viewModelScope.launch {
            spinner.value = true
            val isTaiwan = userData.value?.isTaiwan
            // When no gender has been chosen, the id male is sent.
            val genderId = gender.value?.id ?: "male"
            val birthdayText = birthday.value?.let {
                // The birthday is formatted as yyyyMMdd, so 5 March 1990 is sent as 19900305.
                DateUtil.transTimestampToDate(it.time, Locale.TAIWAN, "yyyyMMdd")
            }
            val emailText = if (TextUtils.isEmpty(email)) null else email
            val city = targetCity.value?.countyID
            val area = targetArea.value?.districtID
            // The chosen area supplies both its ID and its code, and with no area picked both are
            // null.
            val areaCode = targetArea.value?.districtCode
            val addressText = if (TextUtils.isEmpty(address)) null else address
            val response = repository.updateUserInfo(null, id, isTaiwan, genderId,
                    emailText, null, birthdayText, areaCode, city, area, addressText, null )
            handleTask(response, {
                task.postValue(Resource.success(TASK_UPDATE_USER_DETAIL))
            }, {
                errorMsg.postValue(it?.errorMsg)
            })
            spinner.value = false
        }
    }
}

/*
 * Runs the home screen's data loading. On creation it posts the locally stored profile, then fires
 * several network loads in parallel and posts each result to its own LiveData. The refresh and
 * inbox actions go through the private scope helper, which toggles spinner and reports failures
 * through errorMsg. Work launched on the IO-bound scope is cancelled when the view model is
 * cleared, while logout runs on viewModelScope and clears local storage, database and Firebase
 * registration.
 */
package com.gartero.breezevip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.database.entity.Configs
import com.gartero.breezevip.inbox.InboxRepository
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.request.ChangeInboxStatusRequest
import com.gartero.breezevip.network.vo.EDM
import com.gartero.breezevip.network.vo.InboxInfo
import com.gartero.breezevip.network.vo.PopNews
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.repository.NavigationRepository
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainPageViewModel : ViewModel() {
    companion object {
        private const val TAG = "MemberViewModel"
    }

    /**
     * Parent of every coroutine started through scope, so cancelling it in onCleared stops the
     * init loads and any pending refresh or inbox call.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val repository by lazy {
        MemberRepository.getInstance()
    }

    private val navigationRepository by lazy {
        NavigationRepository.getInstance()
    }

    private val inboxRepository by lazy {
        InboxRepository.instances
    }

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val popNewsList = MutableLiveData<List<PopNews>>()
    val userHome = MutableLiveData<MemberResponse.UserHome>()
    /**
     * Taken straight from the repository rather than posted here, so observers see whatever that
     * LiveData emits.
     */
    val configs: LiveData<List<Configs>> = repository.getHomeConfigs()
    val edmList = MutableLiveData<List<EDM.Item>>()
    val unreadDataList = MutableLiveData<List<MemberResponse.CheckUnreadStatusResponse.UnreadData>>()

    init {
        scope.launch {
            val context = BreezeVIP.getContext()
            val securityPreference = SharedPreferenceUtil.getSecurityPreference(context)
            // Show the locally cached profile of a signed-in user right away
            if ("B000000000000000" != securityPreference.getString("user_id", "B000000000000000")) {
                val userId = securityPreference.getString("user_id", "")!!
                val memberId = securityPreference.getString("memberId", "")!!
                val name = securityPreference.getString("name", "")!!
                val isDeductable = securityPreference.getBoolean("is_deductable", false)
                val isEnabled = securityPreference.getBoolean("is_enabled", false)
                val isFrozen = securityPreference.getBoolean("is_frozen", false)
                val level = securityPreference.getString("level", "")!!
                userHome.postValue(MemberResponse.UserHome(userId, memberId, name, isDeductable, isEnabled, isFrozen, level))
            }

            try {
                // coroutineScope waits for every async child even without awaitAll; one failing
                // child cancels its siblings and the error reaches the catch below.
                coroutineScope {
                    listOf(
                        async {
                            repository.updatePushToken()
                        },
                        async {
                            // A null response leaves the LiveData untouched, keeping any earlier
                            // value.
                            navigationRepository.getPopNews()?.let {
                                popNewsList.postValue(it.data)
                            }
                        },
                        async {
                            repository.getEDM()?.let {
                                // Flattens the groups in order: two groups holding 2 and 3 items
                                // give one list of 5.
                                val list = arrayListOf<EDM.Item>()
                                it.edm.forEach {
                                    list.addAll(it.items)
                                }
                                edmList.postValue(list)
                            }
                        },
                        async {
                            inboxRepository.syncInbox()
                        },
                        async {
                            repository.checkUnreadStatus()?.let {
                                unreadDataList.postValue(it.unreadData)
                            }
                        }
                    )
                }
            } catch (e :Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Calls the private scope function, not the property, so the spinner and error handling wrap
     * both loads.
     */
    fun refresh() {
        scope {
            coroutineScope {
                // Profile and config sync run concurrently; awaitAll fails if either fails,
                // cancelling the other and posting the message to errorMsg.
                listOf(
                    async {
                        getUserHome()
                    },
                    async {
                        repository.syncConfigs()
                    }
                ).awaitAll()
            }
        }
    }

    /**
     * The completion runs on an IO thread and only when the detail has data, so callers must
     * switch threads before touching views and get no callback otherwise.
     */
    fun getInboxPushDetail(uuid: String, completion: (InboxInfo) -> Unit) {
        scope {
            coroutineScope {
                listOf(
                    async {
                        navigationRepository.getInboxPushDetail(uuid)?.data?.let {
                            completion(it)
                        }
                    }
                ).awaitAll()
            }
        }
    }

    fun changeInboxStatus(id: String) {
        // Wraps the single id in a list for the request body.
        val body = ChangeInboxStatusRequest(listOf(id), true)
        scope {
            coroutineScope {
                listOf(
                    async {
                        navigationRepository.changeInboxStatus(body)
                    }
                ).awaitAll()
            }
        }
    }

    fun logout() {
        // The IO block must finish before cleanBankData runs, which happens back on the view
        // model's main dispatcher.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val context = BreezeVIP.getContext()
                SharedPreferenceUtil.cleanAll(context)
                AppDatabase.getInstance(BreezeVIP.getsInstance()).clearAllTables()
                // Errors from the Firebase calls are swallowed so the local data cleared above
                // stays cleared.
                try {
                    FirebaseInstallations.getInstance().delete()
                    FirebaseMessaging.getInstance().deleteToken()
                } catch (e: Exception) {
                    // Firebase cleanup failures do not block the logout
                }
            }
            WalletRepository.getInstances().cleanBankData()
        }
    }

    private suspend fun getUserHome() {
        val context = BreezeVIP.getContext()
        // Skips the network call for the same user id value checked in init.
        if ("B000000000000000" == SharedPreferenceUtil.getUserID(context)) return
        else {
            repository.getUserHome()?.let {
                // Replaces the cached profile posted in init with the server copy.
                userHome.postValue(it)
            }
        }
    }

    /**
     * postValue is used because the block runs on Dispatchers.IO; finally resets the spinner
     * whether the block succeeds or throws.
     */
    private fun scope(block: suspend (() -> Unit)): Job = scope.launch {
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
}

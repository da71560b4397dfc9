/*
 * Loads wallet screen data for a logged-in member by running two requests in parallel on an IO
 * coroutine: BREEZE_PAY terms go into result and user data goes into userData. Both requests run
 * through the private scope helper, which toggles spinner around the work and routes any exception
 * to errorMsg and Crashlytics. The user-data call turns a listener API into a suspend call and
 * stores e-wallet settings on success. A deleted account instead clears local data and calls
 * onLogout.
 */
package com.gartero.breezevip.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.network.memberapi.MemberApiManager
import com.gartero.breezevip.network.memberapi.MemberManagerListener
import com.gartero.breezevip.network.response.GetUserDataResponse
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.MemberRepository
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletRightViewModel : ViewModel() {

    private val job = Job()
    /**
     * Tied to job so that onCleared cancels any refresh still running; work runs off the main
     * thread, which is why LiveData is updated with postValue.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val repository: MemberRepository by lazy { MemberRepository.getInstance() }
    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String?>()
    val result = MutableLiveData<Resource<Any>>()

    val userData = MutableLiveData<GetUserDataResponse>()

    fun refresh() {
        scope {
            // awaitAll waits for both requests; if either throws, the other is cancelled and the
            // exception reaches the catch in scope.
            coroutineScope {
                listOf(
                    async {
                        val data = repository.getUserTerms(TermType.BREEZE_PAY)
                        // A null terms result posts nothing, so result keeps its previous value.
                        data?.also {
                            result.postValue(Resource.success(data))
                        }
                    },
                    async {
                        val data = syncUserDate()
                        data?.also {
                            userData.postValue(data)
                        }
                    }
                ).awaitAll()
            }
        }
    }

    /**
     * Suspends until the listener resumes it; onRequestDone does nothing, so only onSuccess or
     * onError completes the call, and without either the coroutine stays suspended and spinner
     * stays true.
     */
    private suspend fun syncUserDate() = suspendCoroutine<GetUserDataResponse> {
        MemberApiManager.getInstance().getUserData(SharedPreferenceUtil.getUserID(BreezeVIP.getContext()),
            object : MemberManagerListener<GetUserDataResponse> {
                override fun onSuccess(response: GetUserDataResponse) {
                    // A deleted account is checked before isSuccess; the refresh then fails with a
                    // message-less Exception, so errorMsg is posted null.
                    if (response.isIs_delete) {
                        logout()
                        onLogout?.invoke()
                        it.resumeWithException(Exception())
                        return
                    }

                    if (response.isSuccess) {
                        SharedPreferenceUtil.setBaseEWallet(
                            BreezeVIP.getContext(),
                            response.ewalletEula,
                            response.isHas_ewallet_passcode,
                            response.ewallet_access_key
                        )
                        it.resume(response)
                    } else {
                        it.resumeWithException(Exception(response.error_msg))
                    }
                }

                override fun onRequestDone() {

                }

                override fun onError(isApiError: Boolean, errorMsg: String?) {
                    it.resumeWithException(Exception(errorMsg))
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * When null, a deleted account still clears local data but nothing else is notified.
     */
    private var onLogout: (() -> Unit)? = null

    fun getOnLogout(): (() -> Unit)? {
        return onLogout
    }

    fun setOnLogout(onLogout: (() -> Unit)?) {
        this.onLogout = onLogout
    }

    /**
     * spinner is set true and any old error cleared before block runs; finally resets spinner
     * whether block returned or threw.
     */
    private fun scope(block: suspend () -> Unit) = scope.launch {
        try {
            spinner.postValue(true)
            errorMsg.postValue(null)
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.postValue(e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            spinner.postValue(false)
        }
    }

    private fun logout() {
        // Runs on viewModelScope rather than scope; preferences and tables are cleared on IO, and
        // bank data is cleared after switching back.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                SharedPreferenceUtil.cleanAll(BreezeVIP.getContext())
                AppDatabase.getInstance(BreezeVIP.getsInstance()).clearAllTables()
                // Failures from the Firebase deletions are swallowed so they cannot stop the
                // bank-data cleanup that follows.
                try {
                    val instance = FirebaseInstallations.getInstance()
                    instance.delete()

                    FirebaseMessaging.getInstance().deleteToken()
                } catch (ignore: Exception) {
                }
            }
            WalletRepository.getInstances().cleanBankData()
        }
    }
}

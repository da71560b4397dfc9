/*
 * Loads the data for the wallet home screen and exposes each piece as LiveData: the bank card list
 * through the shared WalletRepository, plus user data, banner, recommendations and member coupons
 * from the member and EC APIs. Each callback-style API call is wrapped as a suspend function with
 * suspendCoroutine. The success path resumes with the response, and the error path resumes with an
 * exception. Every public load runs through the private scope helper. It launches on the IO
 * dispatcher, counts loads that are running to drive the spinner, and routes exceptions to
 * errorMsg and Crashlytics. onCleared cancels the shared job, so loads still running are
 * cancelled.
 */
package com.gartero.breezevip.wallet

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.login.LoginActivity
import com.gartero.breezevip.model.BannerType
import com.gartero.breezevip.network.ecapi.ECApiManager
import com.gartero.breezevip.network.ecapi.ECManagerListener
import com.gartero.breezevip.network.memberapi.MemberApiManager
import com.gartero.breezevip.network.memberapi.MemberManagerListener
import com.gartero.breezevip.network.response.GetBannerResponse
import com.gartero.breezevip.network.response.GetECRecommendResponse
import com.gartero.breezevip.network.response.GetMemberCouponResponse
import com.gartero.breezevip.network.response.GetUserDataResponse
import com.gartero.breezevip.network.vo.CardInfo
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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class WalletHomeViewModel : ViewModel() {
    /**
     * Parent of every coroutine launched by scope. It is a plain Job, so a child failing with an
     * uncaught exception would cancel it and every later load.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val repository by lazy { WalletRepository.instances }

    val spinner = MutableLiveData<Boolean>()
    /**
     * Number of scope blocks still running. It is changed only while synchronized on this
     * ViewModel, and the spinner stays true while it is above zero.
     */
    private var loadCount = 0
    val errorMsg = MutableLiveData<String>()
    val requireLocalPermission = MutableLiveData<Boolean>()
    val banner = MutableLiveData<GetBannerResponse>()
    val memberCoupon = MutableLiveData<GetMemberCouponResponse.GetMemberCouponResponseData>()
    val ecRecommend = MutableLiveData<GetECRecommendResponse>()
    val userData = MutableLiveData<GetUserDataResponse>()
    /**
     * This is the repository's own LiveData, so card lists set by getCardList show up here with no
     * posting from this class.
     */
    val cardList: MutableLiveData<List<CardInfo>> = repository.cardList

    /**
     * The four loads run concurrently inside one scope call, so they count as a single load. If
     * one throws, coroutineScope cancels the others and the error reaches errorMsg.
     */
    fun init(activity: Activity) {
        scope {
            coroutineScope {
                listOf(
                        async { checkPermissionAndInitBankSDKWithGetCardList(activity) },
                        async { syncUserDate(activity)?.also { userData.postValue(it) } },
                        async { getBanner()?.also { banner.postValue(it) } },
                        async { getECRecommend()?.also { ecRecommend.postValue(it) } }
                ).awaitAll()
            }
        }
    }

    /**
     * When fine location is denied, no SDK call is made and true is posted. The UI can then ask
     * for the permission and call initBankSDKWithGetCardList. When it is granted, false is posted
     * only after the cards have loaded.
     */
    private fun checkPermissionAndInitBankSDKWithGetCardList(activity: Activity) {
        val perm = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (perm == PackageManager.PERMISSION_GRANTED) {
            // Blocks the current worker until the bank SDK is ready and the card list is loaded
            runBlocking {
                repository.initSSMobileWallet(activity)
                repository.getCardList(activity)
            }
        }
        requireLocalPermission.postValue(perm != PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Unlike the init path, this does not check the location permission before using the bank SDK.
     */
    fun initBankSDKWithGetCardList(activity: Activity) {
        scope {
            repository.initSSMobileWallet(activity)
            repository.getCardList(activity)
        }
    }

    /**
     * Bridges the listener to a suspend call. The coroutine stays suspended until onSuccess or
     * onError resumes it exactly once.
     */
    private suspend fun syncUserDate(activity: Activity) = suspendCoroutine<GetUserDataResponse> { c ->
        MemberApiManager.getInstance().getUserData(SharedPreferenceUtil.getUserID(BreezeVIP.getContext()), object : MemberManagerListener<GetUserDataResponse> {
            override fun onRequestDone() {
            }

            override fun onSuccess(response: GetUserDataResponse) {
                // A deleted account is checked before isSuccess. It logs out, opens the login
                // screen, and fails with a message-less exception, so errorMsg receives null.
                if (response.isIs_delete) {
                    logout()
                    LoginActivity.newInstance(activity)
                    c.resumeWithException(Exception())
                } else if (response.isSuccess) {
                    // The e-wallet settings are saved before resuming, so code that runs after
                    // this load can read them from preferences.
                    SharedPreferenceUtil.setBaseEWallet(BreezeVIP.getContext(), response.ewalletEula, response.isHas_ewallet_passcode, response.ewallet_access_key)
                    c.resume(response)
                } else {
                    c.resumeWithException(Exception())
                }
            }

            override fun onError(isApiError: Boolean, errorMessage: String) {
                c.resumeWithException(Exception(errorMessage))
            }
        })
    }

    private suspend fun getBanner() = suspendCoroutine<GetBannerResponse> { c ->
        ECApiManager.getInstance().getBanner(BannerType.WALLET, SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()), object : ECManagerListener<GetBannerResponse> {
            override fun onRequestDone() {
            }

            override fun onSuccess(response: GetBannerResponse) {
                c.resume(response)
            }

            override fun onError(isApiError: Boolean, errorMessage: String) {
                c.resumeWithException(Exception(errorMessage))
            }
        })
    }

    private suspend fun getECRecommend() = suspendCoroutine<GetECRecommendResponse> { c ->
        ECApiManager.getInstance().getECRecommend(BannerType.WALLET, SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()), 5, object : ECManagerListener<GetECRecommendResponse> {
            override fun onRequestDone() {
            }

            override fun onSuccess(response: GetECRecommendResponse) {
                c.resume(response)
            }

            override fun onError(isApiError: Boolean, errorMessage: String) {
                c.resumeWithException(Exception(errorMessage))
            }
        })
    }

    /**
     * Only syncMemberCoupon uses this call. init does not load coupons.
     */
    private suspend fun getMemberCoupon() = suspendCoroutine<GetMemberCouponResponse> { c ->
        ECApiManager.getInstance().getMemberCoupon(SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()), object : ECManagerListener<GetMemberCouponResponse> {
            override fun onRequestDone() {
            }

            override fun onSuccess(response: GetMemberCouponResponse) {
                c.resume(response)
            }

            override fun onError(isApiError: Boolean, errorMessage: String) {
                c.resumeWithException(Exception(errorMessage))
            }
        })
    }

    fun syncMemberCoupon() {
        scope {
            // Only the data part is posted, and nothing is posted when data is null.
            getMemberCoupon()?.data?.also { memberCoupon.postValue(it) }
        }
    }
    fun syncECRecommend() {
        scope {
            getECRecommend()?.also { ecRecommend.postValue(it) }
        }
    }

    /**
     * Reads the current list without waiting. It gives 0 before any list has been loaded.
     */
    val cardsCount get() = cardList.value?.size ?: 0

    /**
     * Example: two overlapping loads move loadCount to 1 and then 2. When the first finishes the
     * count is 1 and the spinner stays on. When the second finishes the count is 0 and false is
     * posted. Exceptions are caught inside the launched coroutine, so they never reach and cancel
     * the shared job.
     */
    private fun scope(block: suspend () -> Unit) =
            scope.launch {
                synchronized(this@WalletHomeViewModel) {
                    loadCount++
                    spinner.postValue(true)
                }
                try {
                    block()
                } catch (e: Exception) {
                    errorMsg.postValue(e.message)
                    e.printStackTrace()
                    e.message?.let {
                        // Crashlytics gets a log line only when the exception has a message.
                        FirebaseCrashlytics.getInstance().log(it)
                    }
                } finally {
                    synchronized(this@WalletHomeViewModel) {
                        loadCount--
                        if (loadCount == 0) spinner.postValue(false)
                    }
                }
            }

    /**
     * This runs in viewModelScope rather than the IO scope, so it is not tied to the job used for
     * the loads. Preferences, database tables and Firebase identifiers are cleared on the IO
     * dispatcher, and then the bank data is cleaned after that block returns.
     */
    private fun logout() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                SharedPreferenceUtil.cleanAll(BreezeVIP.getContext())
                AppDatabase.getInstance(BreezeVIP.getsInstance()).clearAllTables()
                // Exceptions thrown by these calls are ignored so that cleanBankData still runs.
                try {
                    FirebaseInstallations.getInstance().delete()
                    FirebaseMessaging.getInstance().deleteToken()
                } catch (e: Exception) {
                }
            }
            WalletRepository.instances.cleanBankData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every load launched through scope that is still running.
        job.cancel()
    }
}

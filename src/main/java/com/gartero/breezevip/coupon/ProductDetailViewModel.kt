/*
 * Backs a product detail screen: it loads product info and related recommendations in parallel,
 * fetches the wallet card list when location permission is granted, and publishes every result
 * through LiveData. init must run first, because it sets cid and pid, which syncSpecAndShowDialog
 * reads later. All work runs on an IO coroutine scope whose job is cancelled in onCleared. Each
 * task goes through the private scope helper, which toggles spinner and posts errors.
 * Callback-based API calls are turned into suspend functions with suspendCoroutine.
 */
package com.gartero.breezevip.coupon

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.model.ECCouponInfo
import com.gartero.breezevip.model.ProductInfo
import com.gartero.breezevip.model.ProductSpecData
import com.gartero.breezevip.network.ecapi.ECApiManager
import com.gartero.breezevip.network.ecapi.ECManagerListener
import com.gartero.breezevip.network.response.GetECProductInfoResponse
import com.gartero.breezevip.network.response.GetECProductTypeResponse
import com.gartero.breezevip.network.response.GetECRecommendResponse
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SharedPreferenceUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ProductDetailViewModel : ViewModel() {

    /**
     * Set by init and read again by syncSpecAndShowDialog.
     */
    private lateinit var cid: String
    private lateinit var pid: String

    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared cancels all
     * coroutines started through the scope helper.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val repository: ECApiManager by lazy { ECApiManager.getInstance() }
    private val walletRepository: WalletRepository by lazy { WalletRepository.getInstances() }
    val spinner: MutableLiveData<Boolean> = MutableLiveData()
    val errorMsg = MutableLiveData<String>()
    val requireLocalPermission: MutableLiveData<Boolean> = MutableLiveData()
    val productInfo: MutableLiveData<ProductInfo> = MutableLiveData()
    val recommends: MutableLiveData<List<ECCouponInfo>?> = MutableLiveData()
    val productSpecData:MutableLiveData<ProductSpecData?> = MutableLiveData()

    /**
     * Refers to the wallet repository's cardList LiveData instead of holding its own. Reading it
     * here forces the lazy walletRepository to be created when the view model is constructed.
     */
    val cards: MutableLiveData<List<CardInfo>> = walletRepository.cardList

    fun init(activity: Activity, cid: String, pid: String) {
        this.cid = cid
        this.pid = pid
        // The three async blocks run concurrently inside coroutineScope. If one throws, for
        // example because the product request failed, coroutineScope cancels the others and
        // rethrows, and the scope helper posts that message to errorMsg. A null result posts
        // nothing.
        scope {
            coroutineScope {
                async {
                    checkPermissionAndInitBankSDKWithGetCardList(activity)//check + init + get cards
                }
                async {
                    val info = getECProductInfo(cid, pid)
                    info?.also {
                        productInfo.postValue(it)
                    }
                }

                async {
                    val list = getECRelatedRecommend(cid)
                    list?.also {
                        recommends.postValue(it)
                    }
                }
            }
        }
    }

    fun haveCards() = walletRepository.haveCards()

    private fun checkPermissionAndInitBankSDKWithGetCardList(activity: Activity) {
        // isDenied is true unless ACCESS_FINE_LOCATION is currently granted.
        val isDenied = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        if (!isDenied){
            // runBlocking holds this IO thread until the wallet is initialised and the cards are
            // requested, so requireLocalPermission is posted only afterwards. If granted, the
            // wallet is set up and false is posted. If denied, the wallet step is skipped and true
            // is posted.
            runBlocking {
                walletRepository.initSSMobileWallet(activity)
                walletRepository.getCardList(activity)
            }
        }
        requireLocalPermission.postValue(isDenied)
    }

    /**
     * Runs the wallet setup without checking the permission, so callers reach it once permission
     * has been handled elsewhere.
     */
    fun initBankSDKWithGetCardList(activity: Activity) {
        scope {
            walletRepository.initSSMobileWallet(activity)
            walletRepository.getCardList(activity)
        }
    }

    /**
     * Success with isSuccess resumes with response.data, which may be null. A null or unsuccessful
     * response, or onError, resumes with an exception, which fails the surrounding coroutineScope
     * in init. onRequestDone clears spinner even while sibling requests may still be running.
     */
    private suspend fun getECProductInfo(cid: String, pid: String): ProductInfo? =
            suspendCoroutine {
                val context = BreezeVIP.getContext()
                repository.getECProductInfo(
                        cid,
                        pid,
                        SharedPreferenceUtil.getMemberID(context),
                        object : ECManagerListener<GetECProductInfoResponse> {
                            override fun onSuccess(response: GetECProductInfoResponse?) {
                                if (response == null || !response.isSuccess) {
                                    it.resumeWithException(Exception(response?.message))
                                    return
                                }
                                it.resume(response.data)
                            }

                            override fun onError(isApiError: Boolean, errorMessage: String?) {
                                it.resumeWithException(Exception(errorMessage))
                            }

                            override fun onRequestDone() {
                                spinner.postValue(false)
                            }
                        }
                )
            }

    private suspend fun getECRelatedRecommend(cid: String): List<ECCouponInfo>? =
            suspendCoroutine {
                val context = BreezeVIP.getContext()
                // Asks for 10 related recommendations for this cid.
                repository.getECRelatedRecommend(cid, 10, SharedPreferenceUtil.getMemberID(context),
                        object : ECManagerListener<GetECRecommendResponse> {
                            override fun onSuccess(response: GetECRecommendResponse?) {
                                if (response == null || !response.isSuccess) {
                                    it.resumeWithException(Exception(response?.message))
                                    return
                                }
                                it.resume(response.data)
                            }

                            override fun onError(isApiError: Boolean, errorMessage: String?) {
                                it.resumeWithException(Exception(errorMessage))
                            }

                            override fun onRequestDone() {
                                spinner.postValue(false)
                            }
                        })
            }

    fun syncSpecAndShowDialog() {
        // The block finishes once getECProductType returns, without waiting for the listener, so
        // the helper's finally may clear spinner before the result arrives. Here errors go to
        // errorMsg directly instead of through an exception, and a null data field is ignored.
        scope {
            val context = BreezeVIP.getContext()
            repository.getECProductType(cid,pid, SharedPreferenceUtil.getMemberID(context),
                object : ECManagerListener<GetECProductTypeResponse>{
                    override fun onSuccess(response: GetECProductTypeResponse?) {
                        response?.data?.let {
                            productSpecData.postValue(it)
                        }
                    }
                    override fun onError(isApiError: Boolean, errorMessage: String?) {
                        errorMsg.postValue(errorMessage?:"")
                    }

                    override fun onRequestDone() {
                        spinner.postValue(false)
                    }
                })
        }
    }

    /**
     * Each block starts with spinner true and errorMsg cleared. Any Exception is printed and its
     * message posted: a failed product call with message "timeout" leaves errorMsg as "timeout".
     * finally always resets spinner to false. Inside, scope.launch refers to the CoroutineScope
     * property, not this function.
     */
    private fun scope(block: suspend () -> Unit) = scope.launch {
        try {
            spinner.postValue(true)
            errorMsg.postValue("")
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.postValue(e.message)
        } finally {
            spinner.postValue(false)
        }
    }
}

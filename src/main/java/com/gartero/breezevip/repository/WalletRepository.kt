/*
 * Keeps the wallet's card list and default card as LiveData in one shared repository and passes
 * bank and member calls through to BreezeApiManager. getCardList fetches cards and the default
 * card id in parallel, copies image data onto each card, sets the default flags, then posts the
 * list. initSSMobileWallet sets up the bank SDK on the main thread only when it is not already set
 * up. cleanBankData clears the SDK and both LiveData values.
 */
package com.gartero.breezevip.repository

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.vo.CardInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class WalletRepository {
    private val apiManager: BreezeApiManager by lazy { BreezeApiManager.getInstance() }

    val cardList = MutableLiveData<List<CardInfo>>()
    val defaultCard = MutableLiveData<CardInfo>()

    /**
     * False both when the value is null, as after cleanBankData, and when the list is empty.
     */
    fun haveCards() = cardList.value?.isNotEmpty() ?: false

    fun cleanBankData() {
        apiManager.cleanBankSDK()
        // postValue hands the value to the main thread, so observers see the null after this
        // method returns.
        cardList.postValue(null)
        defaultCard.postValue(null)
    }

    suspend fun initSSMobileWallet(activity: Activity) {
        if (!apiManager.isAlreadyWithBankSDK()) {
            // The SDK setup runs on the main dispatcher whatever dispatcher the caller is on.
            withContext(Dispatchers.Main) {
                apiManager.initSSMobileWallet(activity)
            }
        }
    }

    companion object {
        @JvmStatic
        val instances: WalletRepository by lazy { WalletRepository() }

        // Kotlin form of the getInstances() that Java callers get from the property.
        @JvmStatic
        @JvmName("instance")
        fun getInstances() = instances
    }

    suspend fun getCardList(activity: Activity) {
        Log.d("WalletRepository", "getCardList")
        // coroutineScope returns only after both async children finish; if one throws, the other
        // is cancelled and the error propagates.
        coroutineScope {
            var cardListDeferred: List<CardInfo> = arrayListOf()
            // Stays empty if the default-card response is null, so the flag step below is skipped.
            var defaultCardId: String? = ""
            val requests = listOf(
                async {
                    val result = apiManager.getCardList(activity)
                    result?.cardList?.let { currentCardList ->
                        val requests = apiManager.getCardImageList(currentCardList)
                        // apply returns currentCardList itself, so each CardInfo is changed in
                        // place; a card with no matching imageId gets a null imageBase64.
                        cardListDeferred = currentCardList.apply {
                            map {
                                val imageTemp = requests?.find { image ->
                                    image.imageId == it.imageId
                                }
                                it.imageBase64 = imageTemp?.imageBase64
                                imageTemp
                            }
                        }
                    }
                },
                async {
                    val result = apiManager.getDefaultCardId()
                    result?.let {
                        defaultCardId = it.defaultCardId
                    }
                    result
                }
            )
            requests.awaitAll()
            //取得預設卡號
            if (!TextUtils.isEmpty(defaultCardId)) {
                val isDefaultCard = cardListDeferred.find { card ->
                    card.cardId == defaultCardId
                }
                if (isDefaultCard != null) {
                    cardListDeferred.forEach { card ->
                        if (!TextUtils.isEmpty(defaultCardId)) {
                            card.setDefaultStatus(if (card.cardId == defaultCardId) "Y" else "N")
                        }
                    }
                }
            }
            // Posts an empty list when the card request returns null or no list.
            cardList.postValue(cardListDeferred)
        }
    }
    /**
     * The result is discarded, so cardList is not updated here.
     */
    suspend fun syncData(activity: Activity) { apiManager.getCardList(activity) }
    suspend fun bindCard(requestPayload: String): String? = apiManager.bindCard(requestPayload)
    suspend fun verifyOTP(requestPayload: String): String? = apiManager.verifyOTP(requestPayload)
    suspend fun resendOTP(requestPayload: String): String? = apiManager.resendOTP(requestPayload)
    suspend fun removeCard(activity: Activity, cardId: String) { apiManager.removeCard(activity, cardId) }
    suspend fun getDefaultCardId(): MemberResponse.DefaultCardResponse? = apiManager.getDefaultCardId()
    suspend fun setDefaultCardId(cardId: String): MemberResponse.DefaultCardResponse? = apiManager.setDefaultCardId(cardId)
    suspend fun checkTransactionSuccess(time: String?, cardId: String?): MemberResponse.CheckTransactionResponse? = apiManager.checkTransactionSuccess(time, cardId)
    suspend fun checkTransactionSuccessBySessionId(time: String?, sessionId: String?): MemberResponse.CheckTransactionResponse? = apiManager.checkTransactionSuccessBySessionId(time, sessionId)
}

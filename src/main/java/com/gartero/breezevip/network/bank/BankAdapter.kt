/*
 * Wraps the SSMobileWalletKit SDK's listener-based calls for the app: one lazily created instance,
 * reached through the companion, holds the SSConfigVO from the last init, and its suspend
 * functions turn an SDK listener callback into a coroutine result or exception. init stores a
 * config whose locale comes from getLanguage. isAlready compares that stored locale with the
 * current one, so callers can tell whether init must run again after a language change, and clean
 * drops the config. removeCard, getCodeData and synData resume from onRequestCompletion and
 * processPayload from onResponseCompletion, while bindCard and inAppPurchase build a shared screen
 * design with getCardView and pass the caller's listener straight to the SDK.
 */
package com.gartero.breezevip.network.bank

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.util.SharedPreferenceUtil
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletBindCardListener
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletPaymentListener
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType
import my.com.elnefen.SSMobileWalletKit.util.NullArgumentException
import my.com.elnefen.SSMobileWalletKit.vo.SSButton
import my.com.elnefen.SSMobileWalletKit.vo.SSCardInfoVO
import my.com.elnefen.SSMobileWalletKit.vo.SSCardVO
import my.com.elnefen.SSMobileWalletKit.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO
import my.com.elnefen.SSMobileWalletKit.vo.SSFont
import my.com.elnefen.SSMobileWalletKit.vo.SSInAppPurchaseVO
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO
import my.com.elnefen.SSMobileWalletKit.vo.SSTopBar
import my.com.elnefen.SSMobileWalletKit.vo.SSTopBarTitle
import my.com.elnefen.SSMobileWalletKit.vo.SSUiOTP

/**
 * The constructor is private, so the only instance is the companion's `instances`, and its stored
 * config is shared by every caller.
 */
class BankAdapter private constructor() {
    /**
     * Set inside init just before the SDK call and cleared by clean; null means init has not run
     * since the last clean.
     */
    private var config: SSConfigVO? = null

    fun isAlready(): Boolean {
        // True only when a config is stored and its locale equals what getLanguage returns now;
        // e.g. init under ja_JP then a switch to ko_KR compares "ja" with "ko" and gives false.
        val ret = config != null && config!!.applicationLocale == getLanguage()
        return ret
    }

    /**
     * Only forgets the stored config so isAlready turns false until init runs again; nothing is
     * sent to the SDK.
     */
    fun clean() {
        config = null
    }

    fun getLanguage(): String {
        // Result for every locale that no branch below matches.
        var localeString = "en"
        val locale = Locale.getDefault()
        val location = locale.language + "_" + locale.country;
        Log.d(TAG, "initSSConfigVO: location:$location");
        // Chinese is matched on the full language_country pair, where SIMPLIFIED_CHINESE is zh_CN
        // and TRADITIONAL_CHINESE is zh_TW; another Chinese region such as zh_HK matches no branch
        // and stays "en", while Korean, Japanese and Thai match on the language prefix alone.
        if (location == Locale.SIMPLIFIED_CHINESE.toString()) {
            localeString = "zh-Hans"
        } else if (location == Locale.TRADITIONAL_CHINESE.toString()) {
            localeString = "zh-Hant"
        } else if (location.startsWith(Locale.KOREA.language)) {
            localeString = "ko"
        } else if (location.startsWith(Locale.JAPANESE.getLanguage())) {
            localeString = "ja"
        } else if (location.startsWith("th")) {
            localeString = "th"
        }
        Log.d(TAG, "initSSConfigVO: localeString:$localeString");
        return localeString;
    }

    /**
     * Suspends until the SDK's listener answers: onRequestCompletion resumes with its payload
     * string, and onError throws an Exception whose message is a JSON object holding the error's
     * code and message.
     */
    suspend fun init(activity: Activity): String? {
        return suspendCoroutine {
            val config = SSConfigVO()
            config.applicationContext = BreezeVIP.getContext()
            config.isEnableLogging = false
            // Config the application own language
            config.applicationLocale = getLanguage()
            // Stored before SDK init is called, so isAlready reflects this locale from this point
            // on, whatever the SDK later reports.
            this.config = config
            // The member ID falls back to "" when none is saved in preferences.
            SSMobileWalletKit.init(
                activity,
                ApiConstant.Wallet.BANK_KEY,
                SharedPreferenceUtil.getMemberID(activity) ?: "",
                config,
                object: SSMobileWalletKitListener {
                    // This callback and the other empty ones do not resume the coroutine; only
                    // onRequestCompletion and onError do.
                    override fun onResponseCompletion(p0: SSResponseVO?) {
                    }

                    override fun onErrorDialogDismissed(p0: SSMobileWalletKitPayloadType?, p1: SSError?) {
                    }

                    override fun onRequestCompletion(payload: String?) {
                        it.resume(payload)
                    }

                    override fun onError(error: SSError?) {
                        if (error != null) {
                            val jsonObject = JsonObject()
                            // The property keys keep the trailing colon as written, so code
                            // reading this message must look up "error_code:" and "error_message:"
                            // exactly.
                            jsonObject.addProperty("error_code:", error.code)
                            jsonObject.addProperty("error_message:", error.message)
                            it.resumeWithException(java.lang.Exception(jsonObject.toString()))
                        }
                    }

                    override fun SSMobileWalletKitShouldSyncData() {

                    }
                }
            )
        }
    }

    /**
     * Unlike init, the result comes from onResponseCompletion as an SSResponseVO;
     * onRequestCompletion is ignored, errors become the same JSON-message Exception, and the
     * member ID is read through the application context.
     */
    suspend fun processPayload(activity: Activity, payload: String?): SSResponseVO? {
        return suspendCoroutine {
            SSMobileWalletKit.processPayload(
                activity,
                payload,
                SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()) ?: "",
                object: SSMobileWalletKitListener {
                    override fun onResponseCompletion(payload: SSResponseVO?) {
                        it.resume(payload)
                    }

                    override fun onErrorDialogDismissed(p0: SSMobileWalletKitPayloadType?, p1: SSError?) {
                    }

                    override fun onRequestCompletion(p0: String?) {
                    }

                    override fun onError(error: SSError?) {
                        if (error != null) {
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("error_code:", error.code)
                            jsonObject.addProperty("error_message:", error.message)
                            it.resumeWithException(java.lang.Exception(jsonObject.toString()))
                        }
                    }

                    override fun SSMobileWalletKitShouldSyncData() {

                    }
                }
            )
        }
    }

    /**
     * Uses suspendCancellableCoroutine, so the caller's cancellation ends the wait; the SDK's
     * request payload is returned as a non-null String.
     */
    suspend fun synData(activity: Activity): String = suspendCancellableCoroutine {
        SSMobileWalletKit.syncData(
            activity,
            SharedPreferenceUtil.getMemberID(BreezeVIP.getContext()) ?: "",
            object : SSMobileWalletKitListener {
                override fun onResponseCompletion(mapper: SSResponseVO) {
                }

                override fun onErrorDialogDismissed(
                    ssMobileWalletKitPayloadType: SSMobileWalletKitPayloadType,
                    ssError: SSError
                ) {
                }

                override fun onRequestCompletion(requestPayload: String) {
                    Log.d(
                        TAG,
                        "[syncData] SyncData : Request Completed with payload = $requestPayload"
                    )
                    // After cancellation the continuation is no longer active, and this check
                    // skips resuming it when the SDK answers late.
                    if (it.isActive) {
                        it.resume(requestPayload)
                    }
                }

                override fun onError(error: SSError?) {
                    if (error != null) {
                        // The same active check guards the error path, so an error arriving after
                        // cancellation is dropped.
                        if (it.isActive) {
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("error_code:", error.code)
                            jsonObject.addProperty("error_message:", error.message)
                            it.resumeWithException(java.lang.Exception(jsonObject.toString()))
                        }
                    }
                }

                override fun SSMobileWalletKitShouldSyncData() {

                }
            }
        )
    }

    /**
     * Builds the screen design shared by bindCard and inAppPurchase; only the top-bar title
     * differs between them, and the caller sets parentActivity on the result afterwards.
     */
    private fun getCardView(context: Context, title: String): SSDesignVO {
        val font = SSFont()
        font.color = Color.WHITE
        font.size = 18f
        //button color
        val buttons: MutableList<SSButton> = ArrayList()
        val button1 = SSButton()
        // All three buttons share this one SSFont object, so a change to it affects every button.
        button1.font = font
        button1.buttonText = context.getString(R.string.action_next)
        button1.backgroundColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        buttons.add(button1)
        val button2 = SSButton()
        button2.font = font
        button2.buttonText = context.getString(R.string.action_resend)
        button2.backgroundColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        buttons.add(button2)
        val button3 = SSButton()
        button3.font = font
        button3.buttonText = context.getString(R.string.action_next)
        button3.backgroundColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        // Buttons are added in the order next, resend, next, all with the same background colour.
        buttons.add(button3)
        //top bar color
        val topBar = SSTopBar()
        topBar.color = ContextCompat.getColor(context, R.color.white)
        // The top bar is white with the clear icon as its back button, and its title uses a
        // separate black font.
        topBar.backButtonImageView =
            ContextCompat.getDrawable(context, R.drawable.ic_action_clear_press)
        val topBarTitle = SSTopBarTitle()
        val titleFont = SSFont()
        titleFont.color = Color.BLACK
        titleFont.size = 18f
        topBarTitle.font = titleFont
        topBarTitle.text = title
        topBar.title = topBarTitle
        //OTP label color
        val otpDesign = SSUiOTP()
        // Only the two OTP label colours are set; other OTP design fields are left as SSUiOTP
        // creates them.
        otpDesign.labelPacFontColor = ContextCompat.getColor(context, R.color.title_text)
        otpDesign.labelTimerFontColor = ContextCompat.getColor(
            context,
            R.color.colorPrimaryDark
        )
        val cardViewDesign = SSDesignVO()
        cardViewDesign.buttonDesigns = buttons
        cardViewDesign.setTopBarDesign(topBar)
        cardViewDesign.setCustomOTPUi(otpDesign)
        return cardViewDesign
    }

    /**
     * Returns at once; the outcome reaches the caller through the given listener, and a
     * NullArgumentException from the SDK is passed on to the caller.
     */
    @Throws(NullArgumentException::class)
    fun bindCard(activity: Activity, listener: SSMobileWalletBindCardListener) {

        val context: Context = activity
        // parentActivity is set here rather than in getCardView, since that helper only receives a
        // Context.
        val cardViewDesign = getCardView(context, activity.getString(R.string.create_cardnum))
        cardViewDesign.parentActivity = activity
        SSMobileWalletKit.bindCard(
            activity, SharedPreferenceUtil.getMemberID(context)!!,
            cardViewDesign, listener
        )
    }

    /**
     * Takes the member ID as a parameter instead of reading preferences; onRequestCompletion
     * resumes with its payload, and an SSError is thrown as is rather than wrapped in a
     * JSON-message Exception.
     */
    suspend fun removeCard(activity: Activity, memberId: String, cardId: String): String? {
        return suspendCoroutine {
            val vo = SSCardInfoVO()
            vo.card = SSCardVO()
            vo.memberId = memberId
            // The card object is attached before its cardId is set, so the ID is written on the
            // instance the SDK receives.
            vo.card.cardId = cardId

            SSMobileWalletKit.removeCard(
                activity,
                vo,
                object: SSMobileWalletKitListener {
                    override fun onResponseCompletion(response: SSResponseVO?) {
                    }

                    override fun onErrorDialogDismissed(
                        ssMobileWalletKitPayloadType: SSMobileWalletKitPayloadType?,
                        ssError: SSError?
                    ) {
                    }

                    override fun onRequestCompletion(requestPayload: String?) {
                        it.resume(requestPayload)
                    }

                    override fun onError(error: SSError?) {
                        if (error != null) {
                            it.resumeWithException(error)
                        }
                    }

                    override fun SSMobileWalletKitShouldSyncData() {

                    }
                }
            )
        }
    }

    /**
     * Requests barcode data for the given card and returns it with the fixed prefix "CB0" added in
     * front; e.g. a barcode "12345" is returned as "CB012345", and SSError is thrown unwrapped.
     */
    suspend fun getCodeData(activity: Activity, memberId: String, cardInfo: CardInfo): String {
        return suspendCoroutine {
            val vo = SSCardInfoVO()
            val card = SSCardVO()
            card.cardId = cardInfo.cardId
            vo.card = card
            vo.memberId = memberId
            SSMobileWalletKit.requestBarcodeData(
                activity,
                vo,
                object: SSMobileWalletKitListener {
                    override fun onResponseCompletion(response: SSResponseVO?) {
                    }

                    override fun onErrorDialogDismissed(
                        ssMobileWalletKitPayloadType: SSMobileWalletKitPayloadType?,
                        ssError: SSError?
                    ) {
                    }

                    override fun onRequestCompletion(barcode: String?) {
                        it.resume("CB0" + barcode)
                    }

                    override fun onError(error: SSError?) {
                        if (error != null) {
                            it.resumeWithException(error)
                        }
                    }

                    override fun SSMobileWalletKitShouldSyncData() {

                    }
                }
            )
        }
    }


    /**
     * Builds the purchase request and passes it, with the card design titled by the input_cardnum
     * string, to the SDK; the result reaches the caller through the given listener.
     */
    fun inAppPurchase(
        activity: Activity,
        tid: String,
        mid: String,
        amount: Int,
        cardId: String,
        memberId: String,
        listener: SSMobileWalletPaymentListener
    ) {
        val context: Context = activity
        val cardViewDesign = getCardView(context, activity.getString(R.string.input_cardnum))
        cardViewDesign.parentActivity = activity
        val inAppPurchaseVO = SSInAppPurchaseVO()
        // The amount is multiplied by 100 before it is sent, so an amount of 25 is sent as 2500.
        inAppPurchaseVO.amount = amount * 100
        inAppPurchaseVO.mid = mid
        inAppPurchaseVO.tid = tid
        inAppPurchaseVO.memberId = memberId
        inAppPurchaseVO.cardId = cardId
        // A NullArgumentException from the SDK is caught here, so unlike bindCard this method does
        // not throw it.
        try {
            SSMobileWalletKit.inAppPurchase(activity, cardViewDesign, inAppPurchaseVO, listener)
        } catch (e: NullArgumentException) {
        }
    }

    companion object {

        private val TAG = "BankAdapter"

        /**
         * Kotlin's default lazy is synchronized, so the instance is created once, on first access,
         * even with concurrent callers.
         */
        val instances: BankAdapter by lazy { BankAdapter() }
    }
}

/*
 * Routes the app's member, navigation, payment, dining and bank-wallet calls through one lazily
 * created singleton. Member calls build a JsonObject from values stored in SharedPreferenceUtil,
 * often signed with md5 and sha256 digests of a minute-stamped source string, and send it through
 * memberApi. When the reply carries an auth error code, AuthManager.checkToken gets a retry lambda
 * whose response replaces the first one, and then checkErrorResponse logs any failure. Navigation
 * calls follow the same auth-retry path on navigationApi but judge success by a status field.
 * Payment, dining and wallet methods only forward to PaymentApiManager, BreezeManager and
 * WalletManager, and a user-data reply flagged as deleted triggers logout.
 */
package com.gartero.breezevip.network

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.connection.APIErrHelper
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.database.entity.Inbox
import com.gartero.breezevip.login.LoginActivity
import com.gartero.breezevip.model.BranchCanWaitingAndBooking
import com.gartero.breezevip.model.BranchInfo
import com.gartero.breezevip.model.BranchShopInfo
import com.gartero.breezevip.model.Cuisines
import com.gartero.breezevip.model.RestaurantInfo
import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.model.wallet.CardImage
import com.gartero.breezevip.network.auth.AuthManager
import com.gartero.breezevip.network.auth.AuthResponse
import com.gartero.breezevip.network.auth.LogInResponse
import com.gartero.breezevip.network.bank.CardListResponse
import com.gartero.breezevip.network.bank.WalletManager
import com.gartero.breezevip.network.breeze.BranchesResponse
import com.gartero.breezevip.network.breeze.BreezeManager
import com.gartero.breezevip.network.breeze.CreateBookingResponse
import com.gartero.breezevip.network.breeze.CreateWaitingResponse
import com.gartero.breezevip.network.breeze.DiningBranch
import com.gartero.breezevip.network.breeze.DiningShopResponse
import com.gartero.breezevip.network.breeze.OrderHistory
import com.gartero.breezevip.network.breeze.ShopBookingInfo
import com.gartero.breezevip.network.breeze.ShopInfo
import com.gartero.breezevip.network.breeze.ShopWaitingInfo
import com.gartero.breezevip.network.breeze.SimpleShopInfo
import com.gartero.breezevip.network.breeze.StoreDetail
import com.gartero.breezevip.network.payment.PaymentApiManager
import com.gartero.breezevip.network.payment.PaymentApiResponse
import com.gartero.breezevip.network.request.ChangeInboxStatusRequest
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.repository.WalletRepository
import com.gartero.breezevip.util.SecurityUtil
import com.gartero.breezevip.util.SharedPreferenceUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Breeze API manager
 */
class BreezeApiManager {

    /**
     * Member API
     */
    internal val memberApi: MemberApi by lazy {
        // Built by createMemberApi on first access and reused by every member call afterwards; the
        // lazy delegate runs creation once per BreezeApiManager instance.
        createMemberApi()
    }

    /**
     * Serves the popup news, category and inbox endpoints; its calls take ids or a request object
     * rather than a signed JsonObject built in this class.
     */
    internal val navigationApi: NavigationApi by lazy {
        createNavigationApi()
    }

    /**
     * Read from BreezeVIP on every access rather than stored in a field, so the manager keeps no
     * Context of its own; the direct BreezeVIP.getContext() calls elsewhere in this class return
     * the same object this getter does.
     */
    internal val context: Context
        get() = BreezeVIP.getContext()

    /**
     * Get country code
     */
    suspend fun getCountryCode(): List<CountryCode>? {
        // Needs no user id or token: the signature source holds only the API name, so this request
        // can be sent before login.
        val json = JsonObject()

        val certificateSource = getCertificateSource("AppCountryCode")
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))

        // Unlike most member calls there is no auth retry here; a failed reply is only logged, and
        // the caller gets null when the body or its countryCodeList is missing.
        val response = memberApi.getCountryCode(json)
        Log.d(TAG, "getCountryCode response: $response")
        checkErrorResponse(response)
        return response.body()?.countryCodeList
    }

    /**
     * Sends the same signed request as getCountryCode but returns the whole body with no logging
     * or error check, leaving the caller to read the success fields itself.
     */
    suspend fun getCountryCodeList(): MemberResponse.CountryCodeResponse? {
        val json = JsonObject()
        val certificateSource = getCertificateSource("AppCountryCode")
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))
        return memberApi.getCountryCode(json).body()
    }

    /**
     * Register user
     */
    suspend fun registerUser(
        name: String,
        phoneCode: String,
        phone: String,
        password: String,
        isTaiwan: Boolean,
    ): MemberResponse.BaseUserInfo? {
        val json = JsonObject()
        // The phone number is part of the signed source, so key and key2 are tied to this phone
        // and to the current minute.
        val certificateSource = getCertificateSource("AppRegisterUser", phone)
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))
        json.addProperty("name", name)
        json.addProperty("phone_code", phoneCode)
        json.addProperty("phone", phone)
        json.addProperty("password", password)
        // The platform is a fixed literal in the body; updatePushToken sends the same value.
        json.addProperty("device_platform", "Android")
        // Sent as the integer 1 or 0, whereas forgetPassword sends the same field as the string
        // "1" or "0".
        json.addProperty("is_taiwan", if (isTaiwan) 1 else 0)


        val response = memberApi.registerUser(json)
        // checkErrorResponse only logs and never throws, so the body is returned even when
        // registration was rejected, and callers must inspect it.
        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Login
     */
    suspend fun login(
        countryCode: String,
        phoneNumber: String,
        pwd: String,
    ): AuthResponse<LogInResponse>? {
        // Delegates the whole login to AuthManager; this method builds no request and reads no
        // stored values itself.
        return AuthManager.getInstance().login(countryCode, phoneNumber, pwd)
    }

    /**
     * Update push token
     *
     */
    suspend fun updatePushToken(userId: String) {
        Log.d(TAG, "updatePushToken")

        // Bridges Firebase's callback API to suspension: the coroutine waits until the token task
        // completes, and each branch resumes exactly once. A failed task resumes with an
        // exception, so the caller's coroutine throws and no update request is sent.
        val token = suspendCoroutine<String> { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    val fcmToken = it.result
                    // Saved before resuming, so any code that runs after this coroutine continues
                    // already sees the new token in preferences.
                    SharedPreferenceUtil.setFcmToken(context, fcmToken)
                    continuation.resume(fcmToken)
                } else {
                    continuation.resumeWithException(Exception("fcm not success."))
                }
            }
        }

        val json = JsonObject().apply {
            // The source includes the user id, so the signature is bound to this user as well as
            // to the minute it was built.
            val source = getCertificateSource("AppUpdatePushToken", userId)
            addProperty("user_id", userId)
            addProperty("device_platform", "Android")
            addProperty("fcm_token", token)
            // OS version, model and brand are read from android.os.Build at call time; app_version
            // is a literal in this method rather than a value read at runtime.
            addProperty("os_version", Build.VERSION.RELEASE)
            addProperty("app_version", "3.42.01")
            addProperty("phone_model", Build.MODEL)
            addProperty("brand", Build.BRAND)
            addProperty("key", SecurityUtil.md5(source))
            addProperty("key2", SecurityUtil.sha256(source))
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        }

        memberApi.updateToken(json).also {
            Log.d(TAG, "updatePushToken response: ${it.body()?.let { response -> Gson().toJson(response) }}")

            // Shared retry shape used throughout this class. An auth error code in the body hands
            // the call to AuthManager.checkToken, which may replace the response. The retry lambda
            // resends the same json object with the access_token replaced by the new one.
            var response = it
            // A missing body yields an empty code through orEmpty, which is then passed to
            // isAuthError like any other value.
            val errorCode = response.body()?.errorCode.orEmpty()
            if (AuthManager.isAuthError(errorCode)) {
                response = AuthManager.checkToken(errorCode) {
                    json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
                    memberApi.updateToken(json)
                }
            }
            // Checks whichever response remains after the possible retry, so a retry that succeeds
            // is not logged as an error.
            checkErrorResponse(response)
        }
    }

    suspend fun getConfigs(): ConfigureResponse? {
        Log.d(TAG, "getConfigs")
        val json = JsonObject()

        val certificateSource = getCertificateSource("AppGetConfigs")
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))

        // Configs are requested even when logged out; the token member is added only when a
        // non-empty token is stored.
        val accessToken = SharedPreferenceUtil.getAccessToken(context)
        if (!TextUtils.isEmpty(accessToken)) {
            json.addProperty("access_token", accessToken)
        }

        // The reply is logged through its toString, which shows the Retrofit Response wrapper
        // rather than the serialized body.
        var response = memberApi.getConfigs(json)
        Log.d(TAG, "getConfigs response: $response")


        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // The retry hands the same json to a getConfigs(json) helper. This method never
                // calls checkErrorResponse, so a failing reply is returned without an error log.
                getConfigs(json)
            }
        }
        return response.body()
    }

    suspend fun updateUser(
        name: String? = null,
        id: String? = null,
        isTaiwan: Boolean?,
        gender: String? = null,
        email: String? = null,
        county: String? = null,
        birthday: String? = null,
        addressCode: Int? = null,
        addressCounty: Int? = null,
        addressDistrict: Int? = null,
        address: String? = null,
        preferBranch: String? = null,
    ): Boolean {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        // Null arguments go straight to addProperty, which Gson records as JSON null members
        // rather than leaving them out of the object.
        json.addProperty("name", name)

        // With isTaiwan null neither the id nor is_taiwan is added. With true the id is sent as
        // taiwan_id with is_taiwan 1; with false it is sent as passport_id with is_taiwan 0.
        isTaiwan?.let {
            val isTaiwan = if (it) 1 else 0
            json.addProperty(if (isTaiwan == 1) "taiwan_id" else "passport_id", id)
            json.addProperty("is_taiwan", isTaiwan)
        }
        json.addProperty("gender", gender)
        json.addProperty("email", email)
        json.addProperty("county", county)
        json.addProperty("birthday", birthday)
        json.addProperty("address_code", addressCode)
        json.addProperty("address_county", addressCounty)
        json.addProperty("address_district", addressDistrict)
        json.addProperty("address_string", address)
        json.addProperty("prefer_branch", preferBranch)

        var response = memberApi.updateUser(json)
        Log.d(TAG, "updateUser response: ${response.body()?.let { Gson().toJson(it) }}")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // The refreshed token is written into the same json before resending, replacing
                // the earlier access_token member because JsonObject keeps one value per name.
                json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
                memberApi.updateUser(json)
            }
        }
        checkErrorResponse(response)
        // Reports HTTP success only: a 2xx reply whose body says success false still returns true
        // here.
        return response.isSuccessful
    }

    suspend fun updateUserInfo(
        name: String? = null,
        id: String? = null,
        isTaiwan: Boolean?,
        gender: String? = null,
        email: String? = null,
        county: String? = null,
        birthday: String? = null,
        addressCode: Int? = null,
        addressCounty: Int? = null,
        addressDistrict: Int? = null,
        address: String? = null,
        preferBranch: String? = null,
    ): BaseResponse? {
        // Builds the same body as updateUser but sends it once, without the auth retry or the
        // error log, and returns the parsed body so callers can read its fields.
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        json.addProperty("name", name)

        isTaiwan?.let {
            val isTaiwan = if (it) 1 else 0
            json.addProperty(if (isTaiwan == 1) "taiwan_id" else "passport_id", id)
            json.addProperty("is_taiwan", isTaiwan)
        }
        json.addProperty("gender", gender)
        json.addProperty("email", email)
        json.addProperty("county", county)
        json.addProperty("birthday", birthday)
        json.addProperty("address_code", addressCode)
        json.addProperty("address_county", addressCounty)
        json.addProperty("address_district", addressDistrict)
        json.addProperty("address_string", address)
        json.addProperty("prefer_branch", preferBranch)

        return memberApi.updateUser(json).body()
    }

    suspend fun getUserHome(): MemberResponse.UserHome? {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))

        // The user is identified by the stored user id and access token; on an auth error the
        // retry passes this manager and the json to a getUserHome helper, and that response
        // replaces the first.
        var response = memberApi.getUserHome(json)
        Log.d(TAG, "getUserHome response: ${response.body()}")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getUserHome(this, json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun getUserBarcode(): MemberResponse.UserBarcode? {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))

        // Same request shape and retry path as getUserHome, against the barcode endpoint.
        var response = memberApi.getUserBarcode(json)
        Log.d(TAG, "getUserBarcode response: ${response.body()}")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getUserBarcode(this, json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Get user date lite
     */
    suspend fun getUserDateLite(): MemberResponse.UserDataLite? {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))

        // Sends only user id and token; on an auth error the retry passes this manager and json to
        // a getUserDateLite helper.
        var response = memberApi.getUserDateLite(json)
        Log.d(TAG, "getUserDateLite response: ${response.body()}")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getUserDateLite(this, json)
            }
        }
        checkErrorResponse(response)
        // A body with isDelete true starts logout and returns null, the same result a caller sees
        // for a missing body; a false or null flag returns the body unchanged.
        return response.body()?.run {
            if (isDelete == true) {
                logout()
                null
            } else {
                this
            }
        }
    }

    /**
     * Uses the same endpoint as getUserDateLite but returns the raw Response and skips
     * checkErrorResponse, so the caller can inspect the HTTP status itself.
     */
    suspend fun getUserDate(): Response<MemberResponse.UserDataLite> {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))

        var response = memberApi.getUserDateLite(json)
        Log.d(TAG, "getUserDateLite response: ${response.body()}")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getUserDate(this, json)
            }
        }
        // The deleted flag still starts logout here, yet the response is returned either way, so a
        // returned response does not mean the account is still active.
        response.body()?.run {
            if (isDelete == true) {
                logout()
            }
        }
        return response
    }

    suspend fun acceptUserEWalletEula(): MemberResponse.AcceptUserEWalletEula? {
        val userId = SharedPreferenceUtil.getUserID(BreezeVIP.getContext())
        val json = JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        }
        // The request carries only user id and token; the body of the reply tells whether the
        // e-wallet terms were accepted.
        var response = memberApi.getAcceptUserEWalletEula(json)
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // The retry builds a call object from this manager and the json and invokes it
                // immediately; its result replaces the first response only on an auth error.
                BreezeApiManagerAcceptUserEWalletEulaCall(this, json)()
            }
        }
        checkErrorResponse(response)
        // Logged after the error check, so a failing reply appears in the log twice, once from
        // checkErrorResponse and once here.
        Log.d(TAG, "getAcceptUserEWalletEula response: ${response.body()}")
        return response.body()
    }

    suspend fun getUserCouponHistory(startTime: Long, endTime: Long):Response<MemberResponse.UserCouponHistory> {
        Log.d(TAG, "getUserCouponHistory")

        val userId = SharedPreferenceUtil.getUserID(BreezeVIP.getContext())
        val json = JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
            // Millisecond inputs are turned into whole seconds by integer division, so 90_500
            // becomes 90 and the remainder is dropped; the same applies to end_time.
            addProperty("start_time", startTime / 1000)
            addProperty("end_time", endTime / 1000)
        }
        var response = memberApi.getUserCouponHistory(json)
        Log.d(TAG, "getUserCouponHistory response: ${response.body()}")
        val errorCode = response.body()?.errorCode.orEmpty()

        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getUserCouponHistory(this, json)
            }
        }
        checkErrorResponse(response)
        return response
    }

    /**
     * Get user coupon detail
     */
    suspend fun getUserCouponDetail(historyId: Int): Response<MemberResponse.UserCouponDetail> {
        Log.d(TAG, "getUserCouponDetail historyId: $historyId")
        val userId = SharedPreferenceUtil.getUserID(BreezeVIP.getContext())
        val json = JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("history_id", historyId)
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        }
        // history_id selects a single entry; the whole Response is returned so the caller can
        // still see the HTTP status after the error log.
        var response = memberApi.getUserCouponDetail(json)
        Log.d(TAG, "getUserCouponDetail response: ${response.body()}")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getUserCouponDetail(this, json)
            }
        }
        checkErrorResponse(response)
        return response
    }

    suspend fun getUserTerms(termType: TermType): MemberResponse.UserTerms? {
        val json = JsonObject()
        val certificateSource = getCertificateSource("AppUserTerms")
        // The TermType's value goes in as the title, and lang below is the device's current
        // language code, so the same term type produces different requests on devices set to
        // different languages.
        json.addProperty("title", termType.value)
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))
        json.addProperty("lang", Locale.getDefault().language)
        var response = memberApi.getUserTerms(json)
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getUserTerms(this, json)
            }
        }
        Log.d(TAG, "getUserTerms response: ${response.body()}")
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun forgetPassword(
        phoneCode: String,
        phone: String,
        isCitizen: Boolean,
        id: String?,
    ): MemberResponse.BaseUserInfo? {
        val json = JsonObject()
        val certificateSource = getCertificateSource("AppForgetPassword", phone)

        json.addProperty("phone_code", phoneCode)
        json.addProperty("phone", phone)
        json.addProperty("is_taiwan", if (isCitizen) "1" else "0")
        // The id is always sent as taiwan_id, whatever isCitizen is, and may be null.
        json.addProperty("taiwan_id", id)
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        var response = memberApi.forgetPassword(json)
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                BreezeApiManagerForgetPasswordCall(this, json)()
            }
        }
        Log.d(TAG, "forgetPassword response: ${response.body()}")
        // A reply carrying ERROR_RESEND_VERIFY_CODE_30_SEC skips checkErrorResponse and so leaves
        // no error log; the body is returned in every case, so the caller can react to that code.
        if (APIErrHelper.ERROR_RESEND_VERIFY_CODE_30_SEC != response.body()?.errorCode) {
            checkErrorResponse(response)
        }
        return response.body()
    }

    suspend fun verifyCode(
        userId: String,
        code: String,
    ): AuthResponse<LogInResponse>? {
        // Delegates verification to AuthManager and returns its reply unchanged.
        return AuthManager.getInstance().verifyCode(userId, code)
    }

    suspend fun resendVerifyCode(
        phoneCode: String,
        phone: String,
        action: String,
    ): MemberResponse.ResendVerifyCode? {
        val json = JsonObject()
        // The phone number feeds the signature, and action is sent unchanged next to it; the retry
        // path below refreshes access_token before resending.
        val certificateSource = getCertificateSource("AppResendVerifyCode", phone)
        json.addProperty("phone_code", phoneCode)
        json.addProperty("phone", phone)
        json.addProperty("action", action)
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        var response = memberApi.resendVerifyCode(json)
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
                memberApi.resendVerifyCode(json)
            }
        }
        checkErrorResponse(response)
        Log.d(TAG, "resendVerifyCode response: $response")
        return response.body()
    }

    suspend fun resetPassword(
        userId: String,
        password: String,
        phone: String,
    ): MemberResponse.ResetPassword? {
        val json = JsonObject()
        val certificateSource = getCertificateSource("AppResetPassword", phone)

        // JsonObject keeps one member per name, so the second phone property added below replaces
        // this one with the same value.
        json.addProperty("phone", phone)
        json.addProperty("user_id", userId)
        json.addProperty("password", password)
        json.addProperty("phone", phone)
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        var response = memberApi.resetPassword(json)
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
                memberApi.resetPassword(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Get point record
     */
    suspend fun getPointRecord(queryDays: Int): MemberResponse.PointRecord? {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(context))
        // queryDays is sent as nod_query without range checks, so zero or negative values are sent
        // as given.
        json.addProperty("nod_query", queryDays)
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        var response = memberApi.getPointsRecord(json)
        Log.d(TAG, "getPointRecord response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getPointRecord(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun antiEpidemicRegistration(
        name: String,
        phone: String,
        qrCodeValue: String,
        peopleCount: Int,
    ): MemberResponse.AntiEpidemicRegistration? {
        val json = JsonObject()
        // Unlike most member calls this identifies the user by member id rather than user id;
        // peopleCount is sent as person_cnt without checks.
        json.addProperty("member_id", SharedPreferenceUtil.getMemberID(context))
        json.addProperty("name", name)
        json.addProperty("phone", phone)
        json.addProperty("qrcode_value", qrCodeValue)
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        json.addProperty("person_cnt", peopleCount)

        var response = memberApi.antiEpidemicRegistration(json)
        Log.d(TAG, "antiEpidemicRegistration response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // The retry builds a call object from this manager and json and invokes it; the
                // old token in json is not touched in this method.
                BreezeApiManagerAntiEpidemicRegistrationCall(this, json)()
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun getEDM(): EDMResponse? {
        val json = JsonObject()
        val userId = SharedPreferenceUtil.getUserID(context)
        // This API name is a path-like string. If no user id is stored, string concatenation
        // appends the text null to the source while user_id becomes a JSON null.
        val certificateSource = getCertificateSource("App/api/app/GetEDM", userId)
        json.addProperty("user_id", userId)
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        json.addProperty("key2", SecurityUtil.sha256(certificateSource))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        var response = memberApi.getEDM(json)
        Log.d(TAG, "getEDM response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getEDM(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Check unread status
     *
     * @return unread
     */
    suspend fun checkUnreadStatus(): MemberResponse.CheckUnreadStatusResponse? {
        val json = JsonObject()
        val userId = SharedPreferenceUtil.getUserID(context)
        val certificateSource = getCertificateSource("AppCheckUnreadStatus", userId)
        json.addProperty("user_id", userId)
        json.addProperty("key", SecurityUtil.md5(certificateSource))
        // The requester member is a fixed literal. Only the md5 key is sent here, with no key2,
        // and checkErrorResponse is never called, so failures return without an error log.
        json.addProperty("requester", "GetUserData")
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        var response = memberApi.checkUnreadStatus(json)
        Log.d(TAG, "checkUnreadStatus response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                BreezeApiManagerCheckUnreadStatusCall(this, json)()
            }
        }
        return response.body()
    }

    suspend fun getDefaultCardId(): MemberResponse.DefaultCardResponse? {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(context))
        // The action value get reads the default card; setDefaultCardId sends set and a cardId to
        // the same endpoint.
        json.addProperty("action", "get")
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        var response = memberApi.getDefaultCardId(json)
        Log.d(TAG, "getDefaultCardId response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getDefaultCardId(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun setDefaultCardId(cardId: String): MemberResponse.DefaultCardResponse? {
        val json = JsonObject()
        json.addProperty("user_id", SharedPreferenceUtil.getUserID(context))
        json.addProperty("action", "set")
        json.addProperty("cardId", cardId)
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        // Goes through memberApi.getDefaultCardId; the action and cardId members decide the
        // operation, and the retry uses the same getDefaultCardId(json) helper as the read.
        var response = memberApi.getDefaultCardId(json)
        Log.d(TAG, "setDefaultCardId response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getDefaultCardId(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun checkTransactionSuccess(time: String?, cardId: String?): MemberResponse.CheckTransactionResponse? {
        Log.d(TAG, "checkTransactionSuccess: ")
        val json = JsonObject()
        val userId = SharedPreferenceUtil.getUserID(context)
        json.addProperty("user_id", userId)
        // The barcode generation time is passed through as given and may be null, in which case
        // Gson stores a JSON null member.
        json.addProperty("barcode_generate_datetime", time)
        json.addProperty("cardId", cardId)
        // The token is the SHA-256 of the user id joined directly to the stored e-wallet access
        // key, so user "u1" with key "k" hashes the string "u1k"; a null key would be appended as
        // the text null.
        json.addProperty("token", SecurityUtil.sha256(userId + SharedPreferenceUtil.getEWalletAccessKey(BreezeVIP.getContext())))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        var response = memberApi.checkTransactionSuccess(json)
        Log.d(TAG, "checkTransactionSuccess response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                BreezeApiManagerCheckTransactionSuccessCall(this, json)()
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun checkTransactionSuccessBySessionId(time: String?, sessionId: String?): MemberResponse.CheckTransactionResponse? {
        Log.d(TAG, "checkTransactionSuccess: ")
        val json = JsonObject()
        val userId = SharedPreferenceUtil.getUserID(context)
        json.addProperty("user_id", userId)
        json.addProperty("barcode_generate_datetime", time)
        // Uses the same endpoint and token as checkTransactionSuccess, but the transaction is
        // matched by session_id instead of cardId.
        json.addProperty("session_id", sessionId)
        json.addProperty("token", SecurityUtil.sha256(userId + SharedPreferenceUtil.getEWalletAccessKey(BreezeVIP.getContext())))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        var response = memberApi.checkTransactionSuccess(json)
        Log.d(TAG, "checkTransactionSuccess response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                BreezeApiManagerCheckTransactionSuccessBySessionIdCall(this, json)()
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun getInboxList(): MemberResponse.InboxListResponse? {
        Log.d(TAG, "getInboxList: ")
        val json = JsonObject()
        // Member-API inbox, keyed by member id; getNavigationInboxList below reads through
        // navigationApi instead.
        json.addProperty("member_id", SharedPreferenceUtil.getMemberID(context))
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))

        var response = memberApi.getInboxList(json)
        Log.d(TAG, "getInboxList response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getInboxList(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Set inbox list
     */
    suspend fun setInboxList(
        action: String,
        inboxList: List<Inbox>,
    ): BaseResponse? {
        // An empty list returns null before any request is made, so callers cannot tell it apart
        // from a missing body.
        if (inboxList.isEmpty()) return null
        Log.d(TAG, "setInboxList: action: $action")
        val json = JsonObject()
        json.addProperty("member_id", SharedPreferenceUtil.getMemberID(context))
        json.addProperty("action", action)
        val array = JsonArray()
        // Only each Inbox's id is sent, in list order; duplicates in the list stay duplicated in
        // target.
        inboxList.forEach { array.add(it.id) }
        json.add("target", array)
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        var response = memberApi.setInboxList(json)
        Log.d(TAG, "setInboxList response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // Only the token member is replaced before resending; action and target keep the
                // values built above.
                json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
                memberApi.setInboxList(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    suspend fun getPopNews(): PopNewsResponse? {
        // Navigation calls send no body built in this class. On an auth error the same
        // navigationApi call is repeated, and success is judged by status 1 rather than a success
        // flag.
        var response = navigationApi.getPopNews()
        Log.d(TAG, "getPopNews response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                navigationApi.getPopNews()
            }
        }
        checkNavigationErrorResponse(response)
        return response.body()
    }

    suspend fun addPopNewsCount(id: Int): AddPopNewsCountResponse? {
        var response = navigationApi.addPopNewsCount(id)
        Log.d(TAG, "addPopNewsCount response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // Repeating addPopNewsCount after a token refresh sends the count request a second
                // time with the same id.
                navigationApi.addPopNewsCount(id)
            }
        }
        checkNavigationErrorResponse(response)
        return response.body()
    }

    suspend fun getCategory(): CategoryResponse? {
        var response = navigationApi.getCategory()
        Log.d(TAG, "getCategory response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                navigationApi.getCategory()
            }
        }
        checkNavigationErrorResponse(response)
        return response.body()
    }

    suspend fun getNavigationInboxList(): InboxListResponse? {
        // Reads the inbox through navigationApi, separate from getInboxList above, which uses
        // memberApi and member id.
        var response = navigationApi.getInboxList()
        Log.d(TAG, "getInboxList response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                navigationApi.getInboxList()
            }
        }
        checkNavigationErrorResponse(response)
        return response.body()
    }

    /**
     * Get inbox detail
     */
    suspend fun getInboxDetail(uuid: String): InboxDetailResponse? {
        var response = navigationApi.getInboxDetail(uuid)
        Log.d(TAG, "getInboxDetail response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // The uuid is captured by the lambda, so the retry asks for the same item.
                navigationApi.getInboxDetail(uuid)
            }
        }
        checkNavigationErrorResponse(response)
        return response.body()
    }

    /**
     * Get inbox push detail
     */
    suspend fun getInboxPushDetail(uuid: String): InboxDetailResponse? {
        var response = navigationApi.getInboxPushDetail(uuid)
        Log.d(TAG, "getInboxPushDetail response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                navigationApi.getInboxPushDetail(uuid)
            }
        }
        checkNavigationErrorResponse(response)
        return response.body()
    }

    /**
     * Change inbox status
     */
    suspend fun changeInboxStatus(request: ChangeInboxStatusRequest): ChangeInboxStatusResponse? {
        var response = navigationApi.changeInboxStatus(request)
        Log.d(TAG, "changeInboxStatus response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // The same request object is resent unchanged after the token check.
                navigationApi.changeInboxStatus(request)
            }
        }
        checkNavigationErrorResponse(response)
        return response.body()
    }

    suspend fun getTransactionInfo(orderNo: String, channelId: String?): PaymentApiResponse.TransactionInfo? {
        // Payment calls forward to the PaymentApiManager singleton; no signing, auth retry or
        // error logging happens in this class for them.
        return PaymentApiManager.getInstance().getTransactionInfo(orderNo, channelId)
    }

    suspend fun cancelPayment(orderNo: String): Unit {
        // Returns Unit, so any result of the cancellation stays inside PaymentApiManager.
        PaymentApiManager.getInstance().cancelPayment(orderNo)
    }

    suspend fun chargeAppStatus(orderNo: String, payload: String): PaymentApiResponse.BaseResponse<PaymentApiResponse.ChargeAppStatusInfo>? {
        return  PaymentApiManager.getInstance().chargeAppStatus(orderNo, payload)
    }

    suspend fun cancelPaymentOTP(orderNo: String): Boolean {
        return  PaymentApiManager.getInstance().cancelPaymentOTP(orderNo)
    }

    suspend fun getCuisines(): Cuisines? {
        // Dining and branch calls forward to the BreezeManager singleton with their arguments
        // unchanged and return its result as is.
        return BreezeManager.getInstance().getCuisines()
    }

    suspend fun getBranchesCanWaitingAndBooking(): BranchCanWaitingAndBooking? {
        return BreezeManager.getInstance().getBranchesCanWaitingAndBooking()
    }

    suspend fun getRestaurants(
        branchId: String,
        date: String,
        people: String,
        categoryId: String,
    ): RestaurantInfo? {
        return BreezeManager.getInstance().getRestaurants(branchId, date, people, categoryId)
    }

    suspend fun getBranchList(): BranchesResponse? {
        return BreezeManager.getInstance().getBranchList()
    }

    suspend fun syncBranchesInfo(): BranchInfo? {
        // Despite its name, this calls BreezeManager's getBranchesInfo and returns its BranchInfo.
        return BreezeManager.getInstance().getBranchesInfo()
    }

    suspend fun getBranchShops(branchId: String, floorId: String): BranchShopInfo? {
        return BreezeManager.getInstance().getBranchShops(branchId, floorId)
    }

    suspend fun getShopInfo(storeId: String): ShopInfo? {
        return BreezeManager.getInstance().getShopInfo(storeId)
    }

    suspend fun getStoreDetail(branchId: String, storeId: String): StoreDetail? {
        // The non-null assertion throws NullPointerException when no user id is stored, before any
        // request is made. Only the md5 digest of the user-bound source is passed on, as the
        // fourth argument to getShopDetail.
        val userId = SharedPreferenceUtil.getUserID(BreezeVIP.getContext())!!
        val certificateSource = getCertificateSource("AppGetStoreDetail", userId)
        return BreezeManager.getInstance().getShopDetail(userId, branchId, storeId, SecurityUtil.md5(certificateSource))
    }

    suspend fun getShopWaitInfo(storeId: String, peopleCount: Int, date: String): ShopWaitingInfo? {
        return BreezeManager.getInstance().getShopWaitInfo(storeId, peopleCount, date)
    }

    suspend fun getShopBookingInfo(storeId: String, peopleCount: Int, date: String): ShopBookingInfo? {
        return BreezeManager.getInstance().getShopBookingInfo(storeId, peopleCount, date)
    }

    suspend fun getSimpleShopInfo(storeId: String): SimpleShopInfo? {
        return BreezeManager.getInstance().getSimpleShopInfo(storeId)
    }

    suspend fun createWaiting(
        storeId: String,
        peopleCount: Int,
        note: String,
    ): CreateWaitingResponse? {
        return BreezeManager.getInstance().createWaiting(storeId, peopleCount, note)
    }

    suspend fun createBooking(
        storeId: String,
        peopleCount: Int,
        dateTime: String,
        note: String,
    ): CreateBookingResponse? {
        // Date and time travel as one string, passed to BreezeManager without parsing or
        // validation here.
        return BreezeManager.getInstance().createBooking(storeId, peopleCount, dateTime, note)

    }

    suspend fun getWaitingAndBookingOrderHistory(): OrderHistory? {
        return BreezeManager.getInstance().getWaitingAndBookingOrderHistory()
    }

    suspend fun getDiningBranch(): DiningBranch? {
        return BreezeManager.getInstance().getDiningBranch()
    }

    suspend fun getDiningBranchShop(branchId: String): DiningShopResponse? {
        return BreezeManager.getInstance().getDiningBranchShop(branchId)
    }

    /**
     * Bank-wallet methods forward to WalletManager.instances; the ones that take an Activity pass
     * the caller's Activity straight through.
     */
    fun isAlreadyWithBankSDK() = WalletManager.instances.isAlready()

    fun cleanBankSDK() {
        WalletManager.instances.cleanBankSDK()
    }

    suspend fun initSSMobileWallet(activity: Activity) {
        WalletManager.instances.initSSMobileWallet(activity)
    }

    suspend fun getCardList(activity: Activity): CardListResponse? =
        WalletManager.instances.getCardList(activity)

    suspend fun getCardImageList(cards: List<CardInfo>): List<CardImage>? =
        WalletManager.instances.getCardImageList(cards)

    /**
     * Request payloads for binding, OTP verification and OTP resend are opaque strings here and
     * are handed over as given.
     */
    suspend fun bindCard(requestPayload: String): String? = WalletManager.instances.bindCard(requestPayload)


    suspend fun verifyOTP(requestPayload: String): String? = WalletManager.instances.verifyOTP(requestPayload)

    suspend fun resendOTP(requestPayload: String): String? = WalletManager.instances.resendOTP(requestPayload)

    suspend fun removeCard(activity: Activity, cardId: String) {
        WalletManager.instances.removeCard(activity, cardId)
    }

    /**
     * memberId comes from the caller rather than preferences, and service is fixed to TWID. The
     * body is returned without calling checkErrorResponse, so failures leave no error log.
     */
    suspend fun getTWIDServiceToken(memberId: String): MemberResponse.TWIDServiceToken? {
        val json = JsonObject()
        json.addProperty("member_id", memberId)
        json.addProperty("service", "TWID")
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))

        var response = memberApi.getTWIDServiceToken(json)
        Log.d(TAG, "getTWIDServiceToken response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                // The retry passes this manager and the json to a getTWIDServiceToken helper; the
                // token member is not rewritten in this method.
                getTWIDServiceToken(this, json)
            }
        }
        return response.body()
    }

    suspend fun getTWIDResult(memberId: String, verifyNo: String): BaseResponse? {
        val json = JsonObject()
        json.addProperty("member_id", memberId)
        // Uses the same member_id and access_token shape as getTWIDServiceToken, adds verifyNo as
        // verify_no, and runs the error check before returning.
        json.addProperty("verify_no", verifyNo)
        json.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))

        var response = memberApi.getTWIDResult(json)
        Log.d(TAG, "getTWIDResult response: $response")
        val errorCode = response.body()?.errorCode.orEmpty()
        if (AuthManager.isAuthError(errorCode)) {
            response = AuthManager.checkToken(errorCode) {
                getTWIDResult(json)
            }
        }
        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Get certificate source
     */
    private fun getCertificateSource(api: String, data: String? = ""): String {
        // The digits-only pattern yields a 12-digit stamp from the device clock in its default
        // time zone; the locale only affects formatting. Since the stamp changes each minute,
        // digests built a minute apart differ.
        val sdf = SimpleDateFormat("yyyyMMddHHmm", Locale.TAIWAN)
        val calendar = Calendar.getInstance()
        val date = sdf.format(calendar.time)
        // The source is the constant key, the API name, the data, the literal Breeze and the stamp
        // joined with no separators. For api AppResetPassword and phone 0912345678 it reads
        // API_KEY + "AppResetPassword0912345678Breeze" + the 12 digits; a null data adds the text
        // null.
        return ApiConstant.API_KEY + api + data + "Breeze" + date
    }

    private fun <T : BaseResponse> checkErrorResponse(response: Response<T>) {
        response.apply {
            // Passes quietly only when the HTTP status is 2xx and body.success is exactly true; a
            // null body or a null success counts as failure.
            if (isSuccessful && body()?.success == true) {
                return
            }
        }
        // A failure is only logged as the body's JSON and nothing is thrown, so every caller goes
        // on to return its body or response.
        Log.d(TAG, "checkErrorResponse response: ${response.body()?.let { Gson().toJson(it) }}")
    }

    private fun <T : NavigationResponse> checkNavigationErrorResponse(response: Response<T>) {
        response.apply {
            // Same check as checkErrorResponse, except that success means status equals 1.
            if (isSuccessful && body()?.status == 1) {
                return
            }
        }
        Log.d(TAG, "checkNavigationErrorResponse response: ${response.body()?.let { Gson().toJson(it) }}")
    }

    private fun logout() {
        // Launches logoutInBackground in a new IO scope without waiting for it, so the two steps
        // below can run before that background work finishes.
        CoroutineScope(Dispatchers.IO).launch {
            logoutInBackground()
        }
        WalletRepository.instances.cleanBankData()
        // Runs on the calling thread right after the bank data is cleared, passing the application
        // context obtained from BreezeVIP.
        LoginActivity.newInstance(context)
    }

    companion object {
        private const val TAG = "BreezeApiManager"

        /**
         * lazy with the given initializer builds the instance once, on the first getInstance call,
         * and every later call returns that same object.
         */
        private val sharedInstance: BreezeApiManager by lazy(BreezeApiManagerInstanceInitializer)

        @JvmStatic
        fun getInstance() = sharedInstance
    }
}

/*
 * Wraps two Retrofit interfaces of the Breeze back end: a v3 endpoint whose request body is a JSON
 * object holding one GraphQL-style query or mutation string, and an older endpoint whose body
 * carries user_id, access_token and sometimes a hashed key. Every public method follows the same
 * path: build the body, call, read errorCode from the response body, and if
 * AuthManager.isAuthError accepts it, let AuthManager.checkToken run a retry lambda whose response
 * replaces the first. The final response goes through checkV3ErrorResponse or checkErrorResponse,
 * which only log or report, and its body is returned as is, possibly null. One shared instance
 * serves the process.
 */
package com.gartero.breezevip.network.breeze

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.model.BranchCanWaitingAndBooking
import com.gartero.breezevip.model.BranchInfo
import com.gartero.breezevip.model.BranchShopInfo
import com.gartero.breezevip.model.Cuisines
import com.gartero.breezevip.model.RestaurantInfo
import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.BaseResponse
import com.gartero.breezevip.network.auth.AuthManager
import com.gartero.breezevip.util.SecurityUtil
import com.gartero.breezevip.util.SharedPreferenceUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Response

// 串接 Breeze 的後台服務
class BreezeManager {
    /**
     * Double-checked locking: the unsynchronized read returns the existing instance cheaply, and
     * the second read inside synchronized stops two threads that both saw null from each creating
     * one.
     */
    companion object {
        private const val TAG = "BreezeManager"
        @Volatile
        private var instance: BreezeManager? = null
        fun getInstance(): BreezeManager {
            return instance ?: synchronized(this) {
                instance ?: BreezeManager().apply { instance = this }
            }
        }
    }
    /**
     * Built on first access only, so constructing the singleton creates no client. This one serves
     * the older endpoints that take user_id and access_token in the body.
     */
    internal val breezeApi: BreezeApi by lazy { ApiManager.createBreezeApi() }
    /**
     * Serves every query-string request. These bodies carry no token, so after an auth error they
     * are resent unchanged.
     */
    internal val breezeV3Api: BreezeApi by lazy { ApiManager.createBreezeV3Api() }
    suspend fun getCuisines(): Cuisines? {
        Log.d(TAG, "getCuisines: ")
        val body = JsonObject().apply {
            addProperty("query", "{cuisines {id,name}}")
        }
        var response = breezeV3Api.getCuisines(body)
        // With a null body the fallback string is what isAuthError sees; whether it counts as an
        // auth error is decided inside AuthManager.
        val errorMessage = response.body()?.errorCode ?: "0"

        if (AuthManager.isAuthError(errorMessage))
            // The lambda reuses the same body object, since nothing in it depends on the token.
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getCuisines(body) }

        // Only reports problems; the body is returned below whether or not it holds errors.
        checkV3ErrorResponse(response)
        return response.body()
    }
    suspend fun getBranchesCanWaitingAndBooking(): BranchCanWaitingAndBooking? {
        Log.d(TAG, "getBranchesCanWaitingAndBooking: ")
        val body = JsonObject().apply {
            addProperty("query", "{branches(can_waiting_booking:true) {id,name}}")
        }
        var response = breezeV3Api.getBranchesCanWaitingAndBooking(body)
        val errorMessage = response.body()?.errorCode ?: "0"

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getBranchesCanWaitingAndBooking(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }
    suspend fun getRestaurants(branchId: String, date: String, people: String, categoryId: String): RestaurantInfo? {
        Log.d(TAG, "getRestaurants: ")
        val body = JsonObject().apply {
            // branchId and date are placed inside quotes, but people and categoryId are inserted
            // bare, so they must already be valid literal values, for example digits.
            addProperty("query", "{branch(id:\"$branchId\",can_waiting_booking:true) {   id,name,webBgImage { id, path } ,       waitingBookingBranchShops (date:\"$date\",size:$people,cuisine_id:$categoryId,app_waiting_booking_order:\"asc\"){          fk_branch_id,expire_dt,id,shop_id,shop_name,floors {id,name},cuisines{id,name},appLogoImage { id, path } ,           waitingAndBookingInfo{               name,waitingInfo{estimatedWaitingMinutes,waitingCount,status},               bookingInfo {default {date,time,status}}           }       }   }}")
        }
        var response = breezeV3Api.getRestaurantInfo(body)
        val errorMessage = response.body()?.errorCode ?: "0"

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getRestaurantInfo(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }
    /**
     * Returns the back end's branch list for the stored user. Unlike getShopDetail, it builds its
     * own key rather than taking one from the caller.
     */
    suspend fun getBranchList(): BranchesResponse? {
        val userId = SharedPreferenceUtil.getUserID(BreezeVIP.getContext())
        val body = JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
            // The key is the MD5 of API_KEY + "AppGetBranchList" + userId + "Breeze" + the current
            // minute stamp, so the same user gets a different key each minute. A null user id
            // counts as empty text in the key, while user_id is still added to the body with the
            // null value.
            addProperty("key", SecurityUtil.md5(getCertificateSource("AppGetBranchList", userId ?: "")))
        }
        var response = breezeApi.getBranchesList(body)
        Log.d(TAG, "getBranchList response: ${response.body()}")
        val errorMessage = response.body()?.errorCode ?: ""

        // After an auth error, checkToken repeats the call with the body's token refreshed. Its response
        // replaces the first, and only the final response is checked and returned.
        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) {
                body.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                breezeApi.getBranchesList(body)
            }

        checkErrorResponse(response)
        return response.body()
    }
    /**
     * Fetches every branch with its sort order, default floor, floors and floor descriptions. The
     * query takes no arguments, so the body is identical on every call.
     */
    suspend fun getBranchesInfo(): BranchInfo? {
        val body = JsonObject().apply {
            addProperty("query", "{branches {id,name,sort,default_floor,floor_descriptions {title,image_url,floor_name,floor_id},floors {id,name}}}")
        }
        var response = breezeV3Api.getBranchesInfo(body)
        Log.d(TAG, "getBranchesInfo response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getBranchesInfo(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }

    suspend fun getBranchShops(branchId: String, floorId: String): BranchShopInfo? {
        val body = JsonObject().apply {
            // fk_branch_id is quoted but floorId is inserted bare into the query.
            addProperty("query", "{branchShops(fk_branch_id:\"$branchId\",floor_id:$floorId,app_list_order:\"asc\"){" +
                    "id, shop_id, shop_name, opening_hours, description, canBookingAndWaiting, appLogoImage { id, path }, cuisines { id, name } }}")
        }
        var response = breezeV3Api.getBranchShops(body)
        Log.d(TAG, "getBranchesInfo response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getBranchShops(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }
    suspend fun getShopInfo(storeId: String): ShopInfo? {
        val body = JsonObject().apply {
            // storeId is inserted without quotes, so it is sent as a bare token in the query text.
            addProperty("query", "{ branchShop(id:$storeId) { " +
                    "id, expire_dt,shop_name, shop_id, opening_hours,telephone, description, canBookingAndWaiting, appCarouselImages { id, path },serviceMenus { id, path },floors {id,name} ,branch { id, address,name }}}")
        }
        var response = breezeV3Api.getShopInfo(body)
        Log.d(TAG, "getShopInfo response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getShopInfo(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }
    /**
     * The caller supplies the key, so its format and freshness are the caller's responsibility.
     * Only access_token is rewritten before the retry, and the other fields are sent again
     * unchanged.
     */
    suspend fun getShopDetail(userId: String, branchId: String, storeId: String, key: String): StoreDetail? {
        val body = JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("branch_id", branchId)
            addProperty("store_id", storeId)
            addProperty("key", key)
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        }
        var response = breezeApi.getShopDetail(body)
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) {
                body.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                breezeApi.getShopDetail(body)
            }

        checkErrorResponse(response)
        return response.body()
    }
    /**
     * Asks for waiting info only for a party of peopleCount on date; peopleCount is an Int, so it
     * always forms a numeric literal.
     */
    suspend fun getShopWaitInfo(storeId: String, peopleCount: Int, date: String): ShopWaitingInfo? {
        val body = JsonObject().apply {
            addProperty("query", "{ branchShop(id:$storeId) { waitingAndBookingInfo(size:$peopleCount,date:\"$date\") { name, waitingInfo { estimatedWaitingMinutes,waitingCount,status} }}}")
        }
        var response = breezeV3Api.getShopWaitInfo(body)
        Log.d(TAG, "getShopWaitInfo response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getShopWaitInfo(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }

    /**
     * Same query shape as getShopWaitInfo, but it selects bookingInfo default slots instead of
     * waitingInfo.
     */
    suspend fun getShopBookingInfo(storeId: String, peopleCount: Int, date: String): ShopBookingInfo? {
        val body = JsonObject().apply {
            addProperty("query", "{ branchShop(id:$storeId) { waitingAndBookingInfo(size:$peopleCount,date:\"$date\") { name, bookingInfo {default {date,time,status} } }}}")

        }
        var response = breezeV3Api.getShopBookingInfo(body)
        Log.d(TAG, "getShopBookingInfo response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getShopBookingInfo(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }

    /**
     * A smaller query than getShopInfo, returning only the name, logo path, floor names and branch
     * fields.
     */
    suspend fun getSimpleShopInfo(storeId: String): SimpleShopInfo? {
        val body = JsonObject().apply {
            addProperty("query", "{ branchShop(id:$storeId) { shop_name, appLogoImage {path}, floors {name} ,branch { id, address, name } } }")
        }
        var response = breezeV3Api.getSimpleShopInfo(body)
        Log.d(TAG, "getSimpleShopInfo response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getSimpleShopInfo(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }

    /**
     * Sends a mutation, so the auth retry below submits the same creation request again. For
     * example, a note of a"b is written into the query as "a\"b" with its surrounding quotes.
     */
    suspend fun createWaiting(storeId: String, peopleCount: Int, note: String = ""): CreateWaitingResponse? {
        val body = JsonObject().apply {
            // the note is user text, so it is written as an escaped string literal
            addProperty("query", "mutation UserCreateWaitingMutation { userCreateWaiting (branch_shop_id:$storeId,language:\"zh-tw\",groupSize:$peopleCount,customerNote:${Gson().toJson(note)}) { card_id, reservationInfo { reservationLink, serialNumber } } }")
        }
        var response = breezeV3Api.createWaiting(body)
        Log.d(TAG, "createWaiting response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            // The retry replaces the first response, so only the second call's card_id and
            // reservationInfo reach the caller.
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.createWaiting(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }

    /**
     * Like createWaiting, plus a datetime value inserted inside quotes without further escaping.
     */
    suspend fun createBooking(storeId: String, peopleCount: Int, datetime: String, note: String = ""): CreateBookingResponse? {
        val body = JsonObject().apply {
            // the note is user text, so it is written as an escaped string literal
            addProperty("query", "mutation UserCreateBookingMutation { userCreateBooking (branch_shop_id:$storeId,language:\"zh-tw\",groupSize:$peopleCount, datetime:\"$datetime\"customerNote:${Gson().toJson(note)}) { card_id, reservationInfo { reservationLink, serialNumber } } }")
        }
        var response = breezeV3Api.createBooking(body)
        Log.d(TAG, "createBooking response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.createBooking(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }

    /**
     * Reads the signed-in user's reservation records through myInfo, so the query needs no id
     * argument.
     */
    suspend fun getWaitingAndBookingOrderHistory(): OrderHistory? {
        val body = JsonObject().apply {
            addProperty("query", "{ myInfo { reservationRecords { groupSize, reservationLink, serialNumber,estimatedReadyTime, reservationTime, type, branch_shop { id, shop_name, appLogoImage { id,path }, floors { name }, branch { id, name } } } } }")
        }
        var response = breezeV3Api.getWaitingAndBookingOrderHistory(body)
        Log.d(TAG, "getWaitingAndBookingOrderHistory response: $response")
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) { breezeV3Api.getWaitingAndBookingOrderHistory(body) }

        checkV3ErrorResponse(response)
        return response.body()
    }

    /**
     * The user id and token are read from preferences at call time, and the token is read
     * again before the retry after checkToken.
     */
    suspend fun getDiningBranch(): DiningBranch? {
        val body = JsonObject().apply {
            addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
        }
        var response = breezeApi.getDiningBranch(body)
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) {
                body.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                breezeApi.getDiningBranch(body)
            }

        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Adds branch_id to the same user and token fields that getDiningBranch sends; the token is
     * again rewritten before the retry.
     */
    suspend fun getDiningBranchShop(branchId: String): DiningShopResponse? {
        val body = JsonObject().apply {
            addProperty("user_id", SharedPreferenceUtil.getUserID(BreezeVIP.getContext()))
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
            addProperty("branch_id", branchId)
        }
        var response = breezeApi.getDiningBranchShop(body)
        val errorMessage = response.body()?.errorCode ?: ""

        if (AuthManager.isAuthError(errorMessage))
            response = AuthManager.checkToken(errorMessage) {
                body.addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                breezeApi.getDiningBranchShop(body)
            }

        checkErrorResponse(response)
        return response.body()
    }



    /**
     * Reports v3 failures without throwing, so every v3 method returns the body even when this
     * fires.
     */
    private fun <T: V3BaseResponse> checkV3ErrorResponse(response: Response<T>){
        // Fires on a non-2xx status, a non-empty errors list, or success explicitly false. A 2xx
        // response with a null body passes all three tests and is not reported, because the null
        // errors counts as empty and a null success is not equal to false.
        if (!response.isSuccessful || !response.body()?.errors.isNullOrEmpty() || response.body()?.success == false ) {
            // The whole body is serialized as the message; with no body the exception is created
            // with a null message.
            val errorMessage = response.body()?.run { Gson().toJson(this) }
            Log.d(TAG, "checkErrorResponse response: $errorMessage")
            FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
        }
    }

    /**
     * For the older endpoints failures are only logged, never sent to Crashlytics.
     */
    private fun <T: BaseResponse> checkErrorResponse(response: Response<T>){
        // Stricter than the v3 check: a null body or a null success also counts as failure,
        // because only an explicit true passes.
        if (!response.isSuccessful || response.body()?.success != true ) {
            Log.d(TAG, "checkErrorResponse response: ${response.body()?.run { Gson().toJson(this) }}")
        }
    }

    /**
     * Builds the plain text that getBranchList hashes into its key; data defaults to empty when no
     * extra value is needed.
     */
    private fun getCertificateSource(api: String, data: String = ""): String {
        // The pattern gives a 12-digit stamp running from year to minute. The locale only affects
        // formatting; Calendar uses the device's default time zone.
        val time = SimpleDateFormat("yyyyMMddHHmm", Locale.TAIWAN).format(
            Calendar.getInstance().time)
        // The order of the parts matters: changing it changes the MD5 result, so the key would no
        // longer match for the same inputs.
        return ApiConstant.API_KEY + api + data + "Breeze" + time
    }
}

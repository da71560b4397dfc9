/*
 * Defines the member API's response models, which Gson fills from JSON using each @SerializedName
 * key, or the property name where there is none. Every nested type except UnreadData extends
 * BaseResponse, either directly or through UserBaseData. UserHome, UserBarcode and UserDataLite
 * take the shared card fields as plain constructor parameters and pass them up to UserBaseData, so
 * those fields are declared once. Some classes keep raw server flags or counts private and expose
 * derived Boolean or String properties for display and logic.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.bankgif.vo.CouponInfo
import com.gartero.breezevip.bankgif.vo.ExpireCoupon
import com.gartero.breezevip.bankgif.vo.InvoiceInfo
import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.database.entity.Inbox
import com.gartero.breezevip.database.entity.InboxType
import com.gartero.breezevip.model.TWIDServiceTokenData
import com.gartero.breezevip.points.vo.Points
import com.gartero.breezevip.points.vo.Records
import java.io.Serializable
import java.util.Date

/**
 * MemberResponse holds no state of its own; it only groups the response types under one name.
 */
class MemberResponse {
    data class CountryCodeResponse(
        @SerializedName("country") val countryCodeList:List<CountryCode>
    ): BaseResponse()

    /**
     * Only detailSummary may be null here; records is declared non-null.
     */
    data class UserCouponHistory(
        @SerializedName("total_amount") val totalAmount:Int,
        @SerializedName("detail_summary") val detailSummary:List<ExpireCoupon>?,
        val records:List<CouponInfo>
    ): BaseResponse()

    /**
     * records is a var so it can be replaced after parsing, while every other field stays fixed;
     * the three times are kept as raw Long values.
     */
    data class UserCouponDetail(
        @SerializedName("total_amount") val totalAmount:Int,
        @SerializedName("campaign_id") val campaignId:String,
        @SerializedName("campaign_name") val campaignName:String,
        @SerializedName("desc_text") val descText:String,
        @SerializedName("campaign_threshold") val campaignThreshold:Int,
        @SerializedName("transaction_time") val transactionTime:Long,
        @SerializedName("start_time") val startTime:Long,
        @SerializedName("expire_time") val expireTime:Long,
        @SerializedName("is_expired") val isExpired:Boolean = false,
        @SerializedName("history_type") val historyType:Int = 1,
        var records:List<InvoiceInfo>?
    ): BaseResponse()

    open class UserBaseData(
        @SerializedName("card_id") val id:String,
        val memberId:String,
        val name:String,
        @SerializedName("is_deductable") val isDeductible:Boolean = false,
        @SerializedName("is_enabled") var isEnabled:Boolean = false,
        @SerializedName("is_frozen") var isFrozen:Boolean = false,
        var level:String = ""
    ): BaseResponse()

    /**
     * The first seven parameters carry no val, so they fill UserBaseData's properties rather than
     * adding a second copy here.
     */
    class UserHome(
        id:String,
        memberId:String,
        name: String,
        isDeductible:Boolean,
        isEnabled:Boolean,
        isFrozen:Boolean,
        level: String,
        @SerializedName("points_balance") var points:String="--",
        @SerializedName("coupon_balance") private val couponBalance:Int=-1
    ): UserBaseData(id,memberId,name,isDeductible,isEnabled,isFrozen,level) {
        // This shows the balance only when it is zero or more. For example, 3 becomes "3", while
        // -1, the constructor default, or any other negative number becomes "--".
        val coupons: String
            get() = if (couponBalance > -1) {
                couponBalance.toString()
            } else {
                "--"
            }
    }

    /**
     * barcode may be null, and points falls back to "--" when the constructor default applies.
     */
    class UserBarcode(
        id:String,
        memberId:String,
        name:String,
        isDeductible:Boolean,
        isEnabled:Boolean,
        isFrozen: Boolean,
        level: String,
        @SerializedName("points_balance") var points: String = "--",
        val barcode: String? = null
    ): UserBaseData(id,memberId,name,isDeductible,isEnabled,isFrozen,level)

    /**
     * The server sends is_taiwan and ewallet_eula as integers, so they stay private and are read
     * through the Boolean getters below.
     */
    class UserDataLite(
        id: String,
        memberId: String,
        name: String,
        isDeductible: Boolean,
        isEnabled: Boolean,
        isFrozen: Boolean,
        level: String,
        @SerializedName("phone_code") val phoneCode:String? = null,
        val phone: String? = null,
        @SerializedName("is_taiwan") private val isTaiwanFlag:Int = 0,
        @SerializedName("taiwan_id") val taiwanId: String? = null,
        @SerializedName("passport_id") val passportId: String? = null,
        val country: String? = null,
        val gender: String? = null,
        val birthday: String? = null,
        @SerializedName("address_code") val addressCode: Int? = null,
        @SerializedName("address_county") val addressCounty: Int? = null,
        @SerializedName("address_district") val addressDistrict: Int? = null,
        @SerializedName("address_string") val address: String? = null,
        val email: String? = null,
        @SerializedName("prefer_branch") val preferBranch: String? = null,
        @SerializedName("has_ewallet_passcode") val hasEWalletPassCode: Boolean = false,
        @SerializedName("inv_barcode") val invBarcode: String? = null,
        @SerializedName("ewallet_eula") private val ewalletEula: Int = 0,
        @SerializedName("ewallet_access_key") val ewalletAccessKey: String? = null,
        @SerializedName("is_delete") private val isDeleteFlag:Boolean?
    ):UserBaseData(id,memberId,name,isDeductible,isEnabled,isFrozen,level){
        // Only the exact value 1 gives true; 0, 2 or any other number gives false.
        val isTaiwan: Boolean
            get() = isTaiwanFlag == 1

        // This passes the nullable flag through unchanged, so callers must treat null as a third
        // state that is neither true nor false.
        val isDelete: Boolean?
            get() = isDeleteFlag

        // The same rule as isTaiwan applies: only 1 counts as accepted.
        val isEwalletEula: Boolean
            get() = ewalletEula == 1
    }

    class UserTerms(val content:String? = null): BaseResponse()

    /**
     * This implements java.io.Serializable, so Java serialization can write it. However,
     * BaseResponse's fields are only restored if BaseResponse is serializable too, or else it
     * needs an accessible no-arg constructor.
     */
    class BaseUserInfo(
        @SerializedName("user_id") val userId:String,
        @SerializedName("member_id") val memberId:String,
        val code:String?
    
    ): BaseResponse(),Serializable

    class ResendVerifyCode(val code:String): BaseResponse()

    class ResetPassword(
        @SerializedName("user_id") val userId:String
    ): BaseResponse()

    class AcceptUserEWalletEula(
        @SerializedName("ewallet_access_key") val ewalletAccessKey:String
    ):BaseResponse()

    /**
     * pointsSum arrives as a String, not a number, while totalPoints and record hold parsed lists.
     */
    class PointRecord(
        @SerializedName("points_sum") val pointsSum:String,
        @SerializedName("total_points") val totalPoints:List<Points>,
        val record:List<Records>
    ):BaseResponse()

    /**
     * The JSON keys seq and person_cnt map to seqNo and peopleCount, and each field is kept as a
     * String.
     */
    class AntiEpidemicRegistration(
        @SerializedName("seq") val seqNo:String,
        @SerializedName("card_id") val cardId:String,
        @SerializedName("branch_name") val branchName:String,
        val name:String,
        val phone:String,
        val time:String,
        @SerializedName("person_cnt") val peopleCount:String
    ):BaseResponse()

    /**
     * Each UnreadData pairs a code with its count, and the count defaults to 0 when built through
     * the constructor.
     */
    data class CheckUnreadStatusResponse(
        @SerializedName("unread_data") val unreadData:List<UnreadData>
    ):BaseResponse() {
        data class UnreadData(
            @SerializedName("unread_code") val unreadCode:String,
            @SerializedName("unread_count") val unreadCount:Int = 0
        )
    }

    data class DefaultCardResponse(
        @SerializedName("default_cardId") val defaultCardId:String
    ):BaseResponse()

    /**
     * These keys are camelCase in the JSON, unlike the snake_case keys used elsewhere, and every
     * field may be null.
     */
    data class CheckTransactionResponse(
        @SerializedName("invoice_datetime") val invoiceDatetime: String?,
        @SerializedName("pay_amount") val payAmount: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("acsUrl") val acsUrl: String?,
        @SerializedName("sessionId") val sessionId: String?,
        @SerializedName("returnUrl") val returnUrl: String?
    ): BaseResponse()

    /**
     * Gson turns system_datetime into a Date using whatever date format its instance is set up
     * with, and each of the three fields may be null.
     */
    class InboxListResponse(
        val types:List<InboxType>?,
        val lists:List<Inbox>?,
        @SerializedName("system_datetime") val syncDatetime: Date?
    ): BaseResponse()

    /**
     * Both memberId and the nested token data are nullable, so callers must check them before use.
     */
    class TWIDServiceToken(
        @SerializedName("member_id")val memberId:String?,
        @SerializedName("data")val data:TWIDServiceTokenData?
    ):BaseResponse()
}

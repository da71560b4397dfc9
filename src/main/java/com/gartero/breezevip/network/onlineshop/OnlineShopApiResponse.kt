package com.gartero.breezevip.network.onlineshop

import com.google.gson.annotations.SerializedName

/**
 * Order status codes, 0 to 3.
 */
const val ORDER_STATUS_WAIT_PAYMENT = 0
const val ORDER_STATUS_PAYMENT_SUCCESS = 1
const val ORDER_STATUS_PAYMENT_FAILURE = 2
const val ORDER_STATUS_INVALID = 3

class OnlineShopApiResponse {
    /**
     * API Response body model description
     *
     * @property code The response code
     * @property message The description of status code
     * @property data The response of content body
     */
    data class BaseResponse<T>(
        val code: String = "",
        val message: String,
        val data: T,
    ) {
        /**
         * Is success.
         *
         * @return true: The Status code is 0000 is mean success, otherwise is failure
         */
        fun isSuccess() = code == "0000"
    }

    /**
     * 訂單資訊
     *
     * @property orderStatus 訂單狀態 (0:等待付款 1:付款完成 2:付款失敗 3:訂單失效)
     * @property orderMessage 訂單狀態描述 (付款結果訊息)
     * @property orderToken 訂單唯一識別碼
     * @property channelId 通路代號
     * @property totalQty 總數量
     * @property totalPrice 總金額
     * @property orderMemo 訂單備註
     */
    data class EPayOrderInfo(
        val orderStatus: Int = 0,
        val orderMessage: String? = null,
        val orderToken: String,
        val channelId: String,
        val brandInfoList: List<BrandInfo>,
        val totalQty: Int,
        val totalPrice: Int,
        val shippingAmount: Int = 0,
        val totalAmount: Int = 0,
        val orderMemo: String?,
        val shipInfoList: List<ShipInfo>?,
    ) {
        /**
         * 是否等待付款
         *
         * @return true:等待付款
         */
        fun isWaitPayment() = orderStatus == ORDER_STATUS_WAIT_PAYMENT

        /**
         * 付款完成
         *
         * @return true:付款完成
         */
        fun isPayed() = orderStatus == ORDER_STATUS_PAYMENT_SUCCESS

        /**
         * 付款失敗
         *
         * @return true:付款失敗
         */
        fun isFailure() = orderStatus == ORDER_STATUS_PAYMENT_FAILURE

        /**
         * 訂單失效
         *
         * @return true:訂單失效
         */
        fun isInvalid() = orderStatus == ORDER_STATUS_INVALID
    }

    /**
     * 品牌資訊
     *
     * @property brandName 品牌名稱
     * @property productInfoList 品牌商品訊息
     */
    data class BrandInfo(
        val brandName: String,
        val productInfoList: List<ProductInfo>,
    )

    /**
     * 商品資料
     *
     * @property id 商品id
     * @property name 商品名稱
     * @property imageUrl 商品圖片
     * @property quantity 商品購買數量
     * @property price 商品金額
     * @property desc 商品描述
     * @property categoryId 商品類別id
     * @property payPointsInfo 商品折抵資訊
     */
    data class ProductInfo(
        @SerializedName("productId")
        val id: String,
        @SerializedName("productName")
        val name: String,
        val imageUrl: String,
        val quantity: Int,
        @SerializedName("productPrice")
        val price: Int,
        @SerializedName("productDesc")
        val desc: String,
        val categoryId: String,
        val payPointsInfo: BsPayPointsInfo?,
    )


    /**
     * 運送資訊
     *
     * @property type 出貨類型(門市自取(門市):inStorePickup \ 宅配:homeDelivery)
     * @property name 運送方式名稱
     * @property branchShopList 門市自取分店資訊
     * @property addressRequired true:需要輸入地址、false:不需要輸入地址
     * @property userName 使用者姓名
     * @property cityCode 城市代碼
     * @property areaCode 地區代碼
     * @property address 地址
     * @property mobile 電話
     * @property email 信箱
     */
    data class ShipInfo(
        @SerializedName("shipType")
        val type: String,
        @SerializedName("displayName")
        val name: String,
        val branchShopList: List<BranchShop>?,
        val addressRequired: Boolean,
        @SerializedName("name")
        val userName: String? = null,
        val cityCode: Int? = null,
        val areaCode: Int? = null,
        val address: String? = null,
        val mobile: String? = null,
        val email: String? = null,
    ) {
        /**
         * These strings are compared with the "shipType" value from the JSON. They must match it
         * character for character, including case, or neither shipping type will match.
         */
        companion object {
            /**
             * 門市自取
             */
            const val SHIP_TYPE_IN_STORE_PICKUP = "inStorePickup"

            /**
             * 宅配到府
             */
            const val SHIP_TYPE_HOME_DELIVERY = "homeDelivery"
        }
    }


    /**
     * 門市自取分店資訊
     *
     * @property branchName 門市代號
     * @property shopName 商店名稱
     * @property floor 層別
     */
    data class BranchShop(
        val branchName: String,
        val shopName: String,
        val floor: String,
    )

    /**
     * type is a raw nullable Int rather than an InvoiceType, so any number the JSON holds is kept
     * as it is. Compare it with InvoiceType.value: 0 is Donate, 1 is Personal and 2 is Company.
     * Every field is nullable, so fields missing from the JSON arrive as null and callers must
     * check before use.
     */
    data class InvoiceInfo(
        val type: Int?,
        val invoiceName: String?,
        val invoiceAddress: String?,
        val invoiceEmail: String?,
        val donateId: String?,
        val donateUnit: String?,
        val invoiceTaxName: String?,
        val invoiceTaxNum: String?,
    )

    /**
     * 發票類型
     *
     * @property value 發票類型值 (0:愛心捐贈, 1:個人電子發票, 2:公司電子發票)
     */
    enum class InvoiceType(val value: Int) {
        /**
         * 捐贈
         */
        Donate(value = 0),

        /**
         * 個人發票
         */
        Personal(value = 1),

        /**
         * 公司發票
         */
        Company(value = 2),
    }

    /**
     * 是否有支出點數結構
     *
     * @property payPointsType 支出點數狀態
     * @property partialPrice 部分點數折抵後剩餘金額
     * @property partialPoints 部分金額折抵點數
     * @property exchangePoints 全額點數兌換點數
     */
    data class BsPayPointsInfo(
        val payPointsType: String?,
        val partialPrice: Int?,
        val partialPoints: Int?,
        val exchangePoints: Int?,
    )

    /**
     * 支出點數狀態
     *
     * @property value PartialPoints: 部分點數, ExchangePoints: 部分或全額點數
     */
    enum class PayPointsType(val value: String) {
        /**
         * 部分點數
         */
        PartialPoints(value = "PartialPoints"),

        /**
         * 部分或全額點數
         */
        ExchangePoints(value = "ExchangePoints");
    }

    /**
     * 已完成訂單資訊
     *
     * @property orderStatus 訂單狀態 (0:等待付款 1:付款完成 2:付款失敗 3:訂單失效)
     * @property orderMessage 訂單狀態描述 (付款結果訊息)
     * @property orderToken 訂單唯一識別碼
     * @property channelId 通路代號
     * @property totalQty 總數量
     * @property totalPrice 總金額
     * @property orderMemo 訂單備註
     */
    data class EPayOrderDetails(
        val orderStatus: Int = 0,
        val orderMessage: String? = null,
        val orderToken: String,
        val channelId: String,
        val brandInfoList: List<BrandInfo>,
        val totalQty: Int,
        val totalPrice: Int,
        val totalAmount: Int = 0,
        val totalPoints: Int = 0,
        val orderMemo: String?,
        val shipInfoList: List<ShipInfo>?,
        val invoiceNum: String?,
        val invoiceInfo: InvoiceInfo?,
    ) {
        /**
         * 是否等待付款
         *
         * @return true:等待付款
         */
        fun isWaitPayment() = orderStatus == ORDER_STATUS_WAIT_PAYMENT

        /**
         * 付款完成
         *
         * @return true:付款完成
         */
        fun isPayed() = orderStatus == ORDER_STATUS_PAYMENT_SUCCESS

        /**
         * 付款失敗
         *
         * @return true:付款失敗
         */
        fun isFailure() = orderStatus == ORDER_STATUS_PAYMENT_FAILURE

        /**
         * 訂單失效
         *
         * @return true:訂單失效
         */
        fun isInvalid() = orderStatus == ORDER_STATUS_INVALID
    }
}

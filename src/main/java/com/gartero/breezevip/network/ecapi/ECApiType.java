/*
 * Names the EC endpoints, each carrying one string that serves as its Gson JSON form and matches
 * the last path segment of an ECQuery route, and maps a plain int position back to a constant.
 */
package com.gartero.breezevip.network.ecapi;

import com.google.gson.annotations.SerializedName;

public enum ECApiType {

    @SerializedName("banner")
    BANNER("banner"),

    @SerializedName("checkout")
    CHECK_OUT("checkout"),

    /**
     * Gson reads and writes the annotated string instead of the constant name, so the JSON value
     * "check_qrcode" becomes CHECK_QR_CODE.
     */
    @SerializedName("check_qrcode")
    CHECK_QR_CODE("check_qrcode"),

    @SerializedName("GetUserEWalletTransaction")
    GET_TRANSACTION("GetUserEWalletTransaction"),

    @SerializedName("GetDetailEWalletTransaction")
    GET_TRANSACTION_DETAIL("GetDetailEWalletTransaction"),

    @SerializedName("recommend")
    RECOMMEND("recommend"),

    @SerializedName("catalog")
    CATALOG("catalog"),

    @SerializedName("product_info")
    PRODUCT_INFO("product_info"),

    @SerializedName("related_recommend")
    RELATED_RECOMMEND("related_recommend"),

    @SerializedName("product_type")
    PRODUCT_TYPE("product_type"),

    @SerializedName("coupon_list")
    COUPON_LIST("coupon_list"),

    @SerializedName("donate_invoice")
    DONATE_INVOICE("donate_invoice"),

    @SerializedName("member_invoice")
    MEMBER_INVOICE("member_invoice"),

    @SerializedName("coupon_detail")
    COUPON_DETAIL("coupon_detail"),

    @SerializedName("coupon_qrcode")
    COUPON_QRCODE("coupon_qrcode"),

    @SerializedName("order_list")
    ORDER_LIST("order_list"),

    @SerializedName("order_detail")
    ORDER_DETAIL("order_detail"),

    @SerializedName("refund_reason")
    REFUND_REASON("refund_reason"),

    @SerializedName("refund")
    REFUND("refund"),

    @SerializedName("getMerchantId")
    GET_MERCHANT_ID("getMerchantId"),

    @SerializedName("member_coupon")
    GET_MEMBER_COUPON("member_coupon");

    private final String value;

    ECApiType(String value){
        this.value = value;
    }

    public String getValue(){
        return this.value;
    }

    /**
     * Treats intType as the declaration position of a constant, so getType(1) gives CHECK_OUT.
     * Both -1 and 21, which lies past the last of the 21 constants, fall back to BANNER.
     * Reordering the constants changes which int maps to which constant.
     */
    public static ECApiType getType(int intType) {
        if (intType >= 0 && intType < ECApiType.values().length) {
            return ECApiType.values()[intType];
        }
        return BANNER;
    }
}

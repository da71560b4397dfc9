/*
 * Term kinds; each value string matches its Gson serialized name, so getValue gives the wire form.
 */
package com.gartero.breezevip.model;

import com.google.gson.annotations.SerializedName;

public enum TermType {
    @SerializedName("User")
    USER("User"),
    @SerializedName("BreezePay")
    BREEZE_PAY("BreezePay"),
    @SerializedName("ECRights")
    RIGHTS("ECRights"),
    @SerializedName("ECRefund")
    REFUND("ECRefund"),
    @SerializedName("CouponNotice")
    CouponNotice("CouponNotice"),
    @SerializedName("boshop")
    BOSHOP("boshop");
    private final String value;
    TermType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Maps by declaration order, from 0 for USER through 5 for BOSHOP, so reordering the constants
     * changes the mapping; input out of range returns USER.
     */
    public static TermType getType(int intType) {
        if(intType >= 0 && intType < TermType.values().length) {
            return TermType.values()[intType];
        }
        return USER;
    }
}

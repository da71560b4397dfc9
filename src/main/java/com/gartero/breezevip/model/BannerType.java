/*
 * Two banner sources that Gson maps from "wallet" and "store"; each can also be looked up by int
 * index and turned back into its API name.
 */
package com.gartero.breezevip.model;

import com.google.gson.annotations.SerializedName;

public enum  BannerType {
    @SerializedName("wallet")
    WALLET(0),
    @SerializedName("store")
    STORE(1);

    private static final String[] apiName = {"wallet", "store"};

    private final int value;
    BannerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public String getApiName() {
        // Indexes apiName by ordinal, so the array must keep the same order as the constants.
        return apiName[ordinal()];
    }

    /**
     * Input out of range, such as 2 or -1, falls back to WALLET.
     */
    public static BannerType getType(int intType) {
        if(intType >= 0 && intType < BannerType.values().length) {
            return BannerType.values()[intType];
        }
        return WALLET;
    }
}

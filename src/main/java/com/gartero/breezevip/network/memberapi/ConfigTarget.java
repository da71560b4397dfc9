/*
 * Defines the config target type, whose one constant DAILY serializes through Gson as
 * "breezedaily" and carries the numeric value 0 and an API name.
 */
package com.gartero.breezevip.network.memberapi;

import com.google.gson.annotations.SerializedName;

public enum ConfigTarget {
    @SerializedName("breezedaily")
    DAILY(0);

    private static final String[] apiName =
            {"breezedaily"};

    private final int value;

    private ConfigTarget(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getApiName() {
        return apiName[this.ordinal()];
    }

    /**
     * Maps an index to a constant by ordinal; any out-of-range value, such as -1 or 5, falls back
     * to DAILY.
     */
    public static ConfigTarget getType(int intType) {
        if (intType >= 0 && intType < ConfigTarget.values().length) {
            return ConfigTarget.values()[intType];
        }
        return DAILY;
    }



}

/*
 * Shipping methods; each constant's value equals its Gson serialized name.
 */
package com.gartero.breezevip.model;

import com.google.gson.annotations.SerializedName;

public enum ShipType {
    @SerializedName("inStorePickup")
    PICKUP("inStorePickup"),

    @SerializedName("delivery")
    DELIVERY("delivery"),

    @SerializedName("CARS")
    CARS("CARS");

    private final String value;
    ShipType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Indexes by declaration order: 0 gives PICKUP, 1 DELIVERY and 2 CARS, while anything else,
     * such as -1 or 3, gives PICKUP.
     */
    public static ShipType getType(int intType) {
        if(intType >= 0 && intType < ShipType.values().length) {
            return ShipType.values()[intType];
        }
        return PICKUP;
    }
}

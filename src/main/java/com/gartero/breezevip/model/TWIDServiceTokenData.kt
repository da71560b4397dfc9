/*
 * Holds token data that Gson reads from JSON, with each field bound to a capitalized key through
 * @SerializedName, and is Java-serializable.
 */
package com.gartero.breezevip.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any key missing from the JSON comes through as null.
 */
data class TWIDServiceTokenData(
    @SerializedName("ApiVersion")
    val apiVersion: String?,
    @SerializedName("BusinessNo")
    val businessNo: Int?,
    @SerializedName("HashKeyNo")
    val hashKeyNo: Int?,
    @SerializedName("IdentifyNo")
    val identifyNo: String?,
    @SerializedName("ReturnURL")
    val returnURL: String?,
    @SerializedName("Token")
    val token: String?,
    @SerializedName("TwidURL")
    val twidURL: String?,
    @SerializedName("VerifyNo")
    val verifyNo: String?
) : Serializable

/*
 * Holds one saved payment card and makes it Parcelable so it can pass between Android components.
 * The default flag is kept as one of the string constants below and can be changed after creation.
 * cardType is derived from the first digit of the masked number. imageBase64 sits outside the
 * constructor but is still parceled, compared and hashed.
 */
package com.gartero.breezevip.network.vo

import android.os.Parcel
import android.os.Parcelable

const val CARD_STATUS_IS_DEFAULT = "Y"
const val CARD_STATUS_IS_NOT_DEFAULT = "N"

data class CardInfo(
    private var isDefault: String,
    val cardId: String,
    val issuerName: String,
    val expiryDate: String,
    val imageId: String,
    private val showIssuer: Int,
    val maskedPan: String
) : Parcelable {

    /**
     * Example: maskedPan "4***1234" gives VISA; an empty pan or any other first digit gives null.
     */
    val cardType: CardType?
        get() {
            return when (this.maskedPan.firstOrNull()) {
                '3' -> CardType.JCB
                '4' -> CardType.VISA
                '5' -> CardType.MASTER
                else -> null
            }
        }

    fun setDefaultStatus(status: String) {
        this.isDefault = status
    }

    fun isDefault(): Boolean {
        // Any value other than "Y", including "N", reads as not default.
        return this.isDefault == CARD_STATUS_IS_DEFAULT
    }

    fun showIssuer(): Boolean {
        // Zero or a negative count means the issuer is hidden.
        return this.showIssuer > 0
    }

    var imageBase64: String? = null

    /**
     * Reads fields in the exact order writeToParcel writes them; a null in any of the five leading
     * strings throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
        // Read last because writeToParcel writes it last, after the constructor fields.
        imageBase64 = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isDefault)
        parcel.writeString(cardId)
        parcel.writeString(issuerName)
        parcel.writeString(expiryDate)
        parcel.writeString(imageId)
        parcel.writeInt(showIssuer)
        parcel.writeString(maskedPan)
        parcel.writeString(imageBase64)
    }

    override fun describeContents(): Int {
        return 0
    }

    // imageId and showIssuer take no part in equality; imageBase64 does
    override fun equals(other: Any?): Boolean {
        if (other !is CardInfo) return false
        return cardId == other.cardId &&
                isDefault == other.isDefault &&
                issuerName == other.issuerName &&
                expiryDate == other.expiryDate &&
                maskedPan == other.maskedPan &&
                imageBase64 == other.imageBase64
    }

    /**
     * Hashes the same fields equals compares, so equal cards hash equally.
     */
    override fun hashCode(): Int {
        var result = isDefault.hashCode()
        result = 31 * result + cardId.hashCode()
        result = 31 * result + issuerName.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + maskedPan.hashCode()
        result = 31 * result + (imageBase64?.hashCode() ?: 0)
        return result
    }

    enum class CardType {
        JCB, MASTER, VISA
    }

    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            return CardInfo(parcel)
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }
}

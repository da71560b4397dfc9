package com.gartero.breezevip.store.vo

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The booking and waiting context handed between the shop screens. id is the branch-shop id used
 * by the branchShop queries, shopId the shop id used by GetStoreDetail, time an "HH:mm" slot.
 */
class BookingData(
    sid_branch: String,
    val branchId: String,
    shop_id: String,
    targetDate: Date,
    targetTime: String?,
    var peopleCount: Int
) : Parcelable {
    val id: String = sid_branch
    var shopId: String = shop_id
    var date: Date = targetDate
    var time: String? = targetTime

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Date(parcel.readLong()),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(branchId)
        parcel.writeString(shopId)
        parcel.writeLong(date.time)
        parcel.writeString(time)
        parcel.writeInt(peopleCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingData> {
        override fun createFromParcel(parcel: Parcel): BookingData = BookingData(parcel)

        override fun newArray(size: Int): Array<BookingData?> = arrayOfNulls(size)
    }
}

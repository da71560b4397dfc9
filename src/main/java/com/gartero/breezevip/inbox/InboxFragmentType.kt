/*
 * A sealed Parcelable hierarchy naming the three kinds of inbox page, each carrying a title string
 * resource id and a group id. InboxViewModel keys each page's filter and its repository queries by
 * groupId, so two pages with the same group id share one filter. Every subclass writes the two
 * ints as title then group, and reads them back in that order. Its CREATOR companion lets Android
 * rebuild the concrete subclass from a Parcel.
 */
package com.gartero.breezevip.inbox

import android.os.Parcel
import android.os.Parcelable

sealed class InboxFragmentType(
    val titleResourceId: Int,
    val groupId: Int
) : Parcelable {

    class Announcement(titleResourceId: Int, group: Int) : InboxFragmentType(titleResourceId, group) {

        /**
         * Reads in the same order writeToParcel writes, title then group; reordering either side
         * would swap the two values on restore.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleResourceId)
            parcel.writeInt(groupId)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up to unparcel this class.
         */
        companion object CREATOR : Parcelable.Creator<Announcement> {
            override fun createFromParcel(parcel: Parcel): Announcement = Announcement(parcel)

            override fun newArray(size: Int): Array<Announcement?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel layout and CREATOR pattern as Announcement.
     */
    class Event(titleResourceId: Int, group: Int) : InboxFragmentType(titleResourceId, group) {

        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleResourceId)
            parcel.writeInt(groupId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event = Event(parcel)

            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel layout and CREATOR pattern as Announcement.
     */
    class Transaction(titleResourceId: Int, group: Int) : InboxFragmentType(titleResourceId, group) {

        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleResourceId)
            parcel.writeInt(groupId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction = Transaction(parcel)

            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }
}

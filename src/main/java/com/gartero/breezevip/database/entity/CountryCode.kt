/*
 * Stores country dialing codes in Room keyed by phone code, so two countries sharing a code
 * collide on insert.
 */
package com.gartero.breezevip.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
        tableName = "county_code"
)
data class CountryCode(
        val code: String,
        val name: String,
        @PrimaryKey
        @SerializedName("phone_code")
        @ColumnInfo(name = "phone_code")
        val phoneCode: String
) {
    companion object {
        const val TW_COUNTRY_CODE = "886"

        /**
         * Builds the Taiwan entry without a lookup, with code TW and phone code 886.
         */
        fun Taiwan(): CountryCode {
            return CountryCode("TW", "Taiwan", TW_COUNTRY_CODE)
        }

        /**
         * Column order differs from the constructor, but names and NOT NULL flags match.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `county_code` (" +
                "`phone_code` TEXT NOT NULL, " +
                "`code` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "PRIMARY KEY(`phone_code`)" +
                ")"
    }
}

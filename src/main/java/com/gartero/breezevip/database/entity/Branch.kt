/*
 * Room entity for a branch that Gson can also fill, using the SerializedName keys, with a factory
 * from BranchResponse. transName is not stored; it starts as name and can later hold a translated
 * name. Equality and hashing include transName but leave out serviceUrl. CREATE_TABLE and
 * DROP_TABLE hold the table's SQL as plain strings.
 */
package com.gartero.breezevip.database.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.breeze.BranchResponse

@Entity(tableName = "branch")
data class Branch(
    @PrimaryKey
    @NonNull
    val id: String,
    @NonNull
    val name: String,
    val telephone: String?,
    var address: String?,
    @SerializedName("address_alias")
    var addressAlias: String?,
    @SerializedName("opening_hours")
    var openingHours: String?,
    val display: Boolean?,
    @SerializedName("prefer_status")
    val preferStatus: Boolean?,
    val longitude: Float?,
    val latitude: Float?,
    val image: String?,
    val serviceUrl: String?
) {
    /**
     * Not a column; it is set from name when the object is built, so a row read back carries name
     * until it is reassigned.
     */
    @Ignore
    var transName = name

    // Compares transName as well, but not serviceUrl
    override fun equals(other: Any?): Boolean {
        if (other is Branch) {
            if (id == other.id && name == other.name
                && telephone == other.telephone && address == other.address
                && addressAlias == other.addressAlias
                && openingHours == other.openingHours
                && display == other.display
                && preferStatus == other.preferStatus
                && longitude == other.longitude
                && latitude == other.latitude && image == other.image
                && transName == other.transName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Hashes the same fields that equals compares, as a list, so equal branches share a hash code
     * and serviceUrl plays no part.
     */
    override fun hashCode(): Int =
        listOf(
            id, name, telephone, address, addressAlias, openingHours, display,
            preferStatus, longitude, latitude, image, transName
        ).hashCode()

    companion object {
        // A null response or a missing id or name gives an empty string for those non-null fields;
        // for example, transform(null) yields id "" and name "" with every other field null.
        fun transform(data: BranchResponse?): Branch =
            Branch(
                id = data?.id ?: "",
                name = data?.name ?: "",
                telephone = data?.telephone,
                address = data?.address,
                addressAlias = data?.addressAlias,
                openingHours = data?.openingHours,
                display = data?.isDisplay,
                preferStatus = data?.isPreferStatus,
                latitude = data?.latitude,
                longitude = data?.longitude,
                image = data?.images,
                serviceUrl = data?.serviceUrl
            )

        // Column names are the Kotlin property names, such as addressAlias, because SerializedName
        // affects only Gson; the Boolean fields are stored as INTEGER and the Float fields as
        // REAL.
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `branch` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `telephone` TEXT, `address` TEXT, `addressAlias` TEXT, `openingHours` TEXT, `display` INTEGER, `preferStatus` INTEGER, `longitude` REAL, `latitude` REAL, `image` TEXT, `serviceUrl` TEXT, PRIMARY KEY(`id`))"
        const val DROP_TABLE = "DROP TABLE IF EXISTS `branch`"
    }
}

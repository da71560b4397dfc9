/*
 * Defines the Room entity for the configs table, one row per target string, with Gson annotations
 * so the same class can be filled from JSON whose keys differ from the property names. The
 * companion holds raw SQL that creates and drops the same table by hand.
 */
package com.gartero.breezevip.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
        tableName = "configs"
)
data class Configs(
        @PrimaryKey
        @ColumnInfo(name = "target")
        val target: String,
        @ColumnInfo(name = "status") val status: Boolean,
        @SerializedName("image")
        @ColumnInfo(name = "image_url") val imageUrl: String?,
        @ColumnInfo(name = "link") val link: String?,
        @ColumnInfo(name = "ga") val ga: String?,
        @ColumnInfo(name = "title") val title: String?,
        @ColumnInfo(name = "tag") val tag: String?,
        @ColumnInfo(name = "sort") val sort: Int?,
        @ColumnInfo(name = "action") val action: String? = CONFIGS_ACTION_BROWSER,
        @ColumnInfo(name = "fcm_token") @SerializedName("fcm_token") val needFcmToken: Boolean = false
) {
    companion object {
        /**
         * Must stay in step with the annotated fields: Booleans map to INTEGER NOT NULL, and
         * nullable properties map to nullable columns.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `configs` (" +
                "`target` TEXT NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "`image_url` TEXT, " +
                "`link` TEXT, " +
                "`ga` TEXT, " +
                "`title` TEXT, " +
                "`tag` TEXT, " +
                "`sort` INTEGER, " +
                "`action` TEXT, " +
                "`fcm_token` INTEGER NOT NULL, " +
                "PRIMARY KEY(`target`)" +
                ")"

        /**
         * IF EXISTS makes the drop a no-op when the table is missing.
         */
        const val DROP_TABLE = "DROP TABLE IF EXISTS `configs`"
    }
}

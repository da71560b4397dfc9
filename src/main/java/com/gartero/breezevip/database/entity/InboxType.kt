/*
 * Room row of the inbox_type table that Gson also fills from JSON, with the img_url and group keys
 * mapped to imgUrl and groupId; selected lives only in memory.
 */
package com.gartero.breezevip.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "inbox_type")
data class InboxType(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "img_url")
    @SerializedName("img_url")
    val imgUrl: String? = null,
    @ColumnInfo(name = "group_id")
    @SerializedName("group")
    val groupId: Int = -1,
    @ColumnInfo(name = "del")
    val del: Boolean = false,
) {
    @Ignore
    var selected = true

    /**
     * Ignores imgUrl and groupId, so rows that differ only there compare equal, while selected
     * counts.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is InboxType) {
            false
        } else {
            id == other.id && name == other.name && selected == other.selected && del == other.del
        }
    }

    /**
     * Hashes id, name and del, a subset of what equals checks, so equal instances still hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (del) 1 else 0)
        return result
    }

    companion object {
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `inbox_type` " +
                    "(`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`img_url` TEXT, " +
                    "`group_id` INTEGER NOT NULL, " +
                    "`del` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"

        const val DROP_TABLE = "DROP TABLE IF EXISTS `inbox_type`"
    }
}

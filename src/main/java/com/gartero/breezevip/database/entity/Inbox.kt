/*
 * Models one inbox message as a Room row keyed by its uiid string, readable from JSON through
 * matching SerializedName keys. Read state, deleted state, updated-at and the button title are
 * mutable, so a held message can be marked in place, while the rest is fixed at construction.
 * Equality and hashing ignore msgId, msgThumb, isExpired, both timestamps and btnTitle, so two
 * copies that differ only there count as equal.
 */
package com.gartero.breezevip.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.vo.Timestamp

/**
 * autoGenerate is false, so every row needs an id supplied by the caller or the JSON, and two
 * messages with the same uiid collide on the key. Constructing a message without sortOrder gives
 * 999.
 */
@Entity(tableName = "inbox")
data class Inbox(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "uiid")
        @SerializedName("uiid")
        val id: String,
        @ColumnInfo(name = "branch_id")
        @SerializedName("branch_id")
        val branchId: String?,
        @ColumnInfo(name = "msg_id")
        @SerializedName("msg_id")
        val msgId: String?,
        @ColumnInfo(name = "msg_tag")
        @SerializedName("msg_tag")
        val tag: String?,
        @ColumnInfo(name = "msg_type")
        @SerializedName("msg_type")
        val type: String?,
        @ColumnInfo(name = "msg_title")
        @SerializedName("msg_title")
        val msgTitle: String?,
        @ColumnInfo(name = "msg_content")
        @SerializedName("msg_content")
        val msgContent: String?,
        @ColumnInfo(name = "msg_link")
        @SerializedName("msg_link")
        val msgLink: String?,
        @ColumnInfo(name = "msg_thumb")
        @SerializedName("msg_thumb")
        val msgThumb: String?,
        @ColumnInfo(name = "msg_cover")
        @SerializedName("msg_cover")
        val msgImage: String?,
        @ColumnInfo(name = "sort_order")
        @SerializedName("sort_order")
        val sortOrder: Int = 999,
        @ColumnInfo(name = "is_read")
        @SerializedName("is_read")
        var isRead: Boolean = false,
        @ColumnInfo(name = "is_deleted")
        @SerializedName("is_deleted")
        var isDeleted: Boolean = false,
        @ColumnInfo(name = "is_expired")
        @SerializedName("is_expired")
        val isExpired: Boolean = false,
        @ColumnInfo(name = "created_at")
        @SerializedName("created_at")
        val createdAt: Timestamp,
        @ColumnInfo(name = "updated_at")
        @SerializedName("updated_at")
        var updatedAt: Timestamp,
        @ColumnInfo(name = "btn_title")
        @SerializedName("btn_title")
        var btnTitle: String?
) {
    companion object {
        /**
         * Nullable Kotlin fields map to nullable columns, while every Boolean, the Int with a
         * default and both timestamps are INTEGER NOT NULL.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `inbox` (" +
                "`uiid` TEXT NOT NULL, " +
                "`branch_id` TEXT, " +
                "`msg_id` TEXT, " +
                "`msg_tag` TEXT, " +
                "`msg_type` TEXT, " +
                "`msg_title` TEXT, " +
                "`msg_content` TEXT, " +
                "`msg_link` TEXT, " +
                "`msg_thumb` TEXT, " +
                "`msg_cover` TEXT, " +
                "`sort_order` INTEGER NOT NULL, " +
                "`is_read` INTEGER NOT NULL, " +
                "`is_deleted` INTEGER NOT NULL, " +
                "`is_expired` INTEGER NOT NULL, " +
                "`created_at` INTEGER NOT NULL, " +
                "`updated_at` INTEGER NOT NULL, " +
                "`btn_title` TEXT, " +
                "PRIMARY KEY(`uiid`)" +
                ")"

        const val DROP_TABLE = "DROP TABLE IF EXISTS `inbox`"
    }

    // Compares only the displayed fields and the read/deleted state.
    override fun equals(other: Any?): Boolean {
        // A matching uiid alone is not enough, since a changed title, content, link, image, order
        // or read state makes copies unequal, e.g. the same message before and after isRead is
        // set.
        if (other is Inbox) {
            return id == other.id &&
                    branchId == other.branchId &&
                    tag == other.tag &&
                    type == other.type &&
                    msgTitle == other.msgTitle &&
                    msgContent == other.msgContent &&
                    msgImage == other.msgImage &&
                    msgLink == other.msgLink &&
                    sortOrder == other.sortOrder &&
                    isRead == other.isRead &&
                    isDeleted == other.isDeleted
        }
        // Null and any other type are never equal to an Inbox.
        return false
    }

    // Hashes the same fields that equals compares.
    override fun hashCode(): Int {
        // List.hashCode folds the element hashes in order and counts nulls as zero, and because
        // isRead and isDeleted are vars, changing them changes this value.
        return listOf(id, branchId, tag, type, msgTitle, msgContent, msgImage, msgLink,
                sortOrder, isRead, isDeleted).hashCode()
    }
}

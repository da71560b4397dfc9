/*
 * Room row of the news table that Gson also fills from JSON, where each column field has its own
 * JSON key such as news_id or sort_order. CREATE_TABLE spells out the same columns in SQL.
 * branchTags is an in-memory list that takes part in equals but not in hashCode.
 */
package com.gartero.breezevip.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.news.vo.BranchTag

import java.util.ArrayList

@Entity(tableName = "news")
data class News(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("news_id")
    val id: Int,
    @ColumnInfo(name = "type")
    @SerializedName("news_type")
    val type: Int?,
    @ColumnInfo(name = "title")
    @SerializedName("news_title")
    val title: String?,
    @ColumnInfo(name = "content")
    @SerializedName("news_content")
    val content: String?,
    @ColumnInfo(name = "thumb")
    @SerializedName("news_thumb")
    val thumb: String?,
    @ColumnInfo(name = "cover")
    @SerializedName("news_cover")
    val cover: String?,
    @ColumnInfo(name = "expire")
    @SerializedName("news_expire")
    val expire: Long = 0,
    @ColumnInfo(name = "start")
    @SerializedName("news_start")
    val start: Long = 0,
    @ColumnInfo(name = "branch_id")
    @SerializedName("branch_id")
    val branchId: String?,
    @ColumnInfo(name = "sort_num")
    @SerializedName("sort_order")
    val sortNum: Int = 0,
    @ColumnInfo(name = "link")
    @SerializedName("news_link")
    val link: String?,
) {
    @Ignore
    var branchTags: ArrayList<BranchTag> = arrayListOf()

    /**
     * Compares field by field, including branchTags, so two News with the same columns but
     * different tag lists are not equal; the lists match only element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is News) {
            other.id == id &&
                    other.type == type &&
                    other.title == title &&
                    other.content == content &&
                    other.thumb == thumb &&
                    other.cover == cover &&
                    other.expire == expire &&
                    other.start == start &&
                    other.branchId == branchId &&
                    other.sortNum == sortNum &&
                    other.link == link &&
                    other.branchTags == branchTags
        } else {
            false
        }
    }

    /**
     * Chains every column with the multiplier 31 and uses 0 for null fields; branchTags is left
     * out, and since equals checks more fields, equal objects still hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + expire.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + (branchId?.hashCode() ?: 0)
        result = 31 * result + sortNum.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Must stay in step with the fields above: expire, start and sort_num are NOT NULL because
         * their Kotlin types are non-null Long and Int with default 0, while nullable fields map
         * to nullable columns.
         */
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `news` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`type` INTEGER, " +
                    "`title` TEXT, " +
                    "`content` TEXT, " +
                    "`thumb` TEXT, " +
                    "`cover` TEXT, " +
                    "`expire` INTEGER NOT NULL, " +
                    "`start` INTEGER NOT NULL, " +
                    "`branch_id` TEXT, " +
                    "`sort_num` INTEGER NOT NULL, " +
                    "`link` TEXT, " +
                    "PRIMARY KEY(`id`))"
    }
}

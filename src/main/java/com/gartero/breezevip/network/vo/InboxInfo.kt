package com.gartero.breezevip.network.vo

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.database.entity.Inbox

/**
 * One navigation-API inbox (news) item; its category is an inbox type of group 1.
 */
data class InboxInfo(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("category_id")
    val categoryId: Int?,
    @SerializedName("is_read")
    val isRead: Boolean?,
    @SerializedName("created_at")
    val createdAt: Timestamp,
    @SerializedName("updated_at")
    val updatedAt: Timestamp,
    @SerializedName("post")
    val post: Post?
) {
    /**
     * The inbox row of this item. Its type is the category id as text, as in Category.transform;
     * the list shows the post title and sub-title, and a tap opens the post link.
     */
    fun transform(): Inbox = Inbox(
        id = uuid,
        branchId = null,
        msgId = post?.id?.toString(),
        tag = null,
        type = categoryId.toString(),
        msgTitle = post?.title,
        msgContent = post?.sub_title,
        msgLink = post?.linkUrl,
        msgThumb = post?.thumbnail,
        msgImage = post?.top_banner,
        sortOrder = post?.sort ?: 999,
        isRead = isRead ?: false,
        createdAt = createdAt,
        updatedAt = updatedAt,
        btnTitle = null
    )
}

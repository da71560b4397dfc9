package com.gartero.breezevip.network.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A pop-up news item of the main page. The list is handed to PopNewsDialogFragment in its
 * arguments, so it stays Serializable together with its post.
 */
data class PopNews(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("post")
    val post: Post?
) : Serializable {

    /**
     * A post linked from another post (Post.relation_posts).
     */
    data class RelationPost(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val title: String?
    ) : Serializable
}

/*
 * Post describes one post record that Gson builds from JSON, each property bound to its key by
 * @SerializedName. Every property is nullable, so a key absent from the response leaves that
 * property null. The class is Serializable and adds one derived getter over the link URL.
 */
package com.gartero.breezevip.network.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only link_url is renamed, to url; every other property keeps its snake_case JSON key as its
 * Kotlin name.
 */
data class Post(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("top_banner")
    val top_banner: String?,
    @SerializedName("sub_title")
    val sub_title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("in_official")
    val in_official: String?,
    @SerializedName("in_app")
    val in_app: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("release_date")
    val release_date: String?,
    @SerializedName("end_date")
    val end_date: String?,
    @SerializedName("schedule")
    val schedule: String?,
    @SerializedName("updated_at")
    val updated_at: String?,
    @SerializedName("specify_name")
    val specify_name: String?,
    @SerializedName("relation_posts")
    val relation_posts: List<PopNews.RelationPost>?,
    @SerializedName("link_url")
    val url: String?
) : Serializable {
    /**
     * The same link_url, under the name MainPage reads.
     */
    val linkUrl: String?
        get() = url
}

/*
 * Maps a branch-list response: Gson fills defaultBranch from the default_branch key and fills
 * branches from the key of the same name.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.BaseResponse
import com.gartero.breezevip.network.vo.SimpleBranch

data class DiningBranch(
    @SerializedName("default_branch")
    val defaultBranch: String,
    val branches: List<SimpleBranch>
) : BaseResponse()

/*
 * Lists branches read from the JSON key branchs, extending the shared BaseResponse.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.BaseResponse

data class BranchesResponse(@SerializedName("branchs") val branches: ArrayList<BranchResponse>): BaseResponse()

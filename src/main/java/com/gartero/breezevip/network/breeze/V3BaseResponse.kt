/*
 * Open base class that adds a nullable errors list on top of BaseResponse.
 */
package com.gartero.breezevip.network.breeze

import com.gartero.breezevip.network.BaseResponse

open class V3BaseResponse: BaseResponse() {
    var errors: ArrayList<V3Errors>? = null
}

/*
 * Reply carrying a list of EDM entries, on top of inherited BaseResponse fields.
 */
package com.gartero.breezevip.network

import com.gartero.breezevip.network.vo.EDM

data class EDMResponse(val edm: List<EDM>) : BaseResponse()

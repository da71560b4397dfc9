/*
 * Config reply holding a list of Configs database entities, plus inherited BaseResponse fields.
 */
package com.gartero.breezevip.network

import com.gartero.breezevip.database.entity.Configs
import java.util.ArrayList

data class ConfigureResponse(val content: ArrayList<Configs>) : BaseResponse()

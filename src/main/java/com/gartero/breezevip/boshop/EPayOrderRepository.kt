/*
 * Shared access point for e-pay order lookups: one lazily created instance forwards each call to
 * the online-shop API manager, itself fetched on first use.
 */
package com.gartero.breezevip.boshop

import com.gartero.breezevip.network.onlineshop.OnlineShopApiManager
import kotlin.jvm.JvmStatic

class EPayOrderRepository {
    private val apiManager by lazy { OnlineShopApiManager.getInstance() }

    companion object {
        private var instances: EPayOrderRepository? = null
        @JvmStatic
        val instance: EPayOrderRepository
            get() = instances ?: synchronized(this) {
                EPayOrderRepository().apply {
                    instances = this
                }
            }
    }


    suspend fun getOrderInfo(orderNo: String) = apiManager.getOrderInfo(orderNo)
    suspend fun getOrderDetail(orderNo: String) = apiManager.getOrderDetail(orderNo)
}

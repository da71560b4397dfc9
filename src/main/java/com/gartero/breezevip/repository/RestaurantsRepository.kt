/*
 * Gives restaurant screens suspend access to cuisines, branches, store details, waiting and
 * booking availability, creation of waiting and booking entries, and order history. Each method
 * forwards its arguments in order to the lazily obtained BreezeApiManager singleton and returns
 * its nullable result unchanged, so callers handle null themselves. getInstance shares one
 * instance.
 */
package com.gartero.breezevip.repository

import com.gartero.breezevip.model.BranchCanWaitingAndBooking
import com.gartero.breezevip.model.Cuisines
import com.gartero.breezevip.model.RestaurantInfo
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.breeze.CreateBookingResponse
import com.gartero.breezevip.network.breeze.CreateWaitingResponse
import com.gartero.breezevip.network.breeze.OrderHistory
import com.gartero.breezevip.network.breeze.ShopBookingInfo
import com.gartero.breezevip.network.breeze.ShopInfo
import com.gartero.breezevip.network.breeze.ShopWaitingInfo
import com.gartero.breezevip.network.breeze.SimpleShopInfo
import com.gartero.breezevip.network.breeze.StoreDetail
import kotlin.jvm.JvmStatic

class RestaurantsRepository {
    companion object {
        private const val TAG = "RestaurantsRepository"

        /**
         * Volatile pairs with the unlocked read in getInstance so other threads never see a
         * half-built repository.
         */
        @Volatile
        private var instance: RestaurantsRepository? = null

        @JvmStatic
        fun getInstance(): RestaurantsRepository =
            instance ?: synchronized(this) {
                // Checked again under the lock because another thread may have created the
                // instance between the first read and entering synchronized.
                instance ?: RestaurantsRepository().also { instance = it }
            }
    }

    private val apiManager: BreezeApiManager by lazy {
        BreezeApiManager.getInstance()
    }

    suspend fun getCuisines(): Cuisines? {
        return apiManager.getCuisines()
    }
    suspend fun getBranchesCanWaitingAndBooking(): BranchCanWaitingAndBooking? {
        return apiManager.getBranchesCanWaitingAndBooking()
    }
    /**
     * All filters travel as strings, so date and people must already be in the form the manager
     * expects; nothing is parsed or validated here.
     */
    suspend fun getRestaurants(
        branchId: String,
        date: String,
        people: String,
        categoryId: String,
    ): RestaurantInfo? {
        return apiManager.getRestaurants(branchId, date, people, categoryId)
    }
    suspend fun getShopInfo(storeId: String): ShopInfo? {
        return apiManager.getShopInfo(storeId)
    }
    suspend fun getStoreDetail(branchId: String, storeId: String): StoreDetail? {
        return apiManager.getStoreDetail(branchId, storeId)
    }
    /**
     * peopleCount is an Int here, unlike the people string taken by getRestaurants.
     */
    suspend fun getShopWaitInfo(storeId: String, peopleCount: Int, date: String): ShopWaitingInfo? {
        return apiManager.getShopWaitInfo(storeId, peopleCount, date)
    }
    suspend fun getShopBookingInfo(storeId: String, peopleCount: Int, date: String): ShopBookingInfo? {
        return apiManager.getShopBookingInfo(storeId, peopleCount, date)
    }
    suspend fun getSimpleShopInfo(storeId: String): SimpleShopInfo? {
        return apiManager.getSimpleShopInfo(storeId)
    }
    /**
     * Takes no date: a waiting entry carries only party size and note, while createBooking also
     * needs dateTime.
     */
    suspend fun createWaiting(
        storeId: String,
        peopleCount: Int,
        note: String
    ): CreateWaitingResponse? {
        return apiManager.createWaiting(
            storeId,
            peopleCount,
            note
        )
    }
    suspend fun createBooking(
        storeId: String,
        peopleCount: Int,
        dateTime: String,
        note: String
    ): CreateBookingResponse? {
        return apiManager.createBooking(
            storeId ,
            peopleCount ,
            dateTime ,
            note
        )
    }
    /**
     * Takes no arguments, so the manager alone decides whose history comes back.
     */
    suspend fun getWaitingAndBookingOrderHistory(): OrderHistory?{
        return apiManager.getWaitingAndBookingOrderHistory()
    }
}

/*
 * Process-wide singleton that forwards branch and shop queries to BreezeApiManager as suspend
 * calls and returns their possibly-null responses unchanged.
 */
package com.gartero.breezevip.takeout

import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.breeze.DiningBranch
import com.gartero.breezevip.network.breeze.DiningShopResponse

class TakeOutRepository {

    companion object {
        private const val TAG = "TakeOutRepository"

        @Volatile
        private var instance: TakeOutRepository? = null

        @JvmStatic
        fun getInstance(): TakeOutRepository {
            // Double-checked locking on a @Volatile field makes concurrent first calls share a
            // single instance.
            return instance ?: synchronized(this) {
                instance ?: TakeOutRepository().also { instance = it }
            }
        }
    }

    /**
     * Resolved on first use rather than at construction.
     */
    private val apiManager by lazy { BreezeApiManager.getInstance() }

    suspend fun getDiningBranch(): DiningBranch? {
        return apiManager.getDiningBranch()
    }

    suspend fun getDiningBranchShop(branchId: String): DiningShopResponse? {
        return apiManager.getDiningBranchShop(branchId)
    }

}

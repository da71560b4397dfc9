/*
 * Gives navigation screens one shared entry point for pop-up news, categories and inbox calls. One
 * instance is created on first use by getInstance. Each suspend method forwards its arguments to
 * the BreezeApiManager singleton and returns that manager's result unchanged, null included.
 */
package com.gartero.breezevip.repository

import com.gartero.breezevip.network.AddPopNewsCountResponse
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.CategoryResponse
import com.gartero.breezevip.network.ChangeInboxStatusResponse
import com.gartero.breezevip.network.InboxDetailResponse
import com.gartero.breezevip.network.InboxListResponse
import com.gartero.breezevip.network.PopNewsResponse
import com.gartero.breezevip.network.request.ChangeInboxStatusRequest
import kotlin.jvm.JvmStatic

class NavigationRepository {

    companion object {
        /**
         * Volatile so a thread reading instance outside the lock sees a fully built object, which
         * the unlocked first check in getInstance relies on.
         */
        @Volatile
        private var instance: NavigationRepository? = null

        @JvmStatic
        fun getInstance(): NavigationRepository =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a repository.
                instance ?: NavigationRepository().also { instance = it }
            }
    }

    private val apiManager: BreezeApiManager by lazy {
        BreezeApiManager.getInstance()
    }

    suspend fun getPopNews(): PopNewsResponse? {
        return apiManager.getPopNews()
    }

    suspend fun addPopNewsCount(id: Int): AddPopNewsCountResponse? {
        return apiManager.addPopNewsCount(id)
    }

    suspend fun getCategory(): CategoryResponse? {
        return apiManager.getCategory()
    }

    suspend fun getInboxList(): InboxListResponse? {
        return apiManager.getNavigationInboxList()
    }

    suspend fun getInboxDetail(uuid: String): InboxDetailResponse? {
        return apiManager.getInboxDetail(uuid)
    }

    suspend fun getInboxPushDetail(uuid: String): InboxDetailResponse? {
        return apiManager.getInboxPushDetail(uuid)
    }

    suspend fun changeInboxStatus(request: ChangeInboxStatusRequest): ChangeInboxStatusResponse? {
        return apiManager.changeInboxStatus(request)
    }
}

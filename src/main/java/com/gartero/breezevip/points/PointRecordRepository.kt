/*
 * Fetches point records from the API manager, behind one instance cached in the companion object.
 */
package com.gartero.breezevip.points

import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.MemberResponse

import kotlin.jvm.JvmStatic

class PointRecordRepository {
    /**
     * The API manager is looked up on first use, not at construction.
     */
    private val apiManager: BreezeApiManager by lazy { BreezeApiManager.getInstance() }

    suspend fun getPointsRecord(queryData: Int): MemberResponse.PointRecord? =
        apiManager.getPointRecord(queryData)

    companion object {

        private var instance: PointRecordRepository? = null

        // Returns the cached instance when set; otherwise builds one inside a lock on the
        // companion and stores it.
        @JvmStatic
        fun getInstance() =
            instance ?: synchronized(this) {
                PointRecordRepository()
                    .also { instance = it }
            }

    }

}

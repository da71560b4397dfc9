/*
 * Room access to the branch table: a suspending bulk insert, and a LiveData read of every row that
 * re-emits when the table changes.
 */
package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gartero.breezevip.database.entity.Branch

@Dao
interface BranchDao {
    /**
     * A branch whose id already exists is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<Branch>)

    @Query("SELECT * FROM branch")
    fun getAll(): LiveData<List<Branch>>
}

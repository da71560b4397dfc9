/*
 * Room access to branch_translation: a suspending bulk insert and a one-shot suspending read of
 * all rows, with no LiveData.
 */
package com.gartero.breezevip.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gartero.breezevip.database.entity.BranchTranslation

@Dao
interface BranchTranslationDao {
    /**
     * A row that repeats both branch_id and locale replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<BranchTranslation>)

    @Query("SELECT * FROM branch_translation")
    suspend fun getAll(): List<BranchTranslation>
}

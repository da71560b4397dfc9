/*
 * Room access to country codes, stored in the county_code table: a blocking bulk insert and an
 * observable read of all rows.
 */
package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gartero.breezevip.database.entity.CountryCode

@Dao
interface CountryCodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<CountryCode>)

    @Query("SELECT * FROM county_code")
    fun getAll(): LiveData<List<CountryCode>>
}

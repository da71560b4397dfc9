/*
 * Room access to the user table; both reads return the first row the query yields, or null, one as
 * LiveData and one as a blocking call.
 */
package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.gartero.breezevip.database.entity.User

@Dao
interface UserDao {
    /**
     * Replaces a stored user with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    @Update
    fun update(user: User)

    @Query("SELECT * FROM user")
    fun getUserWithLiveData(): LiveData<User?>

    @Query("SELECT * FROM user")
    fun getUser(): User?

    @Delete
    fun delete(user: User)
}

/*
 * Room access to inbox messages; a message belongs to a group when its msg_type equals the id of
 * an inbox_type row with that group_id. The LiveData reads skip rows flagged is_deleted and
 * re-emit when the tables change. The point lookup and the sync read run once instead. Writes mark
 * one message read, replace or update rows, or clear the whole table.
 */
package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import com.gartero.breezevip.database.entity.Inbox
import com.gartero.breezevip.database.entity.InboxWithInboxType

@Dao
interface InboxDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Inbox>)

    /**
     * Sets only the read flag; a msg_id with no matching row changes nothing.
     */
    @Query("UPDATE inbox " +
            "SET is_read = 1 " +
            "WHERE msg_id = :msgId"
    )
    suspend fun read(msgId: String)

    /**
     * Rows are matched by primary key; rows not already stored are skipped, not inserted.
     */
    @Update
    fun update(list: List<Inbox>)

    /**
     * Both filters must hold: the type has to belong to the group and also appear in types, so an
     * empty types list yields no rows.
     */
    @Query("SELECT * FROM inbox WHERE msg_type IN (SELECT id FROM inbox_type WHERE group_id = :groupId) AND msg_type IN (:types) AND is_deleted = 0")
    fun getInbox(groupId: Int, types: List<String>): LiveData<List<InboxWithInboxType>>

    /**
     * Runs SQL built by the caller; observedEntities makes the LiveData refresh whenever inbox
     * changes.
     */
    @RawQuery(observedEntities = [Inbox::class])
    fun query(query: SupportSQLiteQuery) : LiveData<List<Inbox>>

    @Query("SELECT * FROM inbox WHERE msg_id = :msgId")
    suspend fun getInbox(msgId: String) : Inbox?

    @Query("SELECT * FROM inbox WHERE msg_type IN (SELECT id FROM inbox_type WHERE group_id = :groupId) AND is_deleted = 0 ORDER BY created_at DESC")
    fun getAllInbox(groupId: Int): LiveData<List<InboxWithInboxType>>

    /**
     * Counts unread messages across all groups; the overload below limits the count to one group.
     */
    @Query("SELECT COUNT(*) FROM inbox WHERE is_read = 0 AND is_deleted = 0")
    fun getUnreadCount(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM inbox WHERE msg_type IN (SELECT id FROM inbox_type WHERE group_id = :groupId) AND is_read = 0 AND is_deleted = 0")
    fun getUnreadCount(groupId: Int): LiveData<Int>

    /**
     * Blocking call, so it must run off the main thread; updated_at is compared as the stored Long.
     * Every row changed since the last sync is returned, read or not: the caller sorts them by state.
     */
    @Query("SELECT * FROM inbox WHERE updated_at > :syncTime")
    fun getNotUpdateRecord(syncTime: Long): List<Inbox>

    /**
     * Unlike getInbox, the group is not checked, only the listed types.
     */
    @Query("SELECT * FROM inbox WHERE msg_type IN (:types) AND is_deleted = 0 ORDER BY created_at DESC")
    fun queryWithType(types: List<String>): LiveData<List<InboxWithInboxType>>

    @Query("DELETE FROM inbox")
    suspend fun deleteAll()
}

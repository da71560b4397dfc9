/*
 * Keeps the local inbox and inbox-type tables in step with the server and forwards the user's read
 * and delete changes. syncInbox uploads locally changed rows, then fetches three server lists in
 * parallel into the member lists, and if the main list arrived it wipes the inbox table and has
 * handelInboxList write the member lists back in. Those lists are shared state between the two
 * methods, and syncMutex keeps two syncs from filling them at once. The per-item methods write to
 * the DAO first, then start an upload that runs without being awaited.
 */
package com.gartero.breezevip.inbox

import androidx.lifecycle.LiveData
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.database.dao.InboxDao
import com.gartero.breezevip.database.dao.InboxTypeDao
import com.gartero.breezevip.database.entity.Inbox
import com.gartero.breezevip.database.entity.InboxType
import com.gartero.breezevip.database.entity.InboxWithInboxType
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.request.ChangeInboxStatusRequest
import com.gartero.breezevip.network.vo.Timestamp
import com.gartero.breezevip.util.SharedPreferenceUtil
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InboxRepository(
    private val inboxDao: InboxDao,
    private val inboxTypeDao: InboxTypeDao
) {
    private val apiManager by lazy { BreezeApiManager.getInstance() }
    /**
     * The old lists come from getInboxList (types with groupId other than 1, and items whose type
     * is not a group-1 type); the new lists come from the category and navigation calls and hold
     * the group-1 content.
     */
    private val oldInboxList = mutableListOf<Inbox>()
    private val newInboxList = mutableListOf<Inbox>()
    private val newTypeList = mutableListOf<InboxType>()
    private val oldTypeList = mutableListOf<InboxType>()
    /**
     * Only syncInbox takes this lock; the read and delete methods below do not.
     */
    private val syncMutex = Mutex()

    fun getTypesByGroup(groupId: Int): LiveData<List<InboxType>> {
        return inboxTypeDao.getTypesByGroup(groupId)
    }

    fun getType(type: String): LiveData<InboxType?> {
        return inboxTypeDao.getType(type)
    }

    fun getUnreadCount(): LiveData<Int> {
        return inboxDao.getUnreadCount()
    }

    fun getUnreadCount(groupId: Int): LiveData<Int> {
        return inboxDao.getUnreadCount(groupId)
    }

    /**
     * Database Manager
     */
    suspend fun syncInbox() {
        syncMutex.withLock {
        val context = BreezeVIP.getContext()
        val lastUpdatedAt = SharedPreferenceUtil.getInboxSyncDate(context)
        // Each row falls into exactly one of read/unread and one of delete/undelete, so it is sent
        // twice: a row with isRead true and isDeleted false goes into both readList and
        // undeleteList.
        val unsyncedRecords = inboxDao.getNotUpdateRecord(lastUpdatedAt)
        val readList = unsyncedRecords.filter { it.isRead }
        val unreadList = unsyncedRecords.filter { !it.isRead }
        val deleteList = unsyncedRecords.filter { it.isDeleted }
        val undeleteList = unsyncedRecords.filter { !it.isDeleted }

        // The unsynced rows were already read into memory, and those copies are uploaded in
        // parallel.
        var listFetched = false
        coroutineScope {
            listOf(
                async { apiManager.setInboxList("read", readList) },
                async { apiManager.setInboxList("unread", unreadList) },
                async { apiManager.setInboxList("delete", deleteList) },
                async { apiManager.setInboxList("undelete", undeleteList) }
            ).awaitAll()

            listOf(
                async {
                    apiManager.getInboxList()?.let { responseVO ->
                        listFetched = true
                        // The group-1 type ids from this response decide what is dropped: if a
                        // type "A" has groupId 1, every item of type "A" is left out here, and
                        // group-1 items come only from getNavigationInboxList.
                        val newsTypes = responseVO.types?.filter { it.groupId == 1 } ?: emptyList()
                        oldInboxList.clear()
                        oldTypeList.clear()
                        oldTypeList.addAll(responseVO.types?.filter { it.groupId != 1 } ?: emptyList())
                        // Keep only items whose type is not one of the news types
                        oldInboxList.addAll(responseVO.lists?.filter { newsTypes.none { newsType -> newsType.id == it.type } } ?: emptyList())
                        // The next sync sends local rows updated after this server time. It is
                        // stored only when the list call returned one (an error answer has none).
                        responseVO.syncDatetime?.let { SharedPreferenceUtil.setInboxSyncDate(BreezeVIP.getContext(), it.time) }
                    }
                },
                async {
                    apiManager.getCategory()?.data?.let { data ->
                        newTypeList.clear()
                        // This entry with an empty id goes first; getInbox treats any empty type
                        // string as a request for the whole group.
                        newTypeList.add(InboxType("", BreezeVIP.getContext().getString(R.string.all_news), groupId = 1))
                        newTypeList.addAll(data.map { it.transform() })
                    }
                },
                async {
                    apiManager.getNavigationInboxList()?.data?.let { data ->
                        newInboxList.clear()
                        newInboxList.addAll(data.map { it.transform() })
                    }
                }
            ).awaitAll()

            // Runs after all three fetches. If the inbox list fetch returned null, nothing is
            // written and the local inbox is kept. If another fetch returned null, its list keeps
            // the contents from the previous sync, because the lists are cleared only inside each let.
            if (listFetched) {
                // The inbox table is cleared before the member lists are written, while
                // handelInboxList clears the type table itself.
                inboxDao.deleteAll()
                handelInboxList()
            }
        }
        }
    }

    /**
     * Types are written before items. Types come out as group-1 types then the rest; items come
     * out as the old list then the navigation list. If a fetch returned null, the matching lists
     * hold the previous sync's data.
     */
    private fun handelInboxList() {
        mutableListOf<InboxType>().apply {
            addAll(newTypeList)
            addAll(oldTypeList)
        }.also {
            inboxTypeDao.deleteAll()
            inboxTypeDao.insertAll(it)
        }
        mutableListOf<Inbox>().apply {
            addAll(oldInboxList)
            addAll(newInboxList)
        }.also {
            inboxDao.insertAll(it)
        }
    }

    fun getInbox(groupId: Int, types: List<String>): LiveData<List<InboxWithInboxType>> {
        // For example, types ["", "x"] returns every item of the group, not just type "x".
        val isAll = types.any { it.isEmpty() }
        return if (isAll) inboxDao.getAllInbox(groupId) else inboxDao.getInbox(groupId, types)
    }

    fun getInboxByTypes(types: List<String>): LiveData<List<InboxWithInboxType>> {
        return inboxDao.queryWithType(types)
    }


    /**
     * The row is read again after marking it, so the uploaded copy carries the stored state; if no
     * row has this id, nothing is sent.
     */
    suspend fun readInbox(msgId: String) {
        inboxDao.read(msgId)
        inboxDao.getInbox(msgId)?.let {
            setInboxList("read", listOf(it))
        }
    }

    /**
     * The flag and updatedAt are set on the caller's own objects before they are saved. Group 1
     * goes through changeInboxStatus with ids only; any other group, null included, sends the full
     * rows with setInboxList.
     */
    suspend fun readInboxList(groupId: Int?, list: List<Inbox>) {
        list.forEach {
            it.isRead = true
            it.updatedAt = Timestamp(Date())
        }
        inboxDao.update(list)
        when (groupId) {
            1 -> {
                changeInboxStatus(true, list)
            }
            else -> setInboxList("read", list)
        }
    }

    /**
     * Mirrors readInboxList with isRead set to false and the "unread" action.
     */
    suspend fun unreadInboxList(groupId: Int?, list: List<Inbox>) {
        list.forEach {
            it.isRead = false
            it.updatedAt = Timestamp(Date())
        }
        inboxDao.update(list)
        when (groupId) {
            1 -> {
                changeInboxStatus(false, list)
            }
            else -> setInboxList("unread", list)
        }
    }

    /**
     * Unlike read and unread, there is no group branch here: every list goes through setInboxList.
     */
    suspend fun deleteInboxList(list: List<Inbox>) {
        list.forEach {
            it.isDeleted = true
            it.updatedAt = Timestamp(Date())
        }
        inboxDao.update(list)
        setInboxList("delete", list)
    }

    suspend fun undeleteInboxList(list: List<Inbox>) {
        list.forEach {
            it.isDeleted = false
            it.updatedAt = Timestamp(Date())
        }
        inboxDao.update(list)
        setInboxList("undelete", list)
    }


    /**
     * Api Manager
     */
    private suspend fun setInboxList(action: String, inboxList: List<Inbox>) {
        // Starts in a new IO scope and returns at once, so the caller resumes before the upload
        // ends and the upload's exceptions do not reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            apiManager.setInboxList(action, inboxList)
        }
    }

    private suspend fun changeInboxStatus(isRead: Boolean, inboxList: List<Inbox>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only the message ids and the target read state are sent, not the rows.
            val msgIds = inboxList.map { it.id }
            val request = ChangeInboxStatusRequest(msgIds, isRead)
            apiManager.changeInboxStatus(request)
        }
    }

    companion object {
        private val TAG = InboxRepository::class.java.simpleName

        /**
         * Built on first access from the AppDatabase DAOs, then reused for every later access.
         */
        val instances: InboxRepository by lazy {
            InboxRepository(
                AppDatabase.getInstance(BreezeVIP.getsInstance()).inboxDao(),
                AppDatabase.getInstance(BreezeVIP.getsInstance()).inboxTypeDao()
            )
        }
    }
}

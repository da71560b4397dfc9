package com.gartero.breezevip.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gartero.breezevip.database.entity.Inbox
import com.gartero.breezevip.database.entity.InboxType
import com.gartero.breezevip.database.entity.InboxWithInboxType
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.news.vo.BranchTag
import com.gartero.breezevip.repository.BreezeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

const val TASK_INBOX_DELETE = "task_inbox_delete"
const val TASK_INBOX_UNDELETE = "task_inbox_undelete"
const val TASK_INBOX_READ = "task_inbox_read"
const val TASK_INBOX_UNREAD = "task_inbox_unread"

/**
 * Group ids must stay distinct, or two groups could not be told apart.
 */
const val GROUP_ANNOUNCEMENT = 1
const val GROUP_EVENT = 2
const val GROUP_TRANSACTION = 3

/**
 * The state of the inbox screen, shared by the activity, its three pages and the detail dialog.
 * Status changes go through InboxRepository, which updates Room and reports them to the server.
 */
class InboxViewModel : ViewModel() {
    private val repository: InboxRepository by lazy { InboxRepository.instances }
    private val job = Job()
    /**
     * Work runs off the main thread, so LiveData is updated with postValue.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val selectMode = MutableLiveData(false)
    private val queryTypes = HashMap<Int, MutableLiveData<List<String>>>()
    private val selectedItems = ArrayList<InboxWithInboxType>()
    private var type: String? = null

    // rows of the last read and delete, restored by undo()
    private var lastRead: List<InboxWithInboxType> = emptyList()
    private var lastDeleted: List<Inbox> = emptyList()

    val spinner = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    /**
     * Finished status changes, tagged with one of the TASK_INBOX_* names.
     */
    val task = MutableLiveData<Resource<String>>()
    val targetGroup = MutableLiveData<Int>()

    /**
     * The type asked for by a deep link or an opened message; a page uses it as its filter when
     * set.
     */
    val targetType: String?
        get() = type

    fun setTargetType(type: String) {
        this.type = type
    }

    fun isSelectMode(): LiveData<Boolean> = selectMode

    /**
     * Leaving select mode drops the selection.
     */
    fun setSelectMode(selectMode: Boolean) {
        if (!selectMode) cleanAll()
        this.selectMode.value = selectMode
    }

    fun getTypes(groupId: Int): LiveData<List<InboxType>> = repository.getTypesByGroup(groupId)

    fun getType(type: String): LiveData<InboxType?> = repository.getType(type)

    fun getUnreadCount(groupId: Int): LiveData<Int> = repository.getUnreadCount(groupId)

    /**
     * The type ids a page filters by, one holder per group.
     */
    fun getQueryType(inboxGroup: InboxFragmentType): MutableLiveData<List<String>> =
        queryTypes.getOrPut(inboxGroup.groupId) { MutableLiveData() }

    /**
     * The messages of a page, queried again whenever its filter changes.
     */
    fun getResponseLiveData(inboxGroup: InboxFragmentType): LiveData<List<InboxWithInboxType>> =
        Transformations.switchMap(getQueryType(inboxGroup)) { types ->
            repository.getInbox(inboxGroup.groupId, types)
        }

    /**
     * The messages of the given types, each with the chips of its branches.
     */
    fun getInboxListByType(types: ArrayList<String>): LiveData<List<InboxWithInboxType>> =
        Transformations.map(repository.getInboxByTypes(types)) { list ->
            val branchMap = BreezeRepository.getInstance().branchMap
            list.onEach { item ->
                item.branchTags = item.inbox.branchId?.split(",")
                    ?.mapNotNull { branchMap[it.trim()] }
                    ?.mapTo(ArrayList()) { BranchTag(it.id, it.transName) } ?: arrayListOf()
            }
        }

    fun selectInboxItem(item: InboxWithInboxType) {
        if (selectedItems.none { it.inbox.id == item.inbox.id }) selectedItems.add(item)
    }

    fun unselectInboxItem(item: InboxWithInboxType) {
        selectedItems.removeAll { it.inbox.id == item.inbox.id }
    }

    fun selectAll(items: ArrayList<InboxWithInboxType>) {
        selectedItems.clear()
        selectedItems.addAll(items)
    }

    /**
     * Clears the selection, including the flags the pages draw their checkboxes from.
     */
    fun cleanAll() {
        selectedItems.forEach { it.selected = false }
        selectedItems.clear()
    }

    /**
     * Marks one message read, as when it is opened.
     */
    fun read(item: InboxWithInboxType) {
        scope(null) {
            repository.readInboxList(item.type?.groupId, listOf(item.inbox))
        }
    }

    fun delete(inbox: Inbox) {
        lastDeleted = listOf(inbox)
        scope(TASK_INBOX_DELETE) {
            repository.deleteInboxList(listOf(inbox))
        }
    }

    fun readSelected() {
        val items = ArrayList(selectedItems)
        lastRead = items
        scope(TASK_INBOX_READ) {
            items.groupBy { it.type?.groupId }.forEach { (groupId, list) ->
                repository.readInboxList(groupId, list.map { it.inbox })
            }
        }
    }

    fun deleteSelected() {
        val items = selectedItems.map { it.inbox }
        lastDeleted = items
        scope(TASK_INBOX_DELETE) {
            repository.deleteInboxList(items)
        }
    }

    /**
     * Reverts the last change of the given task: read rows become unread, deleted rows come back.
     */
    fun undo(taskName: String) {
        when (taskName) {
            TASK_INBOX_READ -> scope(TASK_INBOX_UNREAD) {
                lastRead.groupBy { it.type?.groupId }.forEach { (groupId, list) ->
                    repository.unreadInboxList(groupId, list.map { it.inbox })
                }
            }
            TASK_INBOX_DELETE -> scope(TASK_INBOX_UNDELETE) {
                repository.undeleteInboxList(lastDeleted)
            }
        }
    }

    /**
     * Downloads the inbox again; the pages follow the database.
     */
    fun refresh() {
        scope(null) {
            repository.syncInbox()
        }
    }

    /**
     * Shows the spinner while the block runs; a failure posts its message to errorMsg. A named
     * task also reports its result to task.
     */
    private fun scope(taskName: String?, block: suspend () -> Unit) = scope.launch {
        try {
            spinner.postValue(true)
            block()
            taskName?.let { task.postValue(Resource.success(it)) }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.postValue(e.message)
            taskName?.let { task.postValue(Resource.error(it, e.message)) }
        } finally {
            spinner.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}

package com.gartero.breezevip.database.entity

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.gartero.breezevip.news.vo.BranchTag

import java.util.ArrayList

/**
 * An inbox row with its type found by matching msg_type to inbox_type.id. type is null when no such
 * row exists.
 */
data class InboxWithInboxType(
    @Embedded
    val inbox: Inbox,
    @Relation(
        parentColumn = "msg_type",
        entityColumn = "id"
    )
    val type: InboxType?,
) {
    /**
     * Kept in memory only, and starts unselected, unlike InboxType.
     */
    @Ignore
    var selected = false

    @Ignore
    var branchTags: ArrayList<BranchTag> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        return if (other is InboxWithInboxType) {
            inbox == other.inbox &&
                    type == other.type &&
                    selected == other.selected
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = inbox.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}

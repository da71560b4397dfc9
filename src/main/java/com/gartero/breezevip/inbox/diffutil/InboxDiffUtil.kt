/*
 * Tells a RecyclerView diff which inbox rows are the same row and which need redrawing, so a new
 * inbox list can be applied as moves and changes instead of a full reload.
 */
package com.gartero.breezevip.inbox.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.gartero.breezevip.database.entity.InboxWithInboxType

/**
 * Rows are matched by the message uiid; contents use InboxWithInboxType's equals.
 */
class InboxDiffUtil : DiffUtil.ItemCallback<InboxWithInboxType>() {
    override fun areItemsTheSame(oldItem: InboxWithInboxType, newItem: InboxWithInboxType): Boolean {
        // Only the inbox id is compared, so a row whose other fields change keeps its place and is
        // rebound rather than removed and inserted again.
        return oldItem.inbox.id == newItem.inbox.id
    }

    override fun areContentsTheSame(oldItem: InboxWithInboxType, newItem: InboxWithInboxType): Boolean {
        return oldItem == newItem
    }
}

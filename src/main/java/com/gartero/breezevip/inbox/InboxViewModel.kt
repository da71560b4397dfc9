package com.gartero.breezevip.inbox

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

package com.gartero.breezevip.register

/**
 * Task names sent as result data, matched by the activity to pick the next step.
 */
const val TASK_UPDATE_PREFER_BRANCH = "task_update_prefer_branch"
const val TASK_UPDATE_USER_DETAIL = "task_update_user_detail"

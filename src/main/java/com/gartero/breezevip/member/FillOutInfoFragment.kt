package com.gartero.breezevip.member

/**
 * Action keys telling the area picker dialog from the city picker dialog.
 */
const val DIALOG_ACTION_AREA = "dialog_action_area"
const val DIALOG_ACTION_CITY = "dialog_action_city"

package com.gartero.breezevip.register

/**
 * Fragment tags that tell the remind, city and area dialogs apart.
 */
const val TAG_DIALOG_REMIND = "tag_dialog_remind"
const val TAG_DIALOG_CITY = "tag_dialog_city"
const val TAG_DIALOG_AREA = "tag_dialog_area"

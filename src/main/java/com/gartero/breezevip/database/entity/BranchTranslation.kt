/*
 * Room entity holding one branch's name, address and opening hours in one locale, keyed by
 * branch_id and locale together.
 */
package com.gartero.breezevip.database.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "branch_translation",
    indices = [Index(value = ["branch_id"])],
    primaryKeys = ["branch_id", "locale"]
)
data class BranchTranslation(
    val branch_id: String,
    val locale: String,
    val name: String,
    val address: String?,
    val address_alias: String?,
    val opening_hours: String?
){

    companion object {

        /**
         * The index name follows Room's index_<table>_<column> default, and the table SQL matches
         * the entity's columns and composite key in order.
         */
        const val CREATE_INDEX = "CREATE INDEX IF NOT EXISTS `index_branch_translation_branch_id` ON `branch_translation` (`branch_id`)"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `branch_translation` (`branch_id` TEXT NOT NULL, `locale` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `address_alias` TEXT, `opening_hours` TEXT, PRIMARY KEY(`branch_id`, `locale`))"
        const val DROP_TABLE = "DROP TABLE IF EXISTS `branch_translation`"
    }
}

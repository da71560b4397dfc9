/*
 * Defines the Room database at schema version 11 over nine entity classes, exposes seven DAOs, and
 * hands out one shared instance through getInstance. The companion holds a chain of migrations,
 * one for each step from version 1 to 11. When Room opens an older file it runs them in order, so
 * a file at version 3 goes through 3→4 and then every step up to 10→11. Several steps drop and
 * recreate tables, so upgrading clears the rows already stored in those tables.
 */
package com.gartero.breezevip.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gartero.breezevip.database.dao.BranchDao
import com.gartero.breezevip.database.dao.BranchTranslationDao
import com.gartero.breezevip.database.dao.ConfigsDao
import com.gartero.breezevip.database.dao.CountryCodeDao
import com.gartero.breezevip.database.dao.InboxDao
import com.gartero.breezevip.database.dao.InboxTypeDao
import com.gartero.breezevip.database.dao.UserDao
import com.gartero.breezevip.database.converterw.TimestampConverter
import com.gartero.breezevip.database.entity.*

@Database(
    entities = [User::class, News::class, NewsReadState::class, CountryCode::class, Inbox::class, InboxType::class, Configs::class, Branch::class, BranchTranslation::class],
    version = 11
)
/**
 * Registering the converter on the database class lets Room use it for every entity and DAO
 * declared here.
 */
@TypeConverters(TimestampConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun countryCodeDao(): CountryCodeDao

    abstract fun inboxDao(): InboxDao

    abstract fun inboxTypeDao(): InboxTypeDao

    abstract fun configsDao(): ConfigsDao

    abstract fun branchDao(): BranchDao

    abstract fun branchTranslationDao(): BranchTranslationDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked read in getInstance, so
         * other threads skip building a second database.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The IF NOT EXISTS form makes each create step a no-op when the table is already present.
         * Room checks the resulting schema against the entities after migrating and throws if they
         * differ, so this SQL must match the entity definitions exactly.
         */
        private val migration_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `county_code` (`phone_code` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`phone_code`))"
                )
            }
        }


        /**
         * news_read_state is keyed by news_id, so each news item has at most one read-state row.
         */
        private val migration_2_to_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER NOT NULL, `type` INTEGER, `title` TEXT, `content` TEXT, `thumb` TEXT, `cover` TEXT, `expire` INTEGER NOT NULL, `start` INTEGER NOT NULL, `branch_id` TEXT, `sort_num` INTEGER NOT NULL, `link` TEXT, PRIMARY KEY(`id`))"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `news_read_state` (`news_id` INTEGER NOT NULL, `is_read` INTEGER, PRIMARY KEY(`news_id`))"
                )
            }
        }


        /**
         * member_Id is the only NOT NULL column and the primary key, so each member has at most
         * one stored user row.
         */
        private val migration_3_to_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT, `name` TEXT, `phone` TEXT, `phone_code` TEXT, `is_taiwan` TEXT, `taiwan_id` TEXT, `passport_id` TEXT, `country` TEXT, `gender` TEXT, `birthday` TEXT, `address_code` TEXT, `address_county` TEXT, `address_district` TEXT, `address_string` TEXT, `email` TEXT, `prefer_branch` TEXT, `level` TEXT, `is_enabled` TEXT, `is_deductible` TEXT, `is_frozen` TEXT, `inv_barcode` TEXT, `member_Id` TEXT NOT NULL, PRIMARY KEY(`member_Id`))"
                )
            }
        }

        /**
         * configs has one row per target, since target is the primary key.
         */
        private val migration_4_to_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `configs` (`target` TEXT NOT NULL, `status` INTEGER NOT NULL, `image_url` TEXT, `link` TEXT, `ga` TEXT, `title` TEXT, `tag` TEXT, `sort` INTEGER, `action` TEXT, `fcm_token` INTEGER NOT NULL, PRIMARY KEY(`target`))"
                )
            }
        }

        /**
         * The DROP discards all stored config rows and removes whatever layout the table had
         * before. The table then ends up in exactly the shape below.
         */
        private val migration_5_to_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `configs`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `configs` (`target` TEXT NOT NULL, `status` INTEGER NOT NULL, `image_url` TEXT, `link` TEXT, `ga` TEXT, `title` TEXT, `tag` TEXT, `sort` INTEGER, `action` TEXT, `fcm_token` INTEGER NOT NULL, PRIMARY KEY(`target`))"
                )
            }
        }


        /**
         * The composite key allows at most one branch_translation row for each branch and locale
         * pair. The separate index serves lookups by branch_id alone and follows Room's
         * index_<table>_<column> naming, so schema validation accepts it.
         */
        private val migration_6_to_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `branch` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `telephone` TEXT, `address` TEXT, `addressAlias` TEXT, `openingHours` TEXT, `display` INTEGER, `preferStatus` INTEGER, `longitude` REAL, `latitude` REAL, `image` TEXT, `serviceUrl` TEXT, PRIMARY KEY(`id`))"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `branch_translation` (`branch_id` TEXT NOT NULL, `locale` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `address_alias` TEXT, `opening_hours` TEXT, PRIMARY KEY(`branch_id`, `locale`))"
                )
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_branch_translation_branch_id` ON `branch_translation` (`branch_id`)"
                )
            }
        }

        /**
         * IF EXISTS lets the drop of notification succeed on files that never had that table.
         */
        private val migration_7_to_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inbox` (`uiid` TEXT NOT NULL, `branch_id` TEXT, `msg_id` TEXT, `msg_tag` TEXT, `msg_type` TEXT, `msg_title` TEXT, `msg_content` TEXT, `msg_link` TEXT, `msg_thumb` TEXT, `msg_cover` TEXT, `sort_order` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_expired` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `btn_title` TEXT, PRIMARY KEY(`uiid`))"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inbox_type` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `img_url` TEXT, `group_id` INTEGER NOT NULL, `del` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
                database.execSQL("DROP TABLE IF EXISTS `notification`")
            }
        }

        private val migration_8_to_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreate the inbox and inbox_type tables with the current schema
                database.execSQL("DROP TABLE IF EXISTS `inbox`")
                // Without the preceding DROP, IF NOT EXISTS would keep any older inbox layout. The
                // drop also discards every stored message, including its read and deleted flags.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inbox` (`uiid` TEXT NOT NULL, `branch_id` TEXT, `msg_id` TEXT, `msg_tag` TEXT, `msg_type` TEXT, `msg_title` TEXT, `msg_content` TEXT, `msg_link` TEXT, `msg_thumb` TEXT, `msg_cover` TEXT, `sort_order` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_expired` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `btn_title` TEXT, PRIMARY KEY(`uiid`))"
                )

                database.execSQL("DROP TABLE IF EXISTS `inbox_type`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inbox_type` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `img_url` TEXT, `group_id` INTEGER NOT NULL, `del` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }


        /**
         * This is a second clear-and-recreate of configs with the same definition, so stored
         * config rows are lost again on this step.
         */
        private val migration_9_to_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `configs`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `configs` (`target` TEXT NOT NULL, `status` INTEGER NOT NULL, `image_url` TEXT, `link` TEXT, `ga` TEXT, `title` TEXT, `tag` TEXT, `sort` INTEGER, `action` TEXT, `fcm_token` INTEGER NOT NULL, PRIMARY KEY(`target`))"
                )
            }
        }


        /**
         * Dropping branch and branch_translation discards all stored branches and their
         * translations.
         */
        private val migration_10_to_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `branch`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `branch` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `telephone` TEXT, `address` TEXT, `addressAlias` TEXT, `openingHours` TEXT, `display` INTEGER, `preferStatus` INTEGER, `longitude` REAL, `latitude` REAL, `image` TEXT, `serviceUrl` TEXT, PRIMARY KEY(`id`))"
                )
                database.execSQL("DROP TABLE IF EXISTS `branch_translation`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `branch_translation` (`branch_id` TEXT NOT NULL, `locale` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `address_alias` TEXT, `opening_hours` TEXT, PRIMARY KEY(`branch_id`, `locale`))"
                )
                // SQLite removes a table's indices when the table is dropped, so the index has to
                // be created again after branch_translation is recreated.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_branch_translation_branch_id` ON `branch_translation` (`branch_id`)"
                )
            }
        }


        /**
         * Builds the database lazily with double-checked locking. Suppose two threads call this on
         * first launch and both see null at the first check. One takes the lock, builds the
         * database and stores it in instance. The other then takes the lock, finds instance set
         * through the elvis check and returns that same object. The builder sets no destructive
         * fallback, so opening a file whose version has no migration path throws. Raising the
         * schema version therefore needs a new Migration added to this chain.
         */
        fun getInstance(application: Application): AppDatabase {
            // Copying the volatile field into a local reads it only once on the fast path, where
            // no lock is held.
            var temp = instance
            if (temp == null) {
                temp = synchronized(this) {
                    // "breeze_db" is the database file name, and changing it would open a new,
                    // empty database.
                    instance ?: Room.databaseBuilder(
                        application.applicationContext,
                        AppDatabase::class.java,
                        "breeze_db"
                    )
                    .addMigrations(migration_1_to_2)
                    .addMigrations(migration_2_to_3)
                    .addMigrations(migration_3_to_4)
                    .addMigrations(migration_4_to_5)
                    .addMigrations(migration_5_to_6)
                    .addMigrations(migration_6_to_7)
                    .addMigrations(migration_7_to_8)
                    .addMigrations(migration_8_to_9)
                    .addMigrations(migration_9_to_10)
                    .addMigrations(migration_10_to_11)
                    .build()
                    .also { instance = it }
                }
            }
            // Every caller gets the same instance once it is set, because instance is never
            // cleared.
            return temp
        }
    }
}

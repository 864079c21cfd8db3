/*
 * Declares a Room database exposing a LocalStore accessor and a DatabaseMigration from version 1
 * to 2.
 */
package com.meldetor.appcompose.database

import androidx.room.RoomDatabase
import migration.DatabaseMigration
import app.store2.LocalStore

abstract class AppDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): LocalStore

    companion object {
        val MIGRATION_1_2 = DatabaseMigration(1, 2)
    }
}

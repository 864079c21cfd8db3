/*
 * Supplies Room with what it asks a database for: an open delegate built on this instance, an
 * invalidation tracker over the search_history table, empty auto-migration sets and a converter
 * map. The tracker is initialized only when handleOpen receives a connection. The LocalStore
 * accessor is created once and then shared.
 */
package com.meldetor.appcompose.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import database.openhelper.DatabaseOpenDelegate
import app.store2.LocalStore

class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first searchHistoryDao call and reused afterwards, so every caller shares one
   * LocalStore.
   */
  private val searchHistoryDaoLazy = lazy {
      LocalStore(this)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf(
        )

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Tracks only search_history, with no shadow or view tables mapped onto it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "search_history")
  }

  override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

  override fun clearAllTables() {
    // Empties search_history, the only table named here.
    super.performClear(false, "search_history")
  }

  /**
   * Runs when the database opens; starts tracking changes to search_history.
   */
  fun handleOpen(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return __autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val __typeConvertersMap = linkedMapOf<KClass<*>, List<KClass<*>>>()
    // LocalStore is listed with no converter classes required.
    __typeConvertersMap.put(LocalStore::class, emptyList())
    return __typeConvertersMap
  }

  override fun searchHistoryDao(): LocalStore = searchHistoryDaoLazy.value
}

/*
 * A concrete Room database whose only tracked and clearable table is media_plays. It declares no
 * auto migrations, no view or shadow tables and no type converters. It hands opening to
 * DatabaseOpenDelegate and builds its single DAO lazily.
 */
package com.qualarel.zumba.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.qualarel.zumba.database.dao.FenmeLioDbDao
import com.qualarel.zumba.database.dao.FenmeLioDbDao_Impl
import database.openhelper.DatabaseOpenDelegate
import kotlin.reflect.KClass

class FenmeLioDb_Impl : FenmeLioDb() {
  /**
   * Built on the first fenmeLioDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still build one instance.
   */
  @JvmField
  val fenmeLioDaoLazy = lazy { FenmeLioDbDao_Impl(this) }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // media_plays is the single table name given to the tracker, and it matches the one table
    // cleared in clearAllTables.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "media_plays")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return DatabaseOpenDelegate(this)
  }

  override fun clearAllTables() {
    super.performClear(false, "media_plays")
  }

  /**
   * Runs when the database opens; starts tracking changes to media_plays.
   */
  fun handleOpen(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return LinkedHashSet()
  }

  // Type converters required by each DAO
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // FenmeLioDbDao is mapped to an empty list, so it needs no type converters.
    map.put(FenmeLioDbDao::class, emptyList())
    return map
  }

  override fun fenmeLioDao(): FenmeLioDbDao {
    return fenmeLioDaoLazy.value as FenmeLioDbDao
  }
}

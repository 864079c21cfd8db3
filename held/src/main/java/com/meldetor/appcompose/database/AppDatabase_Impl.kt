package com.meldetor.appcompose.database

import e2.f_2
import app.db.n_2
import kotlin.reflect.KClass
import openhelper.AppDatabaseOpenDelegate
import app.store2.LocalStore
import store.LocalStore_Impl

class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on first call, then reused; default lazy locking keeps one instance.
   */
  private val searchHistoryDaoLazy = lazy {
      LocalStore_Impl(this)
  }

  /**
   * Ignores the given specs and always returns an empty list.
   */
  override fun d(autoMigrationSpecs: LinkedHashMap<Any, Any>):
      List<Any> = mutableListOf(
        )

  override fun e(): n_2 {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Both maps stay empty; only search_history is listed.
    return n_2(this, _shadowTablesMap, _viewTables,
        "search_history")
  }

  override fun f(): f_2 = AppDatabaseOpenDelegate(this)

  public override fun m(): Set<Class<out Any>> {
    val __autoMigrationSpecsSet = mutableSetOf<Class<out Any>>()
    return __autoMigrationSpecsSet
  }

  public override fun o(): LinkedHashMap<KClass<out Any>, List<Any>> {
    val __typeConvertersMap = linkedMapOf<KClass<out Any>, List<Any>>()
    __typeConvertersMap.put(LocalStore::class, emptyList())
    return __typeConvertersMap
  }

  override fun searchHistoryDao(): LocalStore = searchHistoryDaoLazy.value
}

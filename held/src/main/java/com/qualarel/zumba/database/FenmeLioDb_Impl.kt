package com.qualarel.zumba.database

import e2.f_2
import app.db.n_2
import app.compose.lambda.ActionLambda
import util.lazy.LazyFactory
import app.fenmelio.FenmeLioDbDao
import openhelper.MediaPlaysDbOpenDelegate
import kotlin.reflect.KClass

class FenmeLioDb_Impl : FenmeLioDb() {
  @JvmField
  val fenmeLioDaoLazy = LazyFactory.create(ActionLambda(this, 12))

  /**
   * No auto-migrations are returned.
   */
  override fun d(autoMigrationSpecs: LinkedHashMap<Any, Any>): List<Any> {
    return ArrayList()
  }

  override fun e(): n_2 {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // The only tracked table is "media_plays", with no shadow tables or views.
    return n_2(this, shadowTablesMap, viewTables, "media_plays")
  }

  override fun f(): f_2 {
    return MediaPlaysDbOpenDelegate(this)
  }

  override fun m(): Set<Any> {
    return LinkedHashSet()
  }

  // Type converters required by each DAO
  override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // An empty list here means this DAO needs no type converters.
    map.put(FenmeLioDbDao::class, emptyList())
    return map
  }

  override fun fenmeLioDao(): FenmeLioDbDao {
    // The cast is unchecked because the lazy value's type is not declared here.
    return fenmeLioDaoLazy.value as FenmeLioDbDao
  }
}

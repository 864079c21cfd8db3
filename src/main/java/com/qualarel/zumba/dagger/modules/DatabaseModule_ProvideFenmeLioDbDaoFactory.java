/*
 * Derives a FenmeLioDbDao from a FenmeLioDb by calling DatabaseModule.provideFenmeLioDbDao. The
 * database comes from a Provider that is read on each get. Whether the same database object is
 * returned each time depends on that Provider's binding, not on this class.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.database.FenmeLioDb;
import com.qualarel.zumba.database.dao.FenmeLioDbDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFenmeLioDbDaoFactory implements Factory<FenmeLioDbDao> {
  private final DatabaseModule module;

  private final Provider<FenmeLioDb> fenmeLioDbProvider;

  public DatabaseModule_ProvideFenmeLioDbDaoFactory(DatabaseModule module,
      Provider<FenmeLioDb> fenmeLioDbProvider) {
    this.module = module;
    this.fenmeLioDbProvider = fenmeLioDbProvider;
  }

  @Override
  public FenmeLioDbDao get() {
    return provideFenmeLioDbDao(module, fenmeLioDbProvider.get());
  }

  public static DatabaseModule_ProvideFenmeLioDbDaoFactory create(DatabaseModule module,
      Provider<FenmeLioDb> fenmeLioDbProvider) {
    return new DatabaseModule_ProvideFenmeLioDbDaoFactory(module, fenmeLioDbProvider);
  }

  public static FenmeLioDbDao provideFenmeLioDbDao(DatabaseModule instance,
      FenmeLioDb fenmeLioDb) {
    // Null DAO results throw NullPointerException instead of reaching injection sites.
    return Preconditions.checkNotNull(instance.provideFenmeLioDbDao(fenmeLioDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}

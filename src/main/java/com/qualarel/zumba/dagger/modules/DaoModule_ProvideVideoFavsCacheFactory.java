/*
 * Supplies a FavoritesCache through DaoModule.provideVideoFavsCache each time get runs, holding
 * only the module and keeping no result.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dao.favorite.FavoritesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvideVideoFavsCacheFactory implements Factory<FavoritesCache> {
  private final DaoModule module;

  public DaoModule_ProvideVideoFavsCacheFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public FavoritesCache get() {
    return provideVideoFavsCache(module);
  }

  public static DaoModule_ProvideVideoFavsCacheFactory create(DaoModule module) {
    return new DaoModule_ProvideVideoFavsCacheFactory(module);
  }

  public static FavoritesCache provideVideoFavsCache(DaoModule instance) {
    // It has the same FavoritesCache type as the music factory, but this path always calls the
    // video provider method, and a null return throws.
    return Preconditions.checkNotNull(instance.provideVideoFavsCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a FavoritesCache from DaoModule.provideMusicFavsCache on every get. It takes no inputs
 * besides the module and does no caching in this class.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dao.favorite.FavoritesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvideMusicFavsCacheFactory implements Factory<FavoritesCache> {
  private final DaoModule module;

  public DaoModule_ProvideMusicFavsCacheFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public FavoritesCache get() {
    return provideMusicFavsCache(module);
  }

  public static DaoModule_ProvideMusicFavsCacheFactory create(DaoModule module) {
    return new DaoModule_ProvideMusicFavsCacheFactory(module);
  }

  public static FavoritesCache provideMusicFavsCache(DaoModule instance) {
    // A null cache throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.provideMusicFavsCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns FavouriteMusicFragment.Module's initialQuery method into a Factory. Every get calls the
 * module again, and a null result is refused with a NullPointerException.
 */
package com.qualarel.zumba.view.music.favourites;

import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouriteMusicFragment_Module_InitialQueryFactory implements Factory<InitialMusicQuery> {
  /**
   * The module instance whose initialQuery method is called on each get.
   */
  private final FavouriteMusicFragment.Module module;

  public FavouriteMusicFragment_Module_InitialQueryFactory(FavouriteMusicFragment.Module module) {
    this.module = module;
  }

  @Override
  public InitialMusicQuery get() {
    return initialQuery(module);
  }

  public static FavouriteMusicFragment_Module_InitialQueryFactory create(
      FavouriteMusicFragment.Module module) {
    return new FavouriteMusicFragment_Module_InitialQueryFactory(module);
  }

  public static InitialMusicQuery initialQuery(FavouriteMusicFragment.Module instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null query.
    return Preconditions.checkNotNull(instance.initialQuery(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

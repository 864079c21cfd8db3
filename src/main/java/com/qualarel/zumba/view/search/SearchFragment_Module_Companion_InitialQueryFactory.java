/*
 * Supplies an InitialMusicQuery by calling initialQuery on a held SearchFragment.Module.Companion
 * object, with no other inputs.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragment_Module_Companion_InitialQueryFactory implements Factory<InitialMusicQuery> {
  private final SearchFragment.Module.Companion module;

  public SearchFragment_Module_Companion_InitialQueryFactory(SearchFragment.Module.Companion module) {
    this.module = module;
  }

  @Override
  public InitialMusicQuery get() {
    // Nothing is cached; every call runs the module method again.
    return initialQuery(module);
  }

  public static SearchFragment_Module_Companion_InitialQueryFactory create(
      SearchFragment.Module.Companion module) {
    return new SearchFragment_Module_Companion_InitialQueryFactory(module);
  }

  public static InitialMusicQuery initialQuery(SearchFragment.Module.Companion instance) {
    // A null return from the module method throws NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.initialQuery(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

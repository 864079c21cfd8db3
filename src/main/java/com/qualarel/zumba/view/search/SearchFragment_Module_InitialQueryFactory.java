/*
 * Supplies an InitialMusicQuery from the static SearchFragment.Module.initialQuery; having no
 * inputs, the factory holds no state.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragment_Module_InitialQueryFactory implements Factory<InitialMusicQuery> {
  /**
   * Since the factory is stateless, one object serves every create() call.
   */
  private static final SearchFragment_Module_InitialQueryFactory INSTANCE = new SearchFragment_Module_InitialQueryFactory();

  @Override
  public InitialMusicQuery get() {
    return initialQuery();
  }

  public static SearchFragment_Module_InitialQueryFactory create() {
    return INSTANCE;
  }

  public static InitialMusicQuery initialQuery() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(SearchFragment.Module.initialQuery(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

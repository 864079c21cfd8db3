/*
 * Supplies an InitialMusicQuery from the static AddSongsFragment.Module.initialQuery method, which
 * needs no inputs.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSongsFragment_Module_InitialQueryFactory implements Factory<InitialMusicQuery> {
  /**
   * The factory holds no state, so one shared instance serves every create call.
   */
  private static final AddSongsFragment_Module_InitialQueryFactory INSTANCE = new AddSongsFragment_Module_InitialQueryFactory();

  @Override
  public InitialMusicQuery get() {
    return initialQuery();
  }

  public static AddSongsFragment_Module_InitialQueryFactory create() {
    return INSTANCE;
  }

  public static InitialMusicQuery initialQuery() {
    // A null from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNull(AddSongsFragment.Module.initialQuery(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an InitialMusicQuery by calling initialQuery on a held companion module instance, with
 * no other inputs.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSongsFragment_Module_Companion_InitialQueryFactory implements Factory<InitialMusicQuery> {
  private final AddSongsFragment.Module.Companion module;

  public AddSongsFragment_Module_Companion_InitialQueryFactory(
      AddSongsFragment.Module.Companion module) {
    this.module = module;
  }

  @Override
  public InitialMusicQuery get() {
    // Each get asks the module again; nothing is cached here.
    return initialQuery(module);
  }

  public static AddSongsFragment_Module_Companion_InitialQueryFactory create(
      AddSongsFragment.Module.Companion module) {
    return new AddSongsFragment_Module_Companion_InitialQueryFactory(module);
  }

  public static InitialMusicQuery initialQuery(AddSongsFragment.Module.Companion instance) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.initialQuery(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

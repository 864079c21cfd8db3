/*
 * Supplies the module's PlaylistItem, calling providePlaylistSongs again on every get().
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundEffectActivityModule_ProvidePlaylistSongsFactory implements Factory<PlaylistItem> {
  private final SoundEffectActivityModule module;

  public SoundEffectActivityModule_ProvidePlaylistSongsFactory(SoundEffectActivityModule module) {
    this.module = module;
  }

  @Override
  public PlaylistItem get() {
    return providePlaylistSongs(module);
  }

  public static SoundEffectActivityModule_ProvidePlaylistSongsFactory create(
      SoundEffectActivityModule module) {
    return new SoundEffectActivityModule_ProvidePlaylistSongsFactory(module);
  }

  public static PlaylistItem providePlaylistSongs(SoundEffectActivityModule instance) {
    // Unlike the id, the item is an object, so a module built with a null item makes checkNotNull
    // throw a NullPointerException here rather than injecting null.
    return Preconditions.checkNotNull(instance.providePlaylistSongs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

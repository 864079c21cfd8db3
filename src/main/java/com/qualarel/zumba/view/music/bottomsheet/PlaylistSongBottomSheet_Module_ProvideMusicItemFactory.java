/*
 * Produces the MusicItem for a PlaylistSongBottomSheet by asking the module to derive it from the
 * fragment. Each get() fetches the fragment from its provider and calls the module again, so
 * nothing is cached here.
 */
package com.qualarel.zumba.view.music.bottomsheet;

import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistSongBottomSheet_Module_ProvideMusicItemFactory implements Factory<MusicItem> {
  private final PlaylistSongBottomSheet.Module module;

  private final Provider<PlaylistSongBottomSheet> fragmentProvider;

  public PlaylistSongBottomSheet_Module_ProvideMusicItemFactory(PlaylistSongBottomSheet.Module module,
      Provider<PlaylistSongBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MusicItem get() {
    return provideMusicItem(module, fragmentProvider.get());
  }

  public static PlaylistSongBottomSheet_Module_ProvideMusicItemFactory create(PlaylistSongBottomSheet.Module module,
      Provider<PlaylistSongBottomSheet> fragmentProvider) {
    return new PlaylistSongBottomSheet_Module_ProvideMusicItemFactory(module, fragmentProvider);
  }

  /**
   * If the module's provideMusicItem returns null, checkNotNull throws NullPointerException with
   * this message instead of handing null to whatever depends on the MusicItem.
   */
  public static MusicItem provideMusicItem(PlaylistSongBottomSheet.Module instance, PlaylistSongBottomSheet fragment) {
    return Preconditions.checkNotNull(instance.provideMusicItem(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the MusicItem for a SongBottomSheetFragment from the fragment's module. Every get()
 * pulls the current fragment from its provider and calls the module anew, so no value is cached
 * here.
 */
package com.qualarel.zumba.view.music.bottomsheet;

import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SongBottomSheetFragment_Module_ProvideMusicItemFactory implements Factory<MusicItem> {
  private final SongBottomSheetFragment.Module module;

  private final Provider<SongBottomSheetFragment> fragmentProvider;

  public SongBottomSheetFragment_Module_ProvideMusicItemFactory(SongBottomSheetFragment.Module module,
      Provider<SongBottomSheetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MusicItem get() {
    return provideMusicItem(module, fragmentProvider.get());
  }

  public static SongBottomSheetFragment_Module_ProvideMusicItemFactory create(SongBottomSheetFragment.Module module,
      Provider<SongBottomSheetFragment> fragmentProvider) {
    return new SongBottomSheetFragment_Module_ProvideMusicItemFactory(module, fragmentProvider);
  }

  /**
   * checkNotNull turns a null result from the module into a NullPointerException carrying this
   * message, so a null MusicItem fails here rather than at some later use.
   */
  public static MusicItem provideMusicItem(SongBottomSheetFragment.Module instance, SongBottomSheetFragment fragment) {
    return Preconditions.checkNotNull(instance.provideMusicItem(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

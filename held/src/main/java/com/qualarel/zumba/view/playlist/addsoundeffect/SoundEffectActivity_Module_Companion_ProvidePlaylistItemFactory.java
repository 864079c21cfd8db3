/*
 * Supplies a PlaylistItem by taking the activity from activityProvider and passing it to
 * providePlaylistItem on the module's Companion. A null result makes it throw instead of
 * returning. Nothing is cached: each get() fetches the activity and calls the companion again.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoundEffectActivity_Module_Companion_ProvidePlaylistItemFactory implements Factory<PlaylistItem> {
  private final SoundEffectActivity.Module.Companion module;

  private final Provider<SoundEffectActivity> activityProvider;

  public SoundEffectActivity_Module_Companion_ProvidePlaylistItemFactory(
      SoundEffectActivity.Module.Companion module, Provider<SoundEffectActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaylistItem get() {
    return providePlaylistItem(module, activityProvider.get());
  }

  public static SoundEffectActivity_Module_Companion_ProvidePlaylistItemFactory create(
      SoundEffectActivity.Module.Companion module, Provider<SoundEffectActivity> activityProvider) {
    return new SoundEffectActivity_Module_Companion_ProvidePlaylistItemFactory(module, activityProvider);
  }

  public static PlaylistItem providePlaylistItem(SoundEffectActivity.Module.Companion instance,
      SoundEffectActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // providePlaylistItem returns null, so a null item never reaches an injection site.
    return Preconditions.checkNotNull(instance.providePlaylistItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

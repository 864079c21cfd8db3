/*
 * Supplies the activity's playlist item by fetching the activity from its provider and passing it
 * to the module's static providePlaylistItem. The result goes through a null check, so this
 * binding never hands out null.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoundEffectActivity_Module_ProvidePlaylistItemFactory implements Factory<PlaylistItem> {
  private final Provider<SoundEffectActivity> activityProvider;

  public SoundEffectActivity_Module_ProvidePlaylistItemFactory(
      Provider<SoundEffectActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaylistItem get() {
    return providePlaylistItem(activityProvider.get());
  }

  public static SoundEffectActivity_Module_ProvidePlaylistItemFactory create(
      Provider<SoundEffectActivity> activityProvider) {
    return new SoundEffectActivity_Module_ProvidePlaylistItemFactory(activityProvider);
  }

  /**
   * Module.providePlaylistItem is called statically, which is why this factory holds no module
   * instance, unlike the companion-based song id factory.
   */
  public static PlaylistItem providePlaylistItem(SoundEffectActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so the failure surfaces at injection time.
    return Preconditions.checkNotNull(SoundEffectActivity.Module.providePlaylistItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a PlaylistItem for a TrimActivity through the static
 * TrimActivity.Module.providePlaylistItem, which needs no module instance, and rejects a null
 * result.
 */
package com.qualarel.zumba.view.playlist.trim;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrimActivity_Module_ProvidePlaylistItemFactory implements Factory<PlaylistItem> {
  private final Provider<TrimActivity> activityProvider;

  public TrimActivity_Module_ProvidePlaylistItemFactory(Provider<TrimActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaylistItem get() {
    return providePlaylistItem(activityProvider.get());
  }

  public static TrimActivity_Module_ProvidePlaylistItemFactory create(
      Provider<TrimActivity> activityProvider) {
    return new TrimActivity_Module_ProvidePlaylistItemFactory(activityProvider);
  }

  public static PlaylistItem providePlaylistItem(TrimActivity activity) {
    // If the static module method returns null, checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(TrimActivity.Module.providePlaylistItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

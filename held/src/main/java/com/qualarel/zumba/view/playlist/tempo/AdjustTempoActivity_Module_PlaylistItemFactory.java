/*
 * Supplies the PlaylistItem for an AdjustTempoActivity through the static
 * AdjustTempoActivity.Module.playlistItem, fetching the activity from activityProvider on each get
 * call.
 */
package com.qualarel.zumba.view.playlist.tempo;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustTempoActivity_Module_PlaylistItemFactory implements Factory<PlaylistItem> {
  private final Provider<AdjustTempoActivity> activityProvider;

  public AdjustTempoActivity_Module_PlaylistItemFactory(
      Provider<AdjustTempoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaylistItem get() {
    return playlistItem(activityProvider.get());
  }

  public static AdjustTempoActivity_Module_PlaylistItemFactory create(
      Provider<AdjustTempoActivity> activityProvider) {
    return new AdjustTempoActivity_Module_PlaylistItemFactory(activityProvider);
  }

  public static PlaylistItem playlistItem(AdjustTempoActivity activity) {
    // A null from Module.playlistItem makes checkNotNull throw a NullPointerException carrying the
    // message, so this method never returns a null item.
    return Preconditions.checkNotNull(AdjustTempoActivity.Module.playlistItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

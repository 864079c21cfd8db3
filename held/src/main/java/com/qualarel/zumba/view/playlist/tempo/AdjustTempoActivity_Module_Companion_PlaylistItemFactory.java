/*
 * Supplies the PlaylistItem for an AdjustTempoActivity by calling playlistItem on the module
 * companion with the activity from activityProvider, and repeats this on each get call.
 */
package com.qualarel.zumba.view.playlist.tempo;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustTempoActivity_Module_Companion_PlaylistItemFactory implements Factory<PlaylistItem> {
  private final AdjustTempoActivity.Module.Companion module;

  private final Provider<AdjustTempoActivity> activityProvider;

  public AdjustTempoActivity_Module_Companion_PlaylistItemFactory(AdjustTempoActivity.Module.Companion module,
      Provider<AdjustTempoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaylistItem get() {
    return playlistItem(module, activityProvider.get());
  }

  public static AdjustTempoActivity_Module_Companion_PlaylistItemFactory create(
      AdjustTempoActivity.Module.Companion module, Provider<AdjustTempoActivity> activityProvider) {
    return new AdjustTempoActivity_Module_Companion_PlaylistItemFactory(module, activityProvider);
  }

  public static PlaylistItem playlistItem(AdjustTempoActivity.Module.Companion instance, AdjustTempoActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // companion returns null, so a missing item fails here instead of later, when something uses
    // it.
    return Preconditions.checkNotNull(instance.playlistItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

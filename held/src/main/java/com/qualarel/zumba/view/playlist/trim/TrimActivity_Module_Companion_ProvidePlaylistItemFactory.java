/*
 * Supplies a PlaylistItem for a TrimActivity by asking a TrimActivity.Module.Companion instance
 * for it and rejecting a null result; get() resolves the activity from its provider on every call.
 */
package com.qualarel.zumba.view.playlist.trim;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrimActivity_Module_Companion_ProvidePlaylistItemFactory implements Factory<PlaylistItem> {
  private final TrimActivity.Module.Companion module;

  private final Provider<TrimActivity> activityProvider;

  public TrimActivity_Module_Companion_ProvidePlaylistItemFactory(
      TrimActivity.Module.Companion module, Provider<TrimActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaylistItem get() {
    // Resolves the activity anew on each call and delegates to the static helper, so the item is
    // recomputed every time rather than cached.
    return providePlaylistItem(module, activityProvider.get());
  }

  public static TrimActivity_Module_Companion_ProvidePlaylistItemFactory create(
      TrimActivity.Module.Companion module, Provider<TrimActivity> activityProvider) {
    return new TrimActivity_Module_Companion_ProvidePlaylistItemFactory(module, activityProvider);
  }

  public static PlaylistItem providePlaylistItem(TrimActivity.Module.Companion instance,
      TrimActivity activity) {
    // If the companion returns null, checkNotNull throws a NullPointerException with this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.providePlaylistItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

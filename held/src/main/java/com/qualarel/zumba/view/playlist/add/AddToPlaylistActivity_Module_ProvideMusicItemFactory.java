/*
 * Supplies the MusicItem by calling the static provideMusicItem on AddToPlaylistActivity.Module
 * with the activity from its provider. Unlike the companion variant, it needs no module instance.
 */
package com.qualarel.zumba.view.playlist.add;

import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddToPlaylistActivity_Module_ProvideMusicItemFactory implements Factory<MusicItem> {
  private final Provider<AddToPlaylistActivity> activityProvider;

  public AddToPlaylistActivity_Module_ProvideMusicItemFactory(
      Provider<AddToPlaylistActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MusicItem get() {
    return provideMusicItem(activityProvider.get());
  }

  public static AddToPlaylistActivity_Module_ProvideMusicItemFactory create(
      Provider<AddToPlaylistActivity> activityProvider) {
    return new AddToPlaylistActivity_Module_ProvideMusicItemFactory(activityProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, because the
   * provided value is declared non-null.
   */
  public static MusicItem provideMusicItem(AddToPlaylistActivity activity) {
    return Preconditions.checkNotNull(AddToPlaylistActivity.Module.provideMusicItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

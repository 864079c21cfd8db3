/*
 * Supplies the MusicItem for the add-to-playlist screen by asking the module's companion object to
 * derive it from the current activity, and rejects a null result.
 */
package com.qualarel.zumba.view.playlist.add;

import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddToPlaylistActivity_Module_Companion_ProvideMusicItemFactory implements Factory<MusicItem> {
  private final AddToPlaylistActivity.Module.Companion module;

  private final Provider<AddToPlaylistActivity> activityProvider;

  public AddToPlaylistActivity_Module_Companion_ProvideMusicItemFactory(
      AddToPlaylistActivity.Module.Companion module,
      Provider<AddToPlaylistActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Reads the activity from its provider on every call and caches nothing, so each get repeats the
   * lookup on the companion.
   */
  @Override
  public MusicItem get() {
    return provideMusicItem(module, activityProvider.get());
  }

  public static AddToPlaylistActivity_Module_Companion_ProvideMusicItemFactory create(
      AddToPlaylistActivity.Module.Companion module,
      Provider<AddToPlaylistActivity> activityProvider) {
    return new AddToPlaylistActivity_Module_Companion_ProvideMusicItemFactory(module, activityProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the given message when the companion returns
   * null. A missing item therefore fails while the presenter is being built rather than later,
   * inside its streams.
   */
  public static MusicItem provideMusicItem(AddToPlaylistActivity.Module.Companion instance,
      AddToPlaylistActivity activity) {
    return Preconditions.checkNotNull(instance.provideMusicItem(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

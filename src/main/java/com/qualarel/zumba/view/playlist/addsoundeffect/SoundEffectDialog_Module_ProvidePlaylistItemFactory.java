/*
 * Supplies the dialog's playlist item by fetching the dialog from its provider and passing it to
 * the dialog module's providePlaylistItem. This is an instance method call, so the factory holds
 * the module. A null result is rejected.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoundEffectDialog_Module_ProvidePlaylistItemFactory implements Factory<PlaylistItem> {
  private final SoundEffectDialog.Module module;

  private final Provider<SoundEffectDialog> dialogProvider;

  public SoundEffectDialog_Module_ProvidePlaylistItemFactory(SoundEffectDialog.Module module,
      Provider<SoundEffectDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public PlaylistItem get() {
    // Resolves the dialog on every call, so the playlist item reflects whatever the dialog module
    // returns at that moment.
    return providePlaylistItem(module, dialogProvider.get());
  }

  public static SoundEffectDialog_Module_ProvidePlaylistItemFactory create(
      SoundEffectDialog.Module module, Provider<SoundEffectDialog> dialogProvider) {
    return new SoundEffectDialog_Module_ProvidePlaylistItemFactory(module, dialogProvider);
  }

  public static PlaylistItem providePlaylistItem(SoundEffectDialog.Module instance,
      SoundEffectDialog dialog) {
    // checkNotNull throws a NullPointerException with this message if the module yields null, so
    // the presenter's Nonnull playlist item argument is never given null through this path.
    return Preconditions.checkNotNull(instance.providePlaylistItem(dialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}

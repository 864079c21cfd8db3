/*
 * Yields the optional music item to add, taken from provideMusicToAdd on EditPlaylistDialog.Module
 * for the dialog the provider supplies.
 */
package com.qualarel.zumba.view.playlist.edit;

import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class EditPlaylistDialog_Module_ProvideMusicToAddFactory implements Factory<MusicItem> {
  private final EditPlaylistDialog.Module module;

  private final Provider<EditPlaylistDialog> dialogProvider;

  public EditPlaylistDialog_Module_ProvideMusicToAddFactory(
      EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  /**
   * Marked nullable because the module may return no item, and unlike the presenter factory this
   * one has no null check. A null therefore reaches EditPlaylistPresenter, which then sends its
   * create request with null songs.
   */
  @Nullable
  @Override
  public MusicItem get() {
    return provideMusicToAdd(module, dialogProvider.get());
  }

  public static EditPlaylistDialog_Module_ProvideMusicToAddFactory create(EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    return new EditPlaylistDialog_Module_ProvideMusicToAddFactory(module, dialogProvider);
  }

  @Nullable
  public static MusicItem provideMusicToAdd(EditPlaylistDialog.Module instance, EditPlaylistDialog dialog) {
    return instance.provideMusicToAdd(dialog);
  }
}

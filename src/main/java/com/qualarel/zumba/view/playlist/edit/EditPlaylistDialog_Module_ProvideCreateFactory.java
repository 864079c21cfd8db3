/*
 * Yields the create flag for an EditPlaylistDialog by asking provideCreate on
 * EditPlaylistDialog.Module about the dialog the provider supplies. The primitive result is boxed
 * to fit Factory<Boolean>.
 */
package com.qualarel.zumba.view.playlist.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlaylistDialog_Module_ProvideCreateFactory implements Factory<Boolean> {
  private final EditPlaylistDialog.Module module;

  private final Provider<EditPlaylistDialog> dialogProvider;

  public EditPlaylistDialog_Module_ProvideCreateFactory(
      EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public Boolean get() {
    return provideCreate(module, dialogProvider.get());
  }

  public static EditPlaylistDialog_Module_ProvideCreateFactory create(EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    return new EditPlaylistDialog_Module_ProvideCreateFactory(module, dialogProvider);
  }

  /**
   * Static form for when the dialog is already at hand; it returns the primitive result without
   * boxing.
   */
  public static boolean provideCreate(EditPlaylistDialog.Module instance, EditPlaylistDialog dialog) {
    return instance.provideCreate(dialog);
  }
}

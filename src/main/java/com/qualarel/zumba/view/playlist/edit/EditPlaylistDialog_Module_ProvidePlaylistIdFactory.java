/*
 * Yields the playlist id for an EditPlaylistDialog from providePlaylistId on
 * EditPlaylistDialog.Module, reading the dialog from its provider at each get.
 */
package com.qualarel.zumba.view.playlist.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlaylistDialog_Module_ProvidePlaylistIdFactory implements Factory<Long> {
  private final EditPlaylistDialog.Module module;

  private final Provider<EditPlaylistDialog> dialogProvider;

  public EditPlaylistDialog_Module_ProvidePlaylistIdFactory(
      EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public Long get() {
    // The module returns a primitive long, which is boxed here to fit Factory<Long>; the presenter
    // factory unboxes it again.
    return providePlaylistId(module, dialogProvider.get());
  }

  public static EditPlaylistDialog_Module_ProvidePlaylistIdFactory create(EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    return new EditPlaylistDialog_Module_ProvidePlaylistIdFactory(module, dialogProvider);
  }

  public static long providePlaylistId(EditPlaylistDialog.Module instance, EditPlaylistDialog dialog) {
    return instance.providePlaylistId(dialog);
  }
}

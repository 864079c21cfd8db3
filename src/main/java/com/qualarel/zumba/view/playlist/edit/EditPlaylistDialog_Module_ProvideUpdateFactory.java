/*
 * Yields the update flag for an EditPlaylistDialog from provideUpdate on
 * EditPlaylistDialog.Module. It mirrors the create-flag factory, and the presenter sends an update
 * request only when this value is true.
 */
package com.qualarel.zumba.view.playlist.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlaylistDialog_Module_ProvideUpdateFactory implements Factory<Boolean> {
  private final EditPlaylistDialog.Module module;

  private final Provider<EditPlaylistDialog> dialogProvider;

  public EditPlaylistDialog_Module_ProvideUpdateFactory(
      EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public Boolean get() {
    // The dialog is read afresh at each call, so the flag reflects whichever dialog the provider
    // supplies at that time.
    return provideUpdate(module, dialogProvider.get());
  }

  public static EditPlaylistDialog_Module_ProvideUpdateFactory create(EditPlaylistDialog.Module module, Provider<EditPlaylistDialog> dialogProvider) {
    return new EditPlaylistDialog_Module_ProvideUpdateFactory(module, dialogProvider);
  }

  public static boolean provideUpdate(EditPlaylistDialog.Module instance, EditPlaylistDialog dialog) {
    return instance.provideUpdate(dialog);
  }
}

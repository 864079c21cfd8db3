/*
 * Supplies the playlist id by asking the dialog's module for it, given the current dialog
 * instance. The dialog is resolved from its provider on every get.
 */
package com.qualarel.zumba.view.playlist.addbreak;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBreakDialog_Module_ProvidePlaylistIdFactory implements Factory<Long> {
  private final AddBreakDialog.Module module;

  private final Provider<AddBreakDialog> fragmentProvider;

  public AddBreakDialog_Module_ProvidePlaylistIdFactory(
      AddBreakDialog.Module module, Provider<AddBreakDialog> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return providePlaylistId(module, fragmentProvider.get());
  }

  public static AddBreakDialog_Module_ProvidePlaylistIdFactory create(
      AddBreakDialog.Module module, Provider<AddBreakDialog> fragmentProvider) {
    return new AddBreakDialog_Module_ProvidePlaylistIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, which get boxes into a Long.
   */
  public static long providePlaylistId(
      AddBreakDialog.Module instance, AddBreakDialog fragment) {
    return instance.providePlaylistId(fragment);
  }
}

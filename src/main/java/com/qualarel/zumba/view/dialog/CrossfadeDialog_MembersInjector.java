/*
 * Sets the presenter field on an already constructed CrossfadeDialog, reading the provider once
 * each time injectMembers runs.
 */
package com.qualarel.zumba.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossfadeDialog_MembersInjector
    implements MembersInjector<CrossfadeDialog> {
  private final Provider<CrossfadeDialogPresenter> presenterProvider;

  public CrossfadeDialog_MembersInjector(
      Provider<CrossfadeDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CrossfadeDialog> create(
      Provider<CrossfadeDialogPresenter> presenterProvider) {
    return new CrossfadeDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CrossfadeDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CrossfadeDialog instance, CrossfadeDialogPresenter presenter) {
    // Assigns the field directly, so the field must not be private, and any value set earlier is
    // overwritten.
    instance.presenter = presenter;
  }
}

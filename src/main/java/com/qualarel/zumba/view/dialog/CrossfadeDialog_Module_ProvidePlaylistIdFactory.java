/*
 * Supplies the playlist id string by passing the dialog from the fragment provider to the module's
 * providePlaylistId, and refuses a null result.
 */
package com.qualarel.zumba.view.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossfadeDialog_Module_ProvidePlaylistIdFactory
    implements Factory<String> {
  private final CrossfadeDialog.Module module;

  private final Provider<CrossfadeDialog> fragmentProvider;

  public CrossfadeDialog_Module_ProvidePlaylistIdFactory(
      CrossfadeDialog.Module module, Provider<CrossfadeDialog> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providePlaylistId(module, fragmentProvider.get());
  }

  public static CrossfadeDialog_Module_ProvidePlaylistIdFactory create(
      CrossfadeDialog.Module module, Provider<CrossfadeDialog> fragmentProvider) {
    return new CrossfadeDialog_Module_ProvidePlaylistIdFactory(module, fragmentProvider);
  }

  public static String providePlaylistId(
      CrossfadeDialog.Module instance, CrossfadeDialog fragment) {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message, so anything injected with this id never receives null through this path.
    return Preconditions.checkNotNull(
        instance.providePlaylistId(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the MusicItem to add by passing the fragment from fragmentProvider to the companion
 * module's musicToAdd. Both get and the static helper are marked Nullable and return the module's
 * result without a null check.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class AddSongsFragment_Module_Companion_MusicToAddFactory implements Factory<MusicItem> {
  private final AddSongsFragment.Module.Companion module;

  private final Provider<AddSongsFragment> fragmentProvider;

  public AddSongsFragment_Module_Companion_MusicToAddFactory(AddSongsFragment.Module.Companion module,
      Provider<AddSongsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Nullable
  @Override
  public MusicItem get() {
    // The fragment is fetched on every call, so the result follows whatever fragment the provider
    // returns at that moment.
    return musicToAdd(module, fragmentProvider.get());
  }

  public static AddSongsFragment_Module_Companion_MusicToAddFactory create(
      AddSongsFragment.Module.Companion module, Provider<AddSongsFragment> fragmentProvider) {
    return new AddSongsFragment_Module_Companion_MusicToAddFactory(module, fragmentProvider);
  }

  @Nullable
  public static MusicItem musicToAdd(AddSongsFragment.Module.Companion instance,
      AddSongsFragment fragment) {
    // A null from the module is returned as is, so consumers of this binding must accept null.
    return instance.musicToAdd(fragment);
  }
}

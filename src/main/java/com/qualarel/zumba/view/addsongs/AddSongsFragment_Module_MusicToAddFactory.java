/*
 * Supplies the MusicItem to add by passing the fragment from fragmentProvider to the static
 * AddSongsFragment.Module.musicToAdd method.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class AddSongsFragment_Module_MusicToAddFactory implements Factory<MusicItem> {
  private final Provider<AddSongsFragment> fragmentProvider;

  public AddSongsFragment_Module_MusicToAddFactory(Provider<AddSongsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Nullable
  @Override
  public MusicItem get() {
    // There is no null check, and the result may be null, as the Nullable marks show.
    return musicToAdd(fragmentProvider.get());
  }

  public static AddSongsFragment_Module_MusicToAddFactory create(
      Provider<AddSongsFragment> fragmentProvider) {
    return new AddSongsFragment_Module_MusicToAddFactory(fragmentProvider);
  }

  @Nullable
  public static MusicItem musicToAdd(AddSongsFragment fragment) {
    // Returns the module's result unchanged, null included.
    return AddSongsFragment.Module.musicToAdd(fragment);
  }
}

/*
 * Registers an AndroidInjector factory for AddSongsFragment. A DispatchingAndroidInjector can then
 * find it by class and build a subcomponent that injects the fragment with bindings from
 * AddSongsFragment.Module.
 */
package com.qualarel.zumba.view.playlist.create;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent.class)
public abstract class CreatePlaylistModule_AddSongsFragment {
  private CreatePlaylistModule_AddSongsFragment() {}

  /**
   * Adds the subcomponent's Factory to the multibound map under the AddSongsFragment class key; a
   * second binding with the same key would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(AddSongsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddSongsFragmentSubcomponent.Factory builder);

  @Singleton.Fragment
  @Subcomponent(modules = AddSongsFragment.Module.class)
  public interface AddSongsFragmentSubcomponent extends AndroidInjector<AddSongsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddSongsFragment> {}
  }
}

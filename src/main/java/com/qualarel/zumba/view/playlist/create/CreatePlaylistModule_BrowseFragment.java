/*
 * Registers an AndroidInjector factory for BrowseFragment so a DispatchingAndroidInjector can look
 * it up by class and inject the fragment.
 */
package com.qualarel.zumba.view.playlist.create;

import com.qualarel.zumba.dagger.Singleton;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent.class)
public abstract class CreatePlaylistModule_BrowseFragment {
  private CreatePlaylistModule_BrowseFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BrowseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BrowseFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, unlike the AddSongsFragment subcomponent, so it can only supply what its
   * parent graph already provides.
   */
  @Singleton.Fragment
  @Subcomponent
  public interface BrowseFragmentSubcomponent extends AndroidInjector<BrowseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrowseFragment> {}
  }
}

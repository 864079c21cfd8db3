/*
 * Registers an injector for PlaylistsFragment. A subcomponent with Singleton.Fragment scope
 * installs PlaylistsFragment.Module, and its factory is bound into the class-keyed map of
 * AndroidInjector factories.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent.class
)
public abstract class NavigationModule_PlaylistsFragment {
  private NavigationModule_PlaylistsFragment() {}

  /**
   * Binds the subcomponent factory as the AndroidInjector.Factory entry under
   * PlaylistsFragment.class. Injecting that fragment goes through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaylistsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaylistsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = PlaylistsFragment.Module.class)
  @Singleton.Fragment
  public interface PlaylistsFragmentSubcomponent extends AndroidInjector<PlaylistsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaylistsFragment> {}
  }
}

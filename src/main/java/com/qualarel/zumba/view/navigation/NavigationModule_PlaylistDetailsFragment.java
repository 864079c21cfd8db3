/*
 * Sets up dagger-android injection for PlaylistDetailsFragment. It declares a subcomponent scoped
 * with Singleton.Fragment that installs PlaylistDetailsFragment.Module. The subcomponent's factory
 * goes into the multibound map of injector factories, keyed by the fragment class, where the
 * injector finds it when the fragment is injected.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_PlaylistDetailsFragment.PlaylistDetailsFragmentSubcomponent.class
)
public abstract class NavigationModule_PlaylistDetailsFragment {
  private NavigationModule_PlaylistDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlaylistDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaylistDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = PlaylistDetailsFragment.Module.class)
  @Singleton.Fragment
  public interface PlaylistDetailsFragmentSubcomponent
      extends AndroidInjector<PlaylistDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaylistDetailsFragment> {}
  }
}

/*
 * Wires TrendingMusicFragment into dagger-android. A subcomponent scoped to Singleton.Fragment
 * installs TrendingMusicFragment.Module, and its factory is added to the map of injector factories
 * keyed by the fragment class.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.trending.TrendingMusicFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_TrendingMusicFragment.TrendingMusicFragmentSubcomponent.class
)
public abstract class NavigationModule_TrendingMusicFragment {
  private NavigationModule_TrendingMusicFragment() {}

  /**
   * Adds the factory under TrendingMusicFragment.class. A fragment class with no entry in this map
   * cannot be injected through the map.
   */
  @Binds
  @IntoMap
  @ClassKey(TrendingMusicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrendingMusicFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = TrendingMusicFragment.Module.class)
  @Singleton.Fragment
  public interface TrendingMusicFragmentSubcomponent extends AndroidInjector<TrendingMusicFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrendingMusicFragment> {}
  }
}

/*
 * Binds HomeFragment's subcomponent factory into the dagger.android map, so each injected
 * HomeFragment gets its own @Singleton.Fragment-scoped subcomponent.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_HomeFragment.HomeFragmentSubcomponent.class
)
public abstract class NavigationModule_HomeFragment {
  private NavigationModule_HomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * HomeFragment.Module is the only module installed; other bindings must come from the parent
   * component.
   */
  @Subcomponent(
    modules = HomeFragment.Module.class
  )
  @Singleton.Fragment
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}

/*
 * Maps SettingsTipsFragment.class to the factory of a Singleton.Fragment-scoped subcomponent that
 * injects that fragment. The subcomponent installs no module, so it relies on bindings from its
 * parent component.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.settings.tips.SettingsTipsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NavigationModule_SettingsTipsFragment.SettingsTipsFragmentSubcomponent.class)
public abstract class NavigationModule_SettingsTipsFragment {
  private NavigationModule_SettingsTipsFragment() {}

  /**
   * Each call to the bound factory creates a new subcomponent, so Singleton.Fragment-scoped
   * objects are shared only within a single injection of a fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsTipsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsTipsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface SettingsTipsFragmentSubcomponent extends AndroidInjector<SettingsTipsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsTipsFragment> {}
  }
}

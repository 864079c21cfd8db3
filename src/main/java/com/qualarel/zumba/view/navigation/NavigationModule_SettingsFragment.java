/*
 * Registers a Singleton.Fragment-scoped injector subcomponent for SettingsFragment in the
 * class-keyed map of injector factories. The subcomponent installs no module of its own.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NavigationModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class NavigationModule_SettingsFragment {
  private NavigationModule_SettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, this subcomponent can only use bindings that come from its parent
   * component.
   */
  @Subcomponent
  @Singleton.Fragment
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}

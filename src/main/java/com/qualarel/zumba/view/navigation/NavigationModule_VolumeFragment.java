/*
 * Adds VolumeFragment to the class-keyed AndroidInjector factory map. It backs the entry with a
 * Singleton.Fragment-scoped subcomponent that installs VolumeFragment.Module.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NavigationModule_VolumeFragment.VolumeFragmentSubcomponent.class)
public abstract class NavigationModule_VolumeFragment {
  private NavigationModule_VolumeFragment() {}

  /**
   * The subcomponent factory is bound as the map value under VolumeFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(VolumeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VolumeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = VolumeFragment.Module.class)
  @Singleton.Fragment
  public interface VolumeFragmentSubcomponent extends AndroidInjector<VolumeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VolumeFragment> {}
  }
}

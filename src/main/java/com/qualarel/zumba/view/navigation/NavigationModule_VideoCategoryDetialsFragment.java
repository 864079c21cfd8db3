/*
 * Sets up injection for VideoCategoryDetailsFragment. A Singleton.Fragment-scoped subcomponent
 * that installs VideoCategoryDetailsFragment.Module is created through a factory bound into the
 * class-keyed map of injector factories.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent.class
)
public abstract class NavigationModule_VideoCategoryDetialsFragment {
  private NavigationModule_VideoCategoryDetialsFragment() {}

  /**
   * The map entry is keyed by VideoCategoryDetailsFragment.class. The spelling in this module's
   * class name has no effect on the lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoCategoryDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCategoryDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = VideoCategoryDetailsFragment.Module.class)
  @Singleton.Fragment
  public interface VideoCategoryDetailsFragmentSubcomponent extends AndroidInjector<VideoCategoryDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCategoryDetailsFragment> {}
  }
}

/*
 * Gives AllVideosFragment its own dagger.android subcomponent. The factory is stored in the
 * injector map under the fragment's class, and every injection creates a fresh subcomponent with
 * @Singleton.Fragment scope.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.video.VideoFiltersModule;
import com.qualarel.zumba.view.video.allvideos.AllVideosFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent.class
)
public abstract class NavigationModule_AllVideosFragment {
  private NavigationModule_AllVideosFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AllVideosFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AllVideosFragmentSubcomponent.Factory builder);

  /**
   * Installs only VideoFiltersModule, with no fragment-specific module; FavouriteVideoFragment's
   * subcomponent installs the same module.
   */
  @Subcomponent(
    modules = VideoFiltersModule.class
  )
  @Singleton.Fragment
  public interface AllVideosFragmentSubcomponent extends AndroidInjector<AllVideosFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllVideosFragment> {}
  }
}

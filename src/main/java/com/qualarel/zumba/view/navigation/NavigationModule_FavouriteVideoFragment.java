/*
 * Lets FavouriteVideoFragment be injected through dagger.android. A factory bound under the
 * fragment's class creates a new subcomponent scoped @Singleton.Fragment for each injection, using
 * the video filters module only.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.video.VideoFiltersModule;
import com.qualarel.zumba.view.video.favourite.FavouriteVideoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent.class
)
public abstract class NavigationModule_FavouriteVideoFragment {
  private NavigationModule_FavouriteVideoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FavouriteVideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavouriteVideoFragmentSubcomponent.Factory builder);

  /**
   * Shares VideoFiltersModule with AllVideosFragment, but each subcomponent keeps separate
   * instances of any fragment-scoped binding.
   */
  @Subcomponent(
    modules = VideoFiltersModule.class
  )
  @Singleton.Fragment
  public interface FavouriteVideoFragmentSubcomponent extends AndroidInjector<FavouriteVideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavouriteVideoFragment> {}
  }
}

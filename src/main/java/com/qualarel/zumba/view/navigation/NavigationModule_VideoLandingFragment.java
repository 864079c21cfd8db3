/*
 * Registers VideoLandingFragment for injection. It binds the factory of a subcomponent that
 * installs VideoLandingFragment.Module and carries Singleton.Fragment scope into the map of
 * AndroidInjector factories, under the fragment's class.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.landing.video.VideoLandingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_VideoLandingFragment.VideoLandingFragmentSubcomponent.class
)
public abstract class NavigationModule_VideoLandingFragment {
  private NavigationModule_VideoLandingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoLandingFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = VideoLandingFragment.Module.class)
  @Singleton.Fragment
  public interface VideoLandingFragmentSubcomponent extends AndroidInjector<VideoLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoLandingFragment> {}
  }
}

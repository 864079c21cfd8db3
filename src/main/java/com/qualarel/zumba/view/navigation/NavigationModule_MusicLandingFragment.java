/*
 * Registers MusicLandingFragment with dagger.android. Its subcomponent factory is stored under the
 * fragment's class, so every injection builds a fresh subcomponent scoped @Singleton.Fragment.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.landing.music.MusicLandingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_MusicLandingFragment.MusicLandingFragmentSubcomponent.class
)
public abstract class NavigationModule_MusicLandingFragment {
  private NavigationModule_MusicLandingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MusicLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicLandingFragmentSubcomponent.Factory builder);

  /**
   * MusicLandingFragment.Module supplies the fragment's own bindings; anything else must come from
   * the parent component.
   */
  @Subcomponent(
    modules = MusicLandingFragment.Module.class
  )
  @Singleton.Fragment
  public interface MusicLandingFragmentSubcomponent extends AndroidInjector<MusicLandingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicLandingFragment> {}
  }
}

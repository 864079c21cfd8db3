/*
 * Registers FavouriteMusicFragment with dagger.android. Its subcomponent factory goes into the
 * class-keyed map, and each injection builds a fresh @Singleton.Fragment-scoped subcomponent from
 * the shared music filters module and the fragment's own module.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.music.MusicFiltersModule;
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent.class
)
public abstract class NavigationModule_FavouriteMusicFragment {
  private NavigationModule_FavouriteMusicFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FavouriteMusicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavouriteMusicFragmentSubcomponent.Factory builder);

  /**
   * The modules are listed in the reverse order of AllMusicFragment's; order in this array does
   * not change how bindings resolve.
   */
  @Subcomponent(
    modules = {
        MusicFiltersModule.class,
        FavouriteMusicFragment.Module.class
    }
  )
  @Singleton.Fragment
  public interface FavouriteMusicFragmentSubcomponent extends AndroidInjector<FavouriteMusicFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavouriteMusicFragment> {}
  }
}

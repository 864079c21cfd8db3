/*
 * Makes AllMusicFragment injectable through dagger.android. A subcomponent factory is placed in
 * the class-keyed map, and injecting the fragment creates a new @Singleton.Fragment-scoped
 * subcomponent built from two modules.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.music.MusicFiltersModule;
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent.class
)
public abstract class NavigationModule_AllMusicFragment {
  private NavigationModule_AllMusicFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AllMusicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AllMusicFragmentSubcomponent.Factory builder);

  /**
   * Joins the fragment's own module with MusicFiltersModule, which FavouriteMusicFragment's
   * subcomponent also installs. Each subcomponent still builds its own copies of scoped bindings.
   */
  @Subcomponent(
    modules = {
        AllMusicFragment.Module.class,
        MusicFiltersModule.class
    }
  )
  @Singleton.Fragment
  public interface AllMusicFragmentSubcomponent extends AndroidInjector<AllMusicFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllMusicFragment> {}
  }
}

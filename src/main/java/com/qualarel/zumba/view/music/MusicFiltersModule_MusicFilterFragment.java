/*
 * Declares a subcomponent for injecting MusicFilterFragment and registers its factory in a map
 * keyed by the fragment class, where dagger.android injection can look it up.
 */
package com.qualarel.zumba.view.music;

import com.qualarel.zumba.dagger.Singleton;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.class
)
public abstract class MusicFiltersModule_MusicFilterFragment {
  /**
   * The class only carries module declarations and is never instantiated.
   */
  private MusicFiltersModule_MusicFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MusicFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicFilterFragmentSubcomponent.Factory builder);

  @Singleton.NestedFragment
  @Subcomponent
  public interface MusicFilterFragmentSubcomponent extends AndroidInjector<MusicFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicFilterFragment> {
    }
  }
}

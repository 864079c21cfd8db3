/*
 * Registers how MusicFilterFragment instances get injected. The @Binds method puts this
 * subcomponent's factory into a map keyed by MusicFilterFragment.class, where a
 * DispatchingAndroidInjector looks it up. The subcomponent carries the Singleton.NestedFragment
 * scope.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.music.MusicFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.class
)
public abstract class SearchFragment_Module_MusicFilterFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private SearchFragment_Module_MusicFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MusicFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.NestedFragment
  public interface MusicFilterFragmentSubcomponent extends AndroidInjector<MusicFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicFilterFragment> {}
  }
}

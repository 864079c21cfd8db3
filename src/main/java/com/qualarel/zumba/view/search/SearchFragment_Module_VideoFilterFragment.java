/*
 * Registers how VideoFilterFragment instances get injected. The @Binds method puts this
 * subcomponent's factory into a map keyed by VideoFilterFragment.class, where a
 * DispatchingAndroidInjector looks it up. The subcomponent carries the Singleton.NestedFragment
 * scope.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.video.VideoFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent.class
)
public abstract class SearchFragment_Module_VideoFilterFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private SearchFragment_Module_VideoFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.NestedFragment
  public interface VideoFilterFragmentSubcomponent extends AndroidInjector<VideoFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoFilterFragment> {}
  }
}

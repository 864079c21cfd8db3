/*
 * Registers a subcomponent that injects VideoFilterFragment. The @Binds @IntoMap entry keyed by
 * VideoFilterFragment.class places the subcomponent's factory into the map that dagger.android's
 * dispatching injector searches when asked to inject a fragment of that class.
 */
package com.qualarel.zumba.view.video;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = {
      VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.class
  }
)
public abstract class VideoFiltersModule_VideoFilterFragment {
  // The class is read only for its annotations and abstract binding, so it is never instantiated.
  private VideoFiltersModule_VideoFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VideoFilterFragmentSubcomponent extends AndroidInjector<VideoFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoFilterFragment> {}
  }
}

/*
 * Hooks TipTrimFragment into injection. The @Binds @IntoMap method stores
 * TipTrimFragmentSubcomponent.Factory in the map of AndroidInjector factories, keyed by
 * TipTrimFragment.class. A DispatchingAndroidInjector built from that map can create that
 * subcomponent to inject the fragment. The subcomponent carries the Singleton.Fragment annotation.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipTrimFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.class
)
public abstract class PlaylistTipsActivity_Module_TipTrimFragment {
  /**
   * The private constructor keeps the module from being instantiated.
   */
  private PlaylistTipsActivity_Module_TipTrimFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TipTrimFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipTrimFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipTrimFragmentSubcomponent extends AndroidInjector<TipTrimFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipTrimFragment> {}
  }
}

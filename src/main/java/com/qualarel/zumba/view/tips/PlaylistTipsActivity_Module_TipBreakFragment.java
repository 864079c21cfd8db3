/*
 * Makes TipBreakFragment injectable. The @Binds @IntoMap method adds the
 * TipBreakFragmentSubcomponent Factory to the map of AndroidInjector factories, keyed by
 * TipBreakFragment.class. When that fragment asks for injection, a DispatchingAndroidInjector
 * built from the map uses the factory to create the subcomponent. The subcomponent carries the
 * Singleton.Fragment annotation.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipBreakFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.class
)
public abstract class PlaylistTipsActivity_Module_TipBreakFragment {
  /**
   * Private so the module cannot be constructed.
   */
  private PlaylistTipsActivity_Module_TipBreakFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TipBreakFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipBreakFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipBreakFragmentSubcomponent extends AndroidInjector<TipBreakFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipBreakFragment> {}
  }
}

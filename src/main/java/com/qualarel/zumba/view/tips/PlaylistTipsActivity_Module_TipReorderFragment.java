/*
 * Binds the injector factory for TipReorderFragment. The @Binds @IntoMap method places
 * TipReorderFragmentSubcomponent.Factory into the map of AndroidInjector factories, keyed by
 * TipReorderFragment.class. A DispatchingAndroidInjector built from that map can create the
 * subcomponent when the fragment is injected. The subcomponent carries the Singleton.Fragment
 * annotation.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipReorderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.class
)
public abstract class PlaylistTipsActivity_Module_TipReorderFragment {
  /**
   * Private to prevent construction of the module.
   */
  private PlaylistTipsActivity_Module_TipReorderFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TipReorderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipReorderFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipReorderFragmentSubcomponent extends AndroidInjector<TipReorderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipReorderFragment> {}
  }
}

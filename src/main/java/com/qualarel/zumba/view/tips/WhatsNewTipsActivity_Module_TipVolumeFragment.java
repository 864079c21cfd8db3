/*
 * Wires TipVolumeFragment into dispatching injection through a subcomponent for that fragment. The
 * subcomponent's Factory is bound into the AndroidInjector factory map with
 * TipVolumeFragment.class as its key, so the right injector is picked for that fragment.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipVolumeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = WhatsNewTipsActivity_Module_TipVolumeFragment.TipVolumeFragmentSubcomponent.class
)
public abstract class WhatsNewTipsActivity_Module_TipVolumeFragment {
  private WhatsNewTipsActivity_Module_TipVolumeFragment() {}

  /**
   * The ClassKey must name the same class as the subcomponent's type argument, or the lookup finds
   * the wrong factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TipVolumeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TipVolumeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipVolumeFragmentSubcomponent extends AndroidInjector<TipVolumeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipVolumeFragment> {}
  }
}

/*
 * Registers the injector for TipSpeedFragment by declaring a subcomponent for that fragment. Its
 * Factory goes into the AndroidInjector factory map under TipSpeedFragment.class, which is the key
 * that dispatching injection looks up for this fragment type.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipSpeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = WhatsNewTipsActivity_Module_TipSpeedFragment.TipSpeedFragmentSubcomponent.class
)
public abstract class WhatsNewTipsActivity_Module_TipSpeedFragment {
  private WhatsNewTipsActivity_Module_TipSpeedFragment() {}

  /**
   * Binding the Factory as AndroidInjector.Factory<?> lets it share one map with the factories for
   * other fragment types.
   */
  @Binds
  @IntoMap
  @ClassKey(TipSpeedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TipSpeedFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipSpeedFragmentSubcomponent extends AndroidInjector<TipSpeedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipSpeedFragment> {}
  }
}

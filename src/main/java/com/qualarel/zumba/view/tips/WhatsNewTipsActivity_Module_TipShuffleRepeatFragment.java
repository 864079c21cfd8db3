/*
 * Gives TipShuffleRepeatFragment its own injector. The module declares a subcomponent for that
 * fragment and binds the subcomponent's Factory into the map of AndroidInjector factories under
 * the key TipShuffleRepeatFragment.class. A DispatchingAndroidInjector then looks up that key when
 * the fragment is injected.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipShuffleRepeatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = WhatsNewTipsActivity_Module_TipShuffleRepeatFragment.TipShuffleRepeatFragmentSubcomponent.class
)
public abstract class WhatsNewTipsActivity_Module_TipShuffleRepeatFragment {
  /**
   * The private constructor stops the module from being instantiated.
   */
  private WhatsNewTipsActivity_Module_TipShuffleRepeatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TipShuffleRepeatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TipShuffleRepeatFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipShuffleRepeatFragmentSubcomponent
      extends AndroidInjector<TipShuffleRepeatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipShuffleRepeatFragment> {}
  }
}

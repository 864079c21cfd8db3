/*
 * Adds TipQuickActionsFragment to the class-keyed map of AndroidInjector factories. The @Binds
 * @IntoMap method stores TipQuickActionsFragmentSubcomponent.Factory under
 * TipQuickActionsFragment.class. A DispatchingAndroidInjector built from the map can then build
 * that subcomponent and inject a fragment of that class. The subcomponent is annotated
 * Singleton.Fragment.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipQuickActionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.class
)
public abstract class PlaylistTipsActivity_Module_TipQuickActionsFragment {
  private PlaylistTipsActivity_Module_TipQuickActionsFragment() {}

  /**
   * The key must be the exact fragment class, because the map is looked up by ClassKey.
   */
  @Binds
  @IntoMap
  @ClassKey(TipQuickActionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipQuickActionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipQuickActionsFragmentSubcomponent extends AndroidInjector<TipQuickActionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipQuickActionsFragment> {}
  }
}

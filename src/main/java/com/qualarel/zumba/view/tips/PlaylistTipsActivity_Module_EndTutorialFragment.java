/*
 * Registers how EndTutorialFragment gets injected. The @Binds @IntoMap method puts the
 * subcomponent's Factory into the class-keyed map of AndroidInjector factories, under
 * EndTutorialFragment.class. A DispatchingAndroidInjector built from that map can then create an
 * EndTutorialFragmentSubcomponent and inject the fragment. The subcomponent is annotated
 * Singleton.Fragment.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.EndTutorialFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent.class
)
public abstract class PlaylistTipsActivity_Module_EndTutorialFragment {
  /**
   * The private constructor blocks instantiation; the module is used only through its abstract
   * declarations.
   */
  private PlaylistTipsActivity_Module_EndTutorialFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EndTutorialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EndTutorialFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface EndTutorialFragmentSubcomponent extends AndroidInjector<EndTutorialFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndTutorialFragment> {}
  }
}

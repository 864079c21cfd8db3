/*
 * Registers TipSoundEffectFragment for injection. The @Binds @IntoMap method puts
 * TipSoundEffectFragmentSubcomponent.Factory into the class-keyed map of AndroidInjector factories
 * under TipSoundEffectFragment.class. A DispatchingAndroidInjector built from that map can use the
 * factory to create the subcomponent for that fragment. The subcomponent is annotated
 * Singleton.Fragment.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.tip.TipSoundEffectFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.class
)
public abstract class PlaylistTipsActivity_Module_TipSoundEffectFragment {
  private PlaylistTipsActivity_Module_TipSoundEffectFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TipSoundEffectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipSoundEffectFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface TipSoundEffectFragmentSubcomponent extends AndroidInjector<TipSoundEffectFragment> {
    /**
     * This Factory type is the value stored in the map; the subcomponent instances are built
     * through it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipSoundEffectFragment> {}
  }
}

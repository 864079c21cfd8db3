/*
 * Registers a subcomponent that injects MiniPlayerFragment and binds that subcomponent's factory
 * into the AndroidInjector factory map under the MiniPlayerFragment class key. This lets Android
 * injection find the right factory by the fragment's class.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.class
)
public abstract class BaseActivityModule_MiniPlayer {
  /**
   * Private constructor, because the class only carries binding declarations and is never
   * instantiated.
   */
  private BaseActivityModule_MiniPlayer() {
  }

  @Binds
  @ClassKey(MiniPlayerFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MiniPlayerFragmentSubcomponent.Factory builder);

  @Singleton.Fragment
  @Subcomponent
  public interface MiniPlayerFragmentSubcomponent extends AndroidInjector<MiniPlayerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MiniPlayerFragment> {
    }
  }
}

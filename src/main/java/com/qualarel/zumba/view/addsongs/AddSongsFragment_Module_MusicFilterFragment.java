/*
 * Registers how a MusicFilterFragment gets injected. It declares a subcomponent for that fragment
 * and binds the subcomponent's factory into the map of AndroidInjector factories, keyed by the
 * MusicFilterFragment class.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.music.MusicFilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.class
)
public abstract class AddSongsFragment_Module_MusicFilterFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed; it
   * is used only through its annotations.
   */
  private AddSongsFragment_Module_MusicFilterFragment() { }

  /**
   * Dispatching injection looks up MusicFilterFragment in this map and uses the bound subcomponent
   * factory to build that fragment's injector.
   */
  @Binds
  @ClassKey(MusicFilterFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicFilterFragmentSubcomponent.Factory builder);

  /**
   * Bindings scoped with Singleton.NestedFragment live as long as this subcomponent instance.
   */
  @Singleton.NestedFragment
  @Subcomponent
  public interface MusicFilterFragmentSubcomponent extends AndroidInjector<MusicFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicFilterFragment> {}
  }
}

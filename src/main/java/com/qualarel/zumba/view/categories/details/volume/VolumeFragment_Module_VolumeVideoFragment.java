/*
 * Registers how VolumeVideoFragment gets injected. The subcomponent's Factory is bound into a map
 * under the key VolumeVideoFragment.class. A DispatchingAndroidInjector using that map looks up
 * the factory by the fragment's class, builds a subcomponent and injects the fragment through it.
 */
package com.qualarel.zumba.view.categories.details.volume;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.categories.details.volume.video.VolumeVideoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of {@link VolumeVideoFragment} to its own subcomponent.
 */
@dagger.Module(
    subcomponents = VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent.class
)
public abstract class VolumeFragment_Module_VolumeVideoFragment {
  /**
   * Blocks instantiation, since the class exists only for its annotations and abstract binding.
   */
  private VolumeFragment_Module_VolumeVideoFragment() {}

  @Binds
  @ClassKey(VolumeVideoFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent.Factory builder);

  /**
   * The Singleton.NestedFragment scope ties scoped bindings to a single subcomponent instance,
   * giving one set for each injected VolumeVideoFragment.
   */
  @Singleton.NestedFragment
  @Subcomponent
  public interface VolumeVideoFragmentSubcomponent extends AndroidInjector<VolumeVideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VolumeVideoFragment> {}
  }
}

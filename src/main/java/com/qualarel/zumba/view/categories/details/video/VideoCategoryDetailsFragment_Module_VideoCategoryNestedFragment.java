/*
 * Registers a Dagger subcomponent for VideoCategoryNestedFragment. Its Factory is bound into the
 * map that AndroidInjector dispatch looks up by class key. When a VideoCategoryNestedFragment is
 * injected, the entry under its class yields this Factory. The Factory builds a subcomponent with
 * VideoCategoryNestedFragment.Module, under the Singleton.NestedFragment scope annotation.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.dagger.Singleton;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent.class)
public abstract class VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment {
  /**
   * The constructor is private because the class only carries annotations and abstract bindings.
   */
  private VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoCategoryNestedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoCategoryNestedFragmentSubcomponent.Factory builder);

  @Singleton.NestedFragment
  @Subcomponent(modules = VideoCategoryNestedFragment.Module.class)
  public interface VideoCategoryNestedFragmentSubcomponent extends AndroidInjector<VideoCategoryNestedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoCategoryNestedFragment> {}
  }
}

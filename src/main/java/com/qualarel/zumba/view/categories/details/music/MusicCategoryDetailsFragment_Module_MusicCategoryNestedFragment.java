/*
 * Declares a Dagger subcomponent for MusicCategoryNestedFragment and binds its factory into the
 * class-keyed map that DispatchingAndroidInjector reads. Injecting that fragment therefore builds
 * this subcomponent with MusicCategoryNestedFragment.Module.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.dagger.Singleton;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent.class)
public abstract class MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment {
  private MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment() {
  }

  /**
   * The map key is the fragment class, so a second binding for the same class would make Dagger
   * reject the graph.
   */
  @Binds
  @ClassKey(MusicCategoryNestedFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicCategoryNestedFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings inside this subcomponent use Singleton.NestedFragment and last as long as one
   * subcomponent instance.
   */
  @Singleton.NestedFragment
  @Subcomponent(modules = MusicCategoryNestedFragment.Module.class)
  public interface MusicCategoryNestedFragmentSubcomponent extends AndroidInjector<MusicCategoryNestedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicCategoryNestedFragment> {
    }
  }
}

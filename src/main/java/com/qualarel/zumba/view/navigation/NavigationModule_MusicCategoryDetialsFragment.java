/*
 * Wires MusicCategoryDetailsFragment into dagger.android. A class-keyed map entry leads to this
 * subcomponent's factory, and each injection builds a new @Singleton.Fragment-scoped subcomponent
 * from the fragment's module.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent.class
)
public abstract class NavigationModule_MusicCategoryDetialsFragment {
  /**
   * The private constructor prevents instantiation; only the annotations and the abstract binding
   * are used.
   */
  private NavigationModule_MusicCategoryDetialsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MusicCategoryDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicCategoryDetailsFragmentSubcomponent.Factory builder);

  /**
   * Only MusicCategoryDetailsFragment.Module is installed; scoped objects it provides last as long
   * as this one subcomponent.
   */
  @Subcomponent(
    modules = MusicCategoryDetailsFragment.Module.class
  )
  @Singleton.Fragment
  public interface MusicCategoryDetailsFragmentSubcomponent extends AndroidInjector<MusicCategoryDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicCategoryDetailsFragment> {}
  }
}

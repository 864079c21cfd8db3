/*
 * Hooks CategoryContainerFragment into dagger.android. A class-keyed map entry points at this
 * subcomponent's factory, so each injected fragment receives a new @Singleton.Fragment-scoped
 * subcomponent built from the fragment's own module.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.categories.CategoryContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.class
)
public abstract class NavigationModule_CategoryContainerFragment {
  private NavigationModule_CategoryContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryContainerFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = CategoryContainerFragment.Module.class
  )
  @Singleton.Fragment
  public interface CategoryContainerFragmentSubcomponent extends AndroidInjector<CategoryContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryContainerFragment> {}
  }
}

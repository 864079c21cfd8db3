/*
 * Registers injection for CategoriesListFragment. Its subcomponent is scoped to Singleton.Fragment
 * and installs CategoriesListFragment.Module, and its factory sits in the class-keyed injector map
 * under CategoriesListFragment.class.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_SubcategoriesFragment.CategoriesListFragmentSubcomponent.class
)
public abstract class NavigationModule_SubcategoriesFragment {
  private NavigationModule_SubcategoriesFragment() {}

  /**
   * The key is CategoriesListFragment.class, not a subcategories type. The injector resolves this
   * entry by the runtime class of the fragment being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoriesListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoriesListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CategoriesListFragment.Module.class)
  @Singleton.Fragment
  public interface CategoriesListFragmentSubcomponent extends AndroidInjector<CategoriesListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoriesListFragment> {}
  }
}

/*
 * Adds SearchFragment to the class-keyed map of AndroidInjector factories. It backs that entry
 * with a subcomponent scoped to Singleton.Fragment that installs SearchFragment.Module.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.search.SearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NavigationModule_SearchFragment.SearchFragmentSubcomponent.class)
public abstract class NavigationModule_SearchFragment {
  private NavigationModule_SearchFragment() {}

  /**
   * The map key is SearchFragment.class, so injection looks up this entry by the fragment's class
   * and asks the factory for a subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SearchFragment.Module.class)
  @Singleton.Fragment
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}

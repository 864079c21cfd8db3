/*
 * Registers how SearchVideoFragment instances get injected. The @Binds method puts this
 * subcomponent's factory into a map keyed by SearchVideoFragment.class, where a
 * DispatchingAndroidInjector looks it up. The subcomponent carries the Singleton.NestedFragment
 * scope.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.search.tabs.video.SearchVideoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent.class
)
public abstract class SearchFragment_Module_SearchVideoFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private SearchFragment_Module_SearchVideoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchVideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchVideoFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.NestedFragment
  public interface SearchVideoFragmentSubcomponent extends AndroidInjector<SearchVideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchVideoFragment> {}
  }
}

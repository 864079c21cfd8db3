/*
 * Registers how SearchMusicFragment instances get injected. The @Binds method puts this
 * subcomponent's factory into a map keyed by SearchMusicFragment.class, where a
 * DispatchingAndroidInjector looks it up. The subcomponent carries the Singleton.NestedFragment
 * scope.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.search.tabs.music.SearchMusicFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent.class
)
public abstract class SearchFragment_Module_SearchMusicFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private SearchFragment_Module_SearchMusicFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchMusicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchMusicFragmentSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.NestedFragment
  public interface SearchMusicFragmentSubcomponent extends AndroidInjector<SearchMusicFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchMusicFragment> {}
  }
}

/*
 * Wires dependency injection for the navigation screen, using Dagger: an activity-level
 * subcomponent contains nested subcomponents for the search fragment and the settings tips
 * fragment. The settings tips factory rejects a null fragment, then builds a subcomponent whose
 * inject call gives the fragment the activity subcomponent's dispatching injector. The search
 * fragment subcomponent holds providers for a query subject, a search scope, a filter presenter
 * and four child-fragment subcomponent factories, set up by initialize when it is constructed.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule_SearchFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SettingsTipsFragment;
import com.qualarel.zumba.view.search.SearchFragment;
import com.qualarel.zumba.view.search.SearchFragment_Module_MusicFilterFragment;
import com.qualarel.zumba.view.search.SearchFragment_Module_SearchMusicFragment;
import com.qualarel.zumba.view.search.SearchFragment_Module_SearchVideoFragment;
import com.qualarel.zumba.view.search.SearchFragment_Module_VideoFilterFragment;
import com.qualarel.zumba.view.settings.tips.SettingsTipsFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.subjects.BehaviorSubject;

public final class DaggerAppComponent implements AppComponent {

  /**
   * The fragment subcomponents are inner classes, so they reach this subcomponent's dispatching
   * injector through NavigationActivitySubcomponentImpl.this.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private Provider<NavigationActivity> arg0Provider;

    private final class SearchFragmentSubcomponentImpl implements NavigationModule_SearchFragment.SearchFragmentSubcomponent {
      /**
       * A BehaviorSubject replays its latest query string to each new subscriber.
       */
      private Provider<BehaviorSubject<String>> queryChangedSubjectProvider;

      private Provider<SearchScope> searchScopeProvider;

      private Provider<SearchFragment> arg0Provider;

      private Provider<FilterPresenter> filterPresenterProvider;

      /**
       * This and the next three providers yield factories for child fragments hosted inside the
       * search fragment.
       */
      private Provider<SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent.Factory> searchMusicFragmentSubcomponentFactoryProvider;

      private Provider<SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent.Factory> searchVideoFragmentSubcomponentFactoryProvider;

      private Provider<SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory> videoFilterFragmentSubcomponentFactoryProvider;

      private SearchFragmentSubcomponentImpl(SearchFragment fragment) {

        // The providers are filled in here, so they are ready before anything reads them.
        initialize(fragment);

      }

    }

    private final class SettingsTipsFragmentSubcomponentFactory implements NavigationModule_SettingsTipsFragment.SettingsTipsFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_SettingsTipsFragment.SettingsTipsFragmentSubcomponent create(SettingsTipsFragment fragment) {
        // A null fragment throws a NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new SettingsTipsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SettingsTipsFragmentSubcomponentImpl implements NavigationModule_SettingsTipsFragment.SettingsTipsFragmentSubcomponent {
      /**
       * The fragment argument is not kept, because injection needs only the enclosing activity's
       * injector.
       */
      private SettingsTipsFragmentSubcomponentImpl(SettingsTipsFragment fragment) {

      }

      @Override
      public void inject(SettingsTipsFragment instance) {
        injectSettingsTipsFragment(instance);
      }

      @CanIgnoreReturnValue
      private SettingsTipsFragment injectSettingsTipsFragment(SettingsTipsFragment instance) {
        // Writes the enclosing activity subcomponent's dispatching injector into the fragment's
        // injector member.
        BaseFragment_MembersInjector.injectInjector(instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }
  }

}

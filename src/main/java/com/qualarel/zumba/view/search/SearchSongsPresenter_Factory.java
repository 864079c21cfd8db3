/*
 * Builds SearchSongsPresenter objects from eleven providers. get() resolves each provider once, in
 * the order of the presenter's constructor parameters, and passes the values to newInstance, which
 * calls the constructor, so each get() returns a new presenter. create wraps a set of providers
 * into a factory, while newInstance lets code that already has the values skip the providers.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Implements Dagger's Factory, so a component can obtain SearchSongsPresenter through this object
 * wherever the presenter is bound.
 */
public final class SearchSongsPresenter_Factory implements Factory<SearchSongsPresenter> {
  private final Provider<SearchScope> scopeProvider;

  private final Provider<ZinMusicDao> zinMusicDaoProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<MusicFavoritesDao> favoriteDaoProvider;

  /**
   * uiSchedulerProvider and networkSchedulerProvider share the type Provider<Scheduler>, so only
   * their position tells them apart. Swapping them in a create call still compiles, yet gives the
   * presenter each scheduler in the other's role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<SearchResultsGrouper> searchResultsGrouperProvider;

  /**
   * Fills the presenter's last constructor parameter, the InitialMusicQuery.
   */
  private final Provider<InitialMusicQuery> initialQueryProvider;

  /**
   * Arguments are stored without null checks; a null provider fails only when get() calls it.
   */
  public SearchSongsPresenter_Factory(Provider<SearchScope> scopeProvider,
      Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> favoriteDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<AudioSession> audioSessionProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<InitialMusicQuery> initialQueryProvider) {
    this.scopeProvider = scopeProvider;
    this.zinMusicDaoProvider = zinMusicDaoProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.localMusicBpmDaoProvider = localMusicBpmDaoProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.searchResultsGrouperProvider = searchResultsGrouperProvider;
    this.initialQueryProvider = initialQueryProvider;
  }

  @Override
  public SearchSongsPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried from scopeProvider
    // through initialQueryProvider. If one throws, the later ones are not queried and no presenter
    // is built.
    return newInstance(scopeProvider.get(), zinMusicDaoProvider.get(), filterPresenterProvider.get(), favoriteDaoProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get(), audioSessionProvider.get(), localMusicBpmDaoProvider.get(), networkStatusManagerProvider.get(), searchResultsGrouperProvider.get(), initialQueryProvider.get());
  }

  public static SearchSongsPresenter_Factory create(Provider<SearchScope> scopeProvider,
      Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> favoriteDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<AudioSession> audioSessionProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<InitialMusicQuery> initialQueryProvider) {
    // Nothing is resolved here; the returned factory only captures the providers.
    return new SearchSongsPresenter_Factory(scopeProvider, zinMusicDaoProvider, filterPresenterProvider, favoriteDaoProvider, uiSchedulerProvider, networkSchedulerProvider, audioSessionProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, searchResultsGrouperProvider, initialQueryProvider);
  }

  public static SearchSongsPresenter newInstance(SearchScope scope, ZinMusicDao zinMusicDao,
      FilterPresenter filterPresenter, MusicFavoritesDao favoriteDao, Scheduler uiScheduler,
      Scheduler networkScheduler, AudioSession audioSession, LocalMusicBpmDao localMusicBpmDao,
      NetworkStatusManager networkStatusManager, SearchResultsGrouper searchResultsGrouper,
      InitialMusicQuery initialQuery) {
    // A plain constructor call with no null checks, so any null argument reaches
    // SearchSongsPresenter unchanged.
    return new SearchSongsPresenter(scope, zinMusicDao, filterPresenter, favoriteDao, uiScheduler, networkScheduler, audioSession, localMusicBpmDao, networkStatusManager, searchResultsGrouper, initialQuery);
  }
}

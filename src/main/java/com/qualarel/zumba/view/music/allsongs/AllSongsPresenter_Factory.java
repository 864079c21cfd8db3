/*
 * Constructs an AllSongsPresenter from ten dependencies. These are the music, favorites and local
 * BPM data access objects, the filter presenter, a UI and a network scheduler, the audio session,
 * the network status manager, the search results grouper and the initial music query. The
 * constructor stores one provider per dependency, and get() resolves every provider and passes the
 * values to newInstance. newInstance calls the presenter constructor directly, so it can also be
 * used with already resolved values.
 */
package com.qualarel.zumba.view.music.allsongs;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AllSongsPresenter_Factory implements Factory<AllSongsPresenter> {
  private final Provider<ZinMusicDao> zinMusicDaoProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<MusicFavoritesDao> favoriteDaoProvider;

  /**
   * The UI and network schedulers share the type Provider<Scheduler>; only their position in the
   * argument lists tells them apart.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<SearchResultsGrouper> searchResultsGrouperProvider;

  private final Provider<InitialMusicQuery> initialQueryProvider;

  /**
   * Arguments must arrive in field order. Swapping the two Scheduler providers still compiles and
   * would hand the presenter each scheduler in the other's place.
   */
  public AllSongsPresenter_Factory(Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> favoriteDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<AudioSession> audioSessionProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<InitialMusicQuery> initialQueryProvider) {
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
  public AllSongsPresenter get() {
    // All ten providers are read on every get(), in argument order, so each presenter gets
    // whatever instances those bindings yield at that moment; nothing is cached here.
    return newInstance(zinMusicDaoProvider.get(), filterPresenterProvider.get(), favoriteDaoProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get(), audioSessionProvider.get(), localMusicBpmDaoProvider.get(), networkStatusManagerProvider.get(), searchResultsGrouperProvider.get(), initialQueryProvider.get());
  }

  public static AllSongsPresenter_Factory create(Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> favoriteDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<AudioSession> audioSessionProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<InitialMusicQuery> initialQueryProvider) {
    return new AllSongsPresenter_Factory(zinMusicDaoProvider, filterPresenterProvider, favoriteDaoProvider, uiSchedulerProvider, networkSchedulerProvider, audioSessionProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, searchResultsGrouperProvider, initialQueryProvider);
  }

  /**
   * Takes resolved values instead of providers. The parameter order matches the AllSongsPresenter
   * constructor call below, including uiScheduler before networkScheduler.
   */
  public static AllSongsPresenter newInstance(ZinMusicDao zinMusicDao,
      FilterPresenter filterPresenter, MusicFavoritesDao favoriteDao, Scheduler uiScheduler,
      Scheduler networkScheduler, AudioSession audioSession, LocalMusicBpmDao localMusicBpmDao,
      NetworkStatusManager networkStatusManager, SearchResultsGrouper searchResultsGrouper,
      InitialMusicQuery initialQuery) {
    return new AllSongsPresenter(zinMusicDao, filterPresenter, favoriteDao, uiScheduler, networkScheduler, audioSession, localMusicBpmDao, networkStatusManager, searchResultsGrouper, initialQuery);
  }
}

/*
 * Builds a FavoriteMusicPresenter from nine providers, one for each constructor argument.
 * Construction and create only keep the providers; get resolves every one of them and passes the
 * results, in order, to the presenter constructor, so each call returns a new presenter.
 * newInstance builds the presenter from values that are already resolved. The InitialMusicQuery
 * argument can be supplied by FavouriteMusicFragment_Module_InitialQueryFactory, which is the last
 * file of this document.
 */
package com.qualarel.zumba.view.music.favourites;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FavoriteMusicPresenter_Factory implements Factory<FavoriteMusicPresenter> {
  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private final Provider<AudioSession> audioSessionProvider;

  /**
   * Here the UI scheduler comes before the network scheduler, which is the reverse of
   * NavigationActivityPresenter_Factory. Both have the type Provider<Scheduler>, so keeping this
   * order is the only thing that stops the two threads being swapped.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<SearchResultsGrouper> searchResultsGrouperProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Supplies the query the presenter starts from. It is the ninth and last constructor argument.
   */
  private final Provider<InitialMusicQuery> initialQueryProvider;

  /**
   * Stores the nine providers without checking them. A null provider only fails when get is
   * called.
   */
  public FavoriteMusicPresenter_Factory(
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<InitialMusicQuery> initialQueryProvider) {
    this.filterPresenterProvider = filterPresenterProvider;
    this.musicFavoritesDaoProvider = musicFavoritesDaoProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.localMusicBpmDaoProvider = localMusicBpmDaoProvider;
    this.searchResultsGrouperProvider = searchResultsGrouperProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.initialQueryProvider = initialQueryProvider;
  }

  @Override
  public FavoriteMusicPresenter get() {
    // Resolves all nine dependencies on every call, left to right. Sharing across presenters
    // therefore depends only on each provider's scope. Any exception from a provider leaves get,
    // and no presenter is made.
    return new FavoriteMusicPresenter(filterPresenterProvider.get(), musicFavoritesDaoProvider.get(), audioSessionProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get(), localMusicBpmDaoProvider.get(), searchResultsGrouperProvider.get(), networkStatusManagerProvider.get(), initialQueryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static FavoriteMusicPresenter_Factory create(
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<InitialMusicQuery> initialQueryProvider) {
    return new FavoriteMusicPresenter_Factory(filterPresenterProvider, musicFavoritesDaoProvider, audioSessionProvider, uiSchedulerProvider, networkSchedulerProvider, localMusicBpmDaoProvider, searchResultsGrouperProvider, networkStatusManagerProvider, initialQueryProvider);
  }

  /**
   * Direct construction from resolved values, in the same order as the providers, with the UI
   * scheduler second and the network scheduler third.
   */
  public static FavoriteMusicPresenter newInstance(FilterPresenter filterPresenter,
      MusicFavoritesDao musicFavoritesDao, AudioSession audioSession, Scheduler uiScheduler,
      Scheduler networkScheduler, LocalMusicBpmDao localMusicBpmDao,
      SearchResultsGrouper searchResultsGrouper, NetworkStatusManager networkStatusManager,
      InitialMusicQuery initialQuery) {
    return new FavoriteMusicPresenter(filterPresenter, musicFavoritesDao, audioSession, uiScheduler, networkScheduler, localMusicBpmDao, searchResultsGrouper, networkStatusManager, initialQuery);
  }
}

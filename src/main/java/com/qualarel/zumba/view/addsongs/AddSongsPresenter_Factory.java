/*
 * Builds an AddSongsPresenter from fourteen providers. get reads one value from each provider in
 * declaration order and passes them to newInstance, which calls the presenter constructor in the
 * same order. The inputs are the playlist action, the initial music item and the filter presenter.
 * Data access objects cover music, favorites, playlists and local BPM. Also passed are UI and
 * network schedulers, the audio session, network status, search grouping, analytics and the
 * initial query. Nothing is cached, so each get creates a new presenter with freshly fetched
 * dependencies unless a provider caches its own.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddSongsPresenter_Factory implements Factory<AddSongsPresenter> {
  private final Provider<PlaylistAction> playlistActionProvider;

  /**
   * If this is bound to one of the MusicToAdd factories in this package, the value can be null,
   * since those pass the module's result through unchecked; it reaches the presenter as is.
   */
  private final Provider<MusicItem> initialMusicItemProvider;

  private final Provider<ZinMusicDao> zinMusicDaoProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<MusicFavoritesDao> favoriteDaoProvider;

  private final Provider<PlaylistsDao> playlistDaoProvider;

  /**
   * The two Scheduler providers share a type and are told apart only by position. Swapping the UI
   * and network arguments in the constructor, create or newInstance still compiles but hands the
   * presenter the wrong schedulers.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<SearchResultsGrouper> searchResultsGrouperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InitialMusicQuery> initialQueryProvider;

  /**
   * Providers are stored, not called; nothing is resolved until get runs.
   */
  public AddSongsPresenter_Factory(Provider<PlaylistAction> playlistActionProvider,
      Provider<MusicItem> initialMusicItemProvider, Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> favoriteDaoProvider, Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<Analytics> analyticsProvider, Provider<InitialMusicQuery> initialQueryProvider) {
    this.playlistActionProvider = playlistActionProvider;
    this.initialMusicItemProvider = initialMusicItemProvider;
    this.zinMusicDaoProvider = zinMusicDaoProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.playlistDaoProvider = playlistDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.localMusicBpmDaoProvider = localMusicBpmDaoProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.searchResultsGrouperProvider = searchResultsGrouperProvider;
    this.analyticsProvider = analyticsProvider;
    this.initialQueryProvider = initialQueryProvider;
  }

  @Override
  public AddSongsPresenter get() {
    // Every provider is read once per call, left to right in the order listed, and the values go
    // straight to newInstance.
    return newInstance(playlistActionProvider.get(), initialMusicItemProvider.get(), zinMusicDaoProvider.get(), filterPresenterProvider.get(), favoriteDaoProvider.get(), playlistDaoProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get(), audioSessionProvider.get(), localMusicBpmDaoProvider.get(), networkStatusManagerProvider.get(), searchResultsGrouperProvider.get(), analyticsProvider.get(), initialQueryProvider.get());
  }

  /**
   * Static wrapper around the constructor, with the same argument order.
   */
  public static AddSongsPresenter_Factory create(
      Provider<PlaylistAction> playlistActionProvider,
      Provider<MusicItem> initialMusicItemProvider, Provider<ZinMusicDao> zinMusicDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<MusicFavoritesDao> favoriteDaoProvider, Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider,
      Provider<Analytics> analyticsProvider, Provider<InitialMusicQuery> initialQueryProvider) {
    return new AddSongsPresenter_Factory(playlistActionProvider, initialMusicItemProvider, zinMusicDaoProvider, filterPresenterProvider, favoriteDaoProvider, playlistDaoProvider, uiSchedulerProvider, networkSchedulerProvider, audioSessionProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, searchResultsGrouperProvider, analyticsProvider, initialQueryProvider);
  }

  /**
   * Builds the presenter from ready values without providers; the argument order matches the
   * constructor exactly.
   */
  public static AddSongsPresenter newInstance(PlaylistAction playlistAction,
      MusicItem initialMusicItem, ZinMusicDao zinMusicDao, FilterPresenter filterPresenter,
      MusicFavoritesDao favoriteDao, PlaylistsDao playlistDao, Scheduler uiScheduler,
      Scheduler networkScheduler, AudioSession audioSession, LocalMusicBpmDao localMusicBpmDao,
      NetworkStatusManager networkStatusManager, SearchResultsGrouper searchResultsGrouper,
      Analytics analytics, InitialMusicQuery initialQuery) {
    // Calls the constructor directly, so each call yields a new presenter instance.
    return new AddSongsPresenter(playlistAction, initialMusicItem, zinMusicDao, filterPresenter, favoriteDao, playlistDao, uiScheduler, networkScheduler, audioSession, localMusicBpmDao, networkStatusManager, searchResultsGrouper, analytics, initialQuery);
  }
}

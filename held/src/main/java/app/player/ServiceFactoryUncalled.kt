/*
 * Builds one service object per kind from two providers. Each kind reads firstProvider and then
 * secondProvider, casting each value to the constructor parameter it fills. Kinds 1 to 13 and 15
 * to 18 each construct one class. Kind 14 and any other value return Unit, so an unknown kind
 * yields Unit rather than an exception. A provider holding the wrong type throws
 * ClassCastException at its cast. Every call constructs a fresh object, and nothing is cached
 * here.
 */
package app.player

import valdedex.ValdeDexApi
import com.qualarel.zumba.analytics.Analytics
import app.api.ApiService
import app.api.TokenService
import qualarel.com.zumbacommons.audio.AudioController
import auth.AuthRepository
import app.cache.MusicCache
import app.cache.MusicStorage
import app.cache.VideoCache
import app.cache.VideoStorage
import app.config.ConfigRepository
import app.content.ContentInteractor
import app.content.ContentListInteractor
import app.core.SessionRefresher
import app.data.AddToPlaylistRepository
import app.data.PlaylistItemRepository
import app.data.PlaylistServiceRepository
import app.data.SessionRepository
import app.data.VideoDownloadRepository
import api.error.Logger2
import app.downloads.VideoDownloadManager
import app.injection.AnalyticsAudioPlayerEventListener
import app.music.HomeController
import playlists.PlaylistRepository
import app.main.NavigationState
import app.playlists.PlaylistSyncController
import app.recommendations.ContentRepository
import app.recommendations.RecommendationRepository
import app.remoteconfig.RemoteConfigWrapper
import app.services.ServicesFactory
import app.session.Session
import app.sorting.SortBy
import app.sorting.SortController
import com.qualarel.zumba.preferences.Preferences
import app.storage.SessionStorage
import stores.StoresManager
import app.sync.LocalStorage
import app.download.PlaylistSyncManager
import app.network2.AccessTokenManager
import app.trackdownloads.PlaylistTrackDownloadRepository
import rx.schedulers.Schedulers
import app.search4.n_2
import io.reactivex.rxjava3.core.Scheduler
import com.google.gson.Gson
import app.featureflags.FeatureFlagRouter
import common.LogUtils
import dagger.internal.Provider

// Kinds of ServiceFactory whose providers nothing live reads (AppMembersInjector builds them only into graph
// factories that throw, into a Lazy of App that nothing gets, or into bindings whose readers need another class):
// 1-13 except 6/8 and 15-18 (16, 17 built by no one); 6 (hintProvider: its readers need playlists.PlaylistRepository,
// the 5-argument video playlist repository the graph builds as userPlaylistsRepositoryProvider) and 8
// (sessionRepositoryProvider: its one reader passes it where TrendingMusicPresenter takes a SessionStoreFactory).
// Moved verbatim; this file stays out of the build.
private fun ServiceFactoryUncalledKinds(firstProvider: Provider<*>, secondProvider: Provider<*>, kind: Int): Any = when (kind) {
        // In every kind, firstProvider fills the first constructor parameter and secondProvider
        // the second. Binding providers in swapped order fails at the casts.
        1 -> PlaylistSyncController(
            firstProvider.get() as Preferences,
            secondProvider.get() as PlaylistSyncManager,
        )
        2 -> VideoDownloadManager(
            firstProvider.get() as VideoDownloadRepository,
            secondProvider.get() as LocalStorage,
        )
        3 -> ConfigRepository(
            firstProvider.get() as RemoteConfigWrapper,
            secondProvider.get() as Gson,
        )
        4 -> AnalyticsAudioPlayerEventListener(
            firstProvider.get() as AudioController,
            secondProvider.get() as Logger2,
        )
        5 -> RecommendationRepository(
            firstProvider.get() as ValdeDexApi,
            secondProvider.get() as StoresManager,
        )
        // This is the two-argument PlaylistRepository from the playlists package, taking a track
        // download repository and Analytics.
        6 -> PlaylistRepository(
            firstProvider.get() as PlaylistTrackDownloadRepository,
            secondProvider.get() as Analytics,
        )
        7 -> HomeController(
            firstProvider.get() as NavigationState,
            secondProvider.get() as Session,
        )
        // Kind 8 is the only kind that takes a third constructor argument not read from a
        // provider.
        8 -> {
            val sessionStorage = firstProvider.get() as SessionStorage
            // The I/O scheduler comes from rx.schedulers.Schedulers, not from a provider. It is
            // passed to n_2.u before SessionRepository receives it.
            val ioScheduler = Schedulers.io()
            n_2.u(ioScheduler)
            // Only the view-model scheduler is injected, through secondProvider.
            val viewModelScheduler = secondProvider.get() as Scheduler
            SessionRepository(sessionStorage, ioScheduler, viewModelScheduler)
        }
        9 -> PlaylistItemRepository(
            firstProvider.get() as ApiService,
            secondProvider.get() as ServicesFactory,
        )
        // Kinds 10 and 11 take Scheduler first and ApiService second, the reverse of kind 9 where
        // ApiService comes first.
        10 -> PlaylistServiceRepository(
            firstProvider.get() as Scheduler,
            secondProvider.get() as ApiService,
        )
        11 -> AddToPlaylistRepository(
            firstProvider.get() as Scheduler,
            secondProvider.get() as ApiService,
        )
        // Kinds 12 and 13 pair a cache with the FeatureFlagRouter read from secondProvider.
        12 -> MusicStorage(
            firstProvider.get() as MusicCache,
            secondProvider.get() as FeatureFlagRouter,
        )
        13 -> VideoStorage(
            firstProvider.get() as VideoCache,
            secondProvider.get() as FeatureFlagRouter,
        )
        // Both kind 15 and kind 8 read SessionStorage, but from secondProvider here and from
        // firstProvider in kind 8.
        15 -> AccessTokenManager(
            firstProvider.get() as AuthRepository,
            secondProvider.get() as SessionStorage,
        )
        // Kinds 16 and 17 take identical argument types and differ only in the class they build.
        16 -> ContentInteractor(
            firstProvider.get() as ContentRepository,
            secondProvider.get() as FeatureFlagRouter,
        )
        17 -> ContentListInteractor(
            firstProvider.get() as ContentRepository,
            secondProvider.get() as FeatureFlagRouter,
        )
        // Kind 18 is the last branch. Kind 14 has none and, like any unlisted kind, yields Unit.
        18 -> SessionRefresher(
            firstProvider.get() as TokenService,
            secondProvider.get() as Scheduler,
        )
        else -> Unit
}

/*
 * Fills the three view-model factory members of MetronomeFragment from the app graph's providers.
 * The API, search repository, feature flags and analytics tracker are each read once and shared by
 * every factory that uses them. Some dependencies are passed as Provider lambdas, so they are only
 * built when a factory asks for them. Every provider result is cast to its expected type, and a
 * cast fails at injection time if the graph supplies something else.
 */
package app.metronome

import app.analytics2.AnalyticsTracker
import app.coroutine2.RhythmsState
import app.coroutine2.RhythmsViewModel
import app.coroutine3.SearchRepository
import app.coroutine3.SearchStores
import app.di2.MusicFavoriteRepository
import app.featureflags.FeatureFlagRouter
import app.home.BpmRepository
import app.injection2.AppMembersInjector
import app.music.list.MusicSearchStore
import app.music.list.NavigationHub
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.PlayerSessionController
import app.recommendations.RecommendationsViewModelFactory
import app.search2.PlaylistCreateRateLimitUseCase
import app.search2.PlaylistFeedbackSaver
import app.search2.ValdeDexSearcher
import app.search3.InnerStateManagerFactory
import app.search3.ValdeDexScreenViewModel
import app.songs.TelveLioViewModelFactory
import app.text.CacheExpiry
import app.wrapper.DelayUseCase
import cache.LocalStorageCache
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import music.MusicPlaylistUpdaterFactory
import rating.cache.MusicRatingSource
import stores.StoresManager
import usecases.GetAllRhythmsUseCase
import valdedex.ValdeDexApi
import javax.inject.Provider

/**
 * The members of MetronomeFragment that its injector (NavigationScreenInjector kind 14) sets: the
 * factories of the AI routes' view models, built from the app graph's providers (the same ones the
 * other AI screens use: ValdeDexApi, the search repository, the feature flags, analytics).
 */
fun MetronomeFragment.injectAiFactories(component: AppMembersInjector) {
    // Each get() result is cast here, and a mismatched binding throws ClassCastException.
    val api = component.accountProvider.get() as ValdeDexApi
    val searchRepository = component.bufferProvider.get() as SearchRepository
    val flags = component.headerProvider.get() as FeatureFlagRouter
    val analytics = component.sessionManager.get() as AnalyticsTracker
    recommendationsFactory = RecommendationsViewModelFactory(
        ValdeDexSearcher(
            component.coroutineScopeProvider.get() as CoroutineScope,
            api,
            searchRepository,
            Provider {
                // Each get() of this Provider builds a new SearchStores and CacheExpiry and reads
                // the store and cache providers at that moment.
                SearchStores(api, CacheExpiry(component.storesManagerProvider.get() as StoresManager, component.localStorageCacheProvider.get() as LocalStorageCache))
            },
            flags,
        ),
        DelayUseCase(),
    )
    // The updater factory gets the providers themselves, not their values, so the library and
    // session lookups wait until it uses them.
    telveLioFactory = TelveLioViewModelFactory(
        MusicPlaylistUpdaterFactory(MusicPlaylistUpdaterFactory.Providers(component.libraryProvider, component.sessionManager)),
        PlaylistCreateRateLimitUseCase(searchRepository, flags),
        PlaylistFeedbackSaver(searchRepository),
        MusicSearchStore(
            component.musicFavoriteRepository.get() as MusicFavoriteRepository,
            component.routeProvider.get() as PlayerSessionController,
            component.bpmRepositoryProvider.get() as BpmRepository,
            component.authProvider.get() as NetworkStatusManager,
            component.musicRatingSourceProvider.get() as MusicRatingSource,
            component.bundleProvider.get() as NavigationHub,
            AndroidSchedulers.mainThread(),
        ),
        analytics,
    )
    // Each RhythmsViewModel starts from a blank state: every flag false, a null value, an empty
    // string and four empty lists. The analytics Provider always returns the same instance
    // captured above.
    presenter = ValdeDexScreenViewModel(
        InnerStateManagerFactory(
            InnerStateManagerFactory.Providers(
                Provider { RhythmsViewModel(RhythmsState(false, null, "", emptyList(), emptyList(), emptyList(), emptyList(), false, false, false)) },
                Provider { GetAllRhythmsUseCase(api) },
                Provider { analytics },
            )
        )
    )
}

/*
 * Builds the ViewModelProvider.Factory for the global search screen by chaining providers. Most
 * values are wrapped in providers that build them, or read them from the app component, on each
 * get(). The filters and analytics providers are shared by both music section factories. One
 * factory builds catalogue results through a paging source, and the other reads device songs.
 * SearchSourceHolder bundles four providers: sections, video tab, suggestions and navigation. A
 * SearchViewModel with GLOBAL scope is built over it through ScopedFactoryProducer.
 */
package app.injection2

import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsTracker
import app.coroutine2.RhythmsState
import app.coroutine2.RhythmsViewModel
import app.coroutine3.SearchStores
import app.dispatch5.TaskHolder2
import app.errors.ErrorManager
import app.filters.FiltersViewModel
import app.flow2.SearchViewModelFactory
import app.galvinix.GalviNixSectionStateManagerFactory
import app.main.NavigationState
import app.paging.PageConfig
import app.search2.SearchPagingSource
import app.search7.SearchScope
import app.search7.SearchScreen
import app.search7.SearchSourceHolder
import app.search7.SearchViewModel
import app.sections.SectionsViewModelFactory
import app.text.CacheExpiry
import app.viewmodel.ScopedFactoryProducer
import app.zinmusic.SearchSectionStateManagerFactory
import cache.LocalStorageCache
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.dao.music.LocalMusicDaoAccess
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import search.VideoSearchTabStateManagerFactory
import stores.StoresManager
import valdedex.ValdeDexApi

/**
 * The view model factory of the global search tab (app.search7.SearchScreen, FragmentScreenInjector 8): its store over the
 * music sections (catalogue songs and device songs, built as the graph's music search view model builds them), the video
 * search tab, the search suggestions and the tab navigation, for the GLOBAL scope the tab host opens it with.
 */
fun searchViewModelFactory(screen: SearchScreen, component: AppMembersInjector): ViewModelProvider.Factory {
    // Each get() builds a new FiltersViewModel with its own ErrorManager and a RhythmsState of
    // false flags, a null, an empty string and empty lists.
    val filters = javax.inject.Provider { FiltersViewModel(ErrorManager(), RhythmsViewModel(RhythmsState(false, null, "", emptyList(), emptyList(), emptyList(), emptyList(), false, false, false))) }
    val analytics = javax.inject.Provider { component.sessionManager.get() as AnalyticsTracker }
    // Catalogue songs come from a paging source over SearchStores. That store pairs the API with a
    // CacheExpiry built from the stores manager and the local storage cache, and uses a default
    // PageConfig.
    val songs = SearchSectionStateManagerFactory(javax.inject.Provider { SearchPagingSource(SearchStores(component.accountProvider.get() as ValdeDexApi, CacheExpiry(component.storesManagerProvider.get() as StoresManager, component.localStorageCacheProvider.get() as LocalStorageCache)), PageConfig()) }, filters, analytics)
    // Device songs read the legacy favorites DAO through the LocalMusicDao adapter, resolved when
    // this provider is first asked.
    val deviceSongs = GalviNixSectionStateManagerFactory(filters, analytics, javax.inject.Provider<LocalMusicDao> { LocalMusicDaoAccess.of(component.legacyMusicFavoritesDaoProvider.get() as MusicFavoritesDao) })
    // The four providers must stay in this order: section factory, video tab, suggestions,
    // navigation state.
    val sources = SearchSourceHolder(
        javax.inject.Provider { SectionsViewModelFactory(TaskHolder2(0, Provider<Any> { songs }, InstanceFactory.create<Any>(deviceSongs))) },
        javax.inject.Provider { component.videoSearchTabFactoryProvider.get() as VideoSearchTabStateManagerFactory },
        javax.inject.Provider { component.searchSuggestionsFactoryProvider.get() as SearchViewModelFactory },
        javax.inject.Provider { component.featureGate.get() as NavigationState },
    )
    // invoke() runs at once, so the caller receives the factory itself, tied to this screen.
    return ScopedFactoryProducer(screen) { SearchViewModel(SearchScope.GLOBAL, sources) }.invoke()
}

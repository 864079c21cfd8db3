package addmusic

import app.analytics2.AnalyticsTracker
import app.coroutine2.RhythmsState
import app.coroutine2.RhythmsViewModel
import app.coroutine3.SearchStores
import app.dispatch5.TaskHolder2
import app.errors.ErrorManager
import app.filters.FiltersViewModel
import app.galvinix.GalviNixSectionStateManagerFactory
import app.inject.FragmentHolder
import app.injection2.AppMembersInjector
import app.paging.PageConfig
import app.player.RepositoryFactory
import app.player.ServiceFactory
import app.search2.SearchPagingSource
import app.sections.SectionsViewModelFactory
import app.text.CacheExpiry
import app.zinmusic.SearchSectionStateManagerFactory
import cache.LocalStorageCache
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.dao.music.LocalMusicDaoAccess
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import music.MusicPlaylistUpdaterFactory
import stores.StoresManager
import valdedex.ValdeDexApi

/**
 * The member of AddMusicFragment that its injector (FragmentScreenInjector kind 7) sets: the screen's
 * router, whose component holds the providers AddMusicViewModelProvider reads, in the provider types
 * it casts them to. Built from the app graph's providers as the music search screen's are
 * (musicSearchViewModelProvider: the songs and device-songs sections, the search suggestions), with
 * the playlist updater of the AI screens, the mini player's visibility (RepositoryFactory 24) and the
 * AI rate limit (ServiceFactory 19).
 */
fun AddMusicFragment.injectViewModelProvider(component: AppMembersInjector) {
    val filters = javax.inject.Provider { FiltersViewModel(ErrorManager(), RhythmsViewModel(RhythmsState(false, null, "", emptyList(), emptyList(), emptyList(), emptyList(), false, false, false))) }
    val analytics = javax.inject.Provider { component.sessionManager.get() as AnalyticsTracker }
    val songs = SearchSectionStateManagerFactory(javax.inject.Provider { SearchPagingSource(SearchStores(component.accountProvider.get() as ValdeDexApi, CacheExpiry(component.storesManagerProvider.get() as StoresManager, component.localStorageCacheProvider.get() as LocalStorageCache)), PageConfig()) }, filters, analytics)
    // The graph's one LocalMusicDao, as its legacy music favourites DAO holds it.
    val deviceSongs = GalviNixSectionStateManagerFactory(filters, analytics, javax.inject.Provider<LocalMusicDao> { LocalMusicDaoAccess.of(component.legacyMusicFavoritesDaoProvider.get() as MusicFavoritesDao) })
    val sections = SectionsViewModelFactory(TaskHolder2(0, Provider<Any> { songs }, InstanceFactory.create<Any>(deviceSongs)))
    val router = PlaylistRouter(
        PlaylistRouter.Component(
            FragmentHolder.of(sections),
            FragmentHolder.of(component.searchSuggestionsFactoryProvider.get()),
            FragmentHolder.of(MusicPlaylistUpdaterFactory(MusicPlaylistUpdaterFactory.Providers(component.libraryProvider, component.sessionManager))),
            RepositoryFactory(component.miniPlayerVisibilityManagerProvider, 24),
            ServiceFactory(component.bufferProvider, component.headerProvider, 20),
            component.headerProvider,
            component.sessionManager,
        )
    )
    zinAppNavigator = component.bundleProvider.get() as app.music.list.NavigationHub
    viewModelProvider = AddMusicFragment.Dependencies(AddMusicFragment.Routers(InstanceFactory.create<Any>(router)))
}

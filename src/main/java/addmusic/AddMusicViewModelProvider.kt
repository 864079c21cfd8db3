/*
 * Builds the add-music view model from the playlist action and the router's component, and exposes
 * it as the container along with its two child state managers. The view model is built once, when
 * the provider is constructed. Each dependency comes from a component provider, unwrapped through
 * FragmentHolder.instance, RepositoryFactory.get, ServiceFactory.get or DependencyProvider.get and
 * cast to the parameter type, so a wrong provider type throws ClassCastException. Each view model
 * gets its own new ErrorManager.
 */
package addmusic

import app.music.list.MiniPlayerVisibilityObserver
import music.MusicPlaylistUpdaterFactory as UpdateMusicPlaylistUseCaseFactory
import app.analytics2.AnalyticsTracker
import app.featureflags.FeatureFlagRouter
import app.flow2.SearchViewModelFactory
import app.errors.ErrorManager
import app.player.RepositoryFactory
import app.player.ServiceFactory
import app.search2.RateLimitFlowUseCase
import app.sections.SectionsViewModelFactory
import app.ui.viewmodel.ContainerViewModelBase
import app.sync.BaseStore
import dagger.internal.Provider as DependencyProvider
import app.inject.FragmentHolder

class AddMusicViewModelProvider(playlistAction: PlaylistAction, addMusicStateManagerFactory: PlaylistRouter) : ContainerViewModelBase() {

    val viewModel = run {
        // This local name shadows the constructor parameter and means the router's component from
        // here on.
        val addMusicStateManagerFactory = addMusicStateManagerFactory.component
        AddMusicViewModel(
            playlistAction,
            (addMusicStateManagerFactory.sectionsViewModelFactoryProvider as FragmentHolder).instance as SectionsViewModelFactory,
            (addMusicStateManagerFactory.searchViewModelFactoryProvider as FragmentHolder).instance as SearchViewModelFactory,
            (addMusicStateManagerFactory.updateMusicPlaylistUseCaseFactoryProvider as FragmentHolder).instance as UpdateMusicPlaylistUseCaseFactory,
            (addMusicStateManagerFactory.miniPlayerVisibilityObserverProvider as RepositoryFactory).get() as MiniPlayerVisibilityObserver,
            (addMusicStateManagerFactory.rateLimitFlowUseCaseProvider as ServiceFactory).get() as RateLimitFlowUseCase,
            (addMusicStateManagerFactory.featureFlagRouterProvider as DependencyProvider<*>).get() as FeatureFlagRouter,
            (addMusicStateManagerFactory.analyticsTrackerProvider as DependencyProvider<*>).get() as AnalyticsTracker,
            ErrorManager()
        )
    }

    /**
     * These are the same objects the view model holds.
     */
    val musicSearchTabStateManager = viewModel.musicSearchTabStateManager

    val searchSuggestionsStateManager =viewModel.searchSuggestionsStateManager

    override val container: BaseStore<*, *, *>
        get() = viewModel

}

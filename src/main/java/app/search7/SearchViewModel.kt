/*
 * Builds an app.search3.SearchViewModel from the holder's factories and exposes it as the
 * container, along with its music, video and suggestions state managers.
 */
package app.search7

import app.errors.ErrorManager
import app.sync.BaseStore
import app.ui.viewmodel.ContainerViewModelBase

class SearchViewModel(
    source: SearchScope,
    newSearchStateManagerFactory: SearchSourceHolder,
) : ContainerViewModelBase() {

    // Store the main ViewModel
    private val searchStateManager: app.search3.SearchViewModel = with(newSearchStateManagerFactory) {
        // Each get() runs once, here.
        app.search3.SearchViewModel(
            source,
            musicTabFactory.get(),
            videoTabFactory.get(),
            suggestionsFactory.get(),
            navigation.get(),
            ErrorManager()
        )
    }

    // Initialize child ViewModels
    val searchResults: app.sections.SearchViewModel = searchStateManager.musicStateManager

    /**
     * These initializers run in declaration order, so searchStateManager must stay declared above
     * them; otherwise they would read it before it is set.
     */
    val searchRequests: search.SearchViewModel = searchStateManager.videoStateManager

    val tabState: app.flow2.SearchViewModel = searchStateManager.suggestionsStateManager

    override val container: BaseStore<*, *, *>
        get() = searchStateManager

}

package app.search7

import app.errors.ErrorManager
import app.sync.BaseStore
import app.ui.viewmodel.ContainerViewModelBase

class SearchViewModel(
    source: SearchScope2,
    newSearchStateManagerFactory: SearchSourceHolder,
) : ContainerViewModelBase() {

    // Store the main ViewModel
    private val searchStateManager: app.search3.SearchViewModel = with(newSearchStateManagerFactory) {
        // Destructuring needs component1 to component4 on source; each get() runs once, here.
        val (p1, p2, p3, p4) = this.source
        app.search3.SearchViewModel(
            source,
            p1.get(),
            p2.get(),
            p3.get(),
            p4.get(),
            ErrorManager()
        )
    }

    // Initialize child ViewModels
    val searchResults: app.sections.SearchViewModel = searchStateManager.musicStateManager

    /**
     * All three children come from the one state manager above, which getContainer also returns.
     */
    val searchRequests: search.SearchViewModel = searchStateManager.videoStateManager

    val tabState: app.flow2.SearchViewModel = searchStateManager.suggestionsStateManager

    override val container: BaseStore<*, *, *>
        get() = searchStateManager

}

package app.search5

import app.errors.ErrorManager
import app.flow2.SearchViewModelFactory
import app.sections.SectionsViewModelFactory
import app.sync.BaseStore
import app.ui.viewmodel.ContainerViewModelBase

/**
 * The music search screen's view model: keeps its [MusicSearchStore] across configuration changes and closes
 * it when the screen goes away.
 */
class SearchViewModel(
    musicSearchTabStateManagerFactory: SectionsViewModelFactory,
    searchSuggestionsStateManagerFactory: SearchViewModelFactory,
    errorManager: ErrorManager,
) : ContainerViewModelBase() {

    val store = MusicSearchStore(musicSearchTabStateManagerFactory, searchSuggestionsStateManagerFactory, errorManager)

    override val container: BaseStore<*, *, *>
        get() = store
}

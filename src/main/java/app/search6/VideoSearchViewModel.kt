package app.search6

import app.errors.ErrorManager
import app.flow2.SearchViewModelFactory
import search.VideoSearchTabStateManagerFactory
import app.sync.BaseStore
import app.ui.viewmodel.ContainerViewModelBase

/**
 * The video search screen's view model: keeps its [VideoSearchStore] across configuration changes and closes
 * it when the screen goes away.
 */
class VideoSearchViewModel(
    videoSearchTabStateManagerFactory: VideoSearchTabStateManagerFactory,
    searchSuggestionsStateManagerFactory: SearchViewModelFactory,
    errorManager: ErrorManager,
) : ContainerViewModelBase() {

    val store = VideoSearchStore(videoSearchTabStateManagerFactory, searchSuggestionsStateManagerFactory, errorManager)

    override val container: BaseStore<*, *, *>
        get() = store
}

package app.effects

import app.sync.BaseStore
import app.ui.viewmodel.ContainerViewModelBase

/**
 * Keeps one AddVideoViewModel for the add-videos screen across configuration changes; it is
 * closed with this view model.
 */
class AddVideoViewModelProvider(val viewModel: AddVideoViewModel) : ContainerViewModelBase() {

    val suggestionsStateManager = viewModel.suggestionsStateManager

    override val container: BaseStore<*, *, *>
        get() = viewModel
}

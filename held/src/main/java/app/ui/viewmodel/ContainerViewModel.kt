package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.sync.Action
import app.sync.BaseStore

/**
 * ViewModel closes the ContainerCloseable wrapping this store when the ViewModel is cleared.
 */
abstract class ContainerViewModel(
    val container: BaseStore
): ViewModel(ContainerCloseable(container, 0)) {
    fun dispatch(action: Action) {
        container.dispatch(action)
    }
}

/*
 * Forwards actions to its store, and builds the ViewModel with a ContainerCloseable over that
 * store.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.sync.BaseStore

abstract class ContainerViewModel<S, A, C : BaseStore<S, A, *>>(
    val container: C
): ViewModel(ContainerCloseable(container, 0)) {
    fun dispatch(action: A) {
        container.dispatch(action)
    }
}

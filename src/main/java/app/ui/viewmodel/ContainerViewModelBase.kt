/*
 * Subclasses supply the store; actions and screen events are cast and forwarded to it.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.sync.Action
import app.sync.BaseStore

abstract class ContainerViewModelBase: ViewModel() {

    init {
        // This runs before subclass initializers, so container may not be set yet at this point.
        addCloseable(ContainerCloseable(this@ContainerViewModelBase, 1))
    }

    abstract val container: BaseStore<*, *, *>

    fun dispatch(action: Action) {
        @Suppress("UNCHECKED_CAST")
        (container as BaseStore<*, Action, *>).dispatch(action)
    }

    /** A screen event: dispatched to [container] like any other action. */
    fun onEvent(action: Action) = dispatch(action)
}

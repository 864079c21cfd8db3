package app.ui.viewmodel

import app.sync.BaseStore
import java.io.Closeable

/**
 * Closes a view model's store when the view model is cleared. Kind 0 holds the store itself;
 * kind 1 holds a ContainerViewModelBase and reads its container only when closing, because the
 * subclass sets it after the closeable is registered.
 */
class ContainerCloseable(private val target: Any, private val kind: Int) : Closeable {
    override fun close() {
        when (kind) {
            0 -> (target as BaseStore<*, *, *>).close()
            else -> (target as ContainerViewModelBase).container.close()
        }
    }
}

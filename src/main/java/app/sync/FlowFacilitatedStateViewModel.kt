package app.sync

import app.errors.ErrorManager
import java.io.Closeable
import ui.error.UiError

/**
 * A screen store that owns child stores ([subViewModels]): they are closed together with it.
 */
abstract class FlowFacilitatedStateViewModel<S, A>(
    initialState: S,
    subViewModels: Array<out BaseStore<*, *, *>> = emptyArray()
) : BaseStore<S, A, Any?>(initialState, arrayOf<Closeable>(*subViewModels)) {

    /** Runs block with the loading flag each time it changes. */
    fun launchTask(block: suspend (Boolean) -> Unit) = observeProgress(block)

    /** Runs block for each error that errorManager reports. */
    fun observeErrors(errorManager: ErrorManager, block: suspend (UiError) -> Unit) = handleErrors(errorManager, block)
}

package app.sync

import app.errors.ErrorManager
import app.store.StoreCallbacks
import app.tasks.ProgressTasks
import java.io.Closeable

abstract class BaseStore(
    initialState: Any,
    closeables: Array<Closeable> = emptyArray()
) : Closeable {

    private val scope = Jj.F_2.b(kotlin.coroutines.e_2.c(Jj.F_2.e(), Oj.o_2.a.f))
    private val store = StateStore(scope, initialState, StoreSettings(StoreCallbacks(this)))
    private val closeableList = arrayListOf(*closeables)

    val state = store.stateFlow
    val events = store.eventFlow
    val messages = store.messageFlow
    val progress = store.progress


    fun updateState(reducer: (Any?) -> Any?) {
        val flow = state
        // Retries until the reduced value is stored over an unchanged state.
        while (true) {
            val value = flow.value
            val update = reducer(value)
            // reducer can run several times under contention, so it must stay free of side
            // effects.
            if (flow.k(value, update)) break
        }
    }

    override fun close() {
        // Closeables close in insertion order. An exception from one skips the rest and never
        // reaches the scope cancel below.
        for (closeable in closeableList) closeable.close()
        Jj.F_2.i(scope, null)
    }

    /**
     * A closeable added after close() stays open unless close() is called again.
     */
    fun addCloseable(closeable: Closeable) {
        closeableList.add(closeable)
    }

    fun dispatch(action: Action) {
        Jj.F_2.B(store.scope, null, null, EventSender(store, action, null), 3)
    }

    fun handleErrors(
        errorManager: ErrorManager,
        block: tj.l<Any?, Any?, Any?, Any?>
    ) {
        Jj.F_2.B(store.scope, null, null, ErrorHandlingBlock(errorManager, block), 3)
    }

    suspend fun mapProgress(function: (Any?) -> Any?): Any? {
        return ProgressTasks.trackProgress(store.progress, function)
    }


    fun observeProgress(block: tj.l<Any?, Any?, Any?, Any?>) {
        Jj.F_2.B(store.scope, null, null, ProgressCollector(store.progress, block, null), 3)
    }


    suspend fun transformState(function: suspend (Any?) -> Any?) = store.transformState(function)

    suspend fun sendMessage(function: suspend (Any?) -> Any?) {
        // The message is built from the current state before launching. Any result other than a
        // StoreMessage throws ClassCastException.
        val message = function(state.value) as StoreMessage
        Jj.F_2.B(store.scope, null, null, MessageSender(store, message, null), 3)
    }

}

package app.sync

import app.errors.ErrorManager
import java.io.Closeable
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.error.UiError

/**
 * A screen's store: state S, the actions E dispatched to it and the one-off effects F it sends.
 * Its coroutines run on the main thread in [scope] until [close].
 */
abstract class BaseStore<S, E, F>(
    initialState: S,
    closeables: Array<Closeable> = emptyArray()
) : Closeable {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val closeableList = arrayListOf(*closeables)

    private val mutableState = MutableStateFlow(initialState)
    private val mutableActions = MutableSharedFlow<E>(extraBufferCapacity = 5)
    private val mutableEffects = MutableSharedFlow<F>(extraBufferCapacity = 10)

    val state: StateFlow<S> = mutableState
    val actions: SharedFlow<E> = mutableActions
    val effects: SharedFlow<F> = mutableEffects

    /** How many tracked jobs are running; above 0 means loading. */
    val progress = MutableStateFlow(0)

    /** The store that the screen's collectors work on: this one. */
    val store: BaseStore<S, E, F> get() = this

    fun updateState(reducer: (S) -> S) {
        // Retries until the reduced value is stored over an unchanged state; reducer can run
        // several times under contention, so it must stay free of side effects.
        while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(value, reducer(value))) break
        }
    }

    fun reduce(reducer: S.() -> S) = updateState(reducer)

    fun send(reducer: (S) -> S) = updateState(reducer)

    fun setState(reducer: S.() -> S) = updateState(reducer)

    suspend fun transformState(reducer: suspend S.() -> S) {
        mutableState.value = mutableState.value.reducer()
    }

    fun sendEffect(effect: S.() -> F) {
        val value = mutableState.value.effect()
        scope.launch { mutableEffects.emit(value) }
    }

    fun dispatch(action: E) {
        scope.launch { mutableActions.emit(action) }
    }

    /** Runs block while progress counts it as loading. */
    suspend fun <T> mapProgress(block: suspend () -> T): T {
        progress.add(1)
        try {
            return block()
        } finally {
            progress.add(-1)
        }
    }

    fun observeProgress(block: suspend (Boolean) -> Unit) {
        scope.launch {
            progress.map { it > 0 }.distinctUntilChanged().collect { block(it) }
        }
    }

    fun handleErrors(errorManager: ErrorManager, block: suspend (UiError) -> Unit) {
        scope.launch { errorManager.errors.collect { block(it) } }
    }

    /** Runs block for each action of type klass that child receives. */
    fun <M : Any> observeChild(klass: KClass<M>, child: BaseStore<*, *, *>, block: suspend (M) -> Unit) {
        scope.launch { child.actions.filterIsInstance(klass).collect { block(it) } }
    }

    /**
     * A closeable added after close() stays open unless close() is called again.
     */
    fun addCloseable(closeable: Closeable) {
        closeableList.add(closeable)
    }

    override fun close() {
        // Closeables close in insertion order. An exception from one skips the rest and never
        // reaches the scope cancel below.
        for (closeable in closeableList) closeable.close()
        scope.cancel()
    }

    private fun MutableStateFlow<Int>.add(delta: Int) {
        while (true) {
            val value = this.value
            if (compareAndSet(value, value + delta)) break
        }
    }
}

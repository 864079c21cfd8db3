/*
 * Keeps a store's state, pending events, messages and actions as untyped flows run in the given
 * scope. Construction launches StartupTasks. observeChild runs a SyncPipeline built from child,
 * klass and a CollectLatestCollector around block. transformState emits its result to
 * pendingEvents rather than writing state.
 */
package app.sync

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class StateStore(
    val scope: CoroutineScope,
    initialState: Any?,
    val settings: Settings
) {

    val state: MutableStateFlow<Any?> = MutableStateFlow(initialState)
    val pendingEvents: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 10)
    val messages: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 10)

    val stateFlow: MutableStateFlow<Any?> get() = state
    val eventFlow: MutableSharedFlow<Any?> get() = pendingEvents
    val messageFlow: MutableSharedFlow<Any?> get() = messages
    val actions: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 5)


    val progress = MutableStateFlow(0)


    init {
        // this@StateStore is the store, while plain this is the launched coroutine's scope.
        scope.launch { StartupTasks(this@StateStore, initialState)(this) }
    }


    fun <M : Any> observeChild(
        klass: KClass<M>,
        child: BaseStore<*, *, *>,
        block: (Any?, M?) -> Any?
    ) {
        val flowMapper = CollectLatestCollector(block, null)
        @Suppress("UNCHECKED_CAST")
        val pipeline = SyncPipeline(flowMapper as suspend (Flow<Any?>) -> Flow<Any?>, child, klass, this)

        scope.launch { pipeline.run() }
    }

    suspend fun transformState(function: suspend (Any?) -> Any?) {
        // With no subscribers the emitted value is dropped; with subscribers and 10 values already
        // buffered, emit suspends.
        pendingEvents.emit(function(state.value))
    }
}

package app.sync

import Mj.N0_2
import Mj.z0_2
import app.progress.ProgressObservable

class StateStore(
    val scope: Oj.d_2,
    initialState: Any?,
    val settings: StoreSettings
) {

    val state: N0_2<Any?> = Mj.v_2.c(initialState)
    val pendingEvents: z0_2<Any?> = Mj.v_2.b(10, 5, null)
    val messages: z0_2<Any?> = Mj.v_2.b(10, 5, null)

    val stateFlow: N0_2<Any?> get() = state
    val eventFlow: z0_2<Any?> get() = pendingEvents
    val messageFlow: z0_2<Any?> get() = messages
    val actions: z0_2<Any?> = Mj.v_2.b(5, 5, null)


    val progress = ProgressObservable(7)


    init {
        // This is started from init, so the initial-state job is launched on scope before any
        // observeChild pipeline can be.
        Jj.F_2.B(scope, null, null, InitialStateJob(this, initialState, null), 3)
    }


    fun <M : Any> observeChild(
        klass: yj.c_2<M>,
        child: BaseStore,
        block: (Any?, M?) -> Any?
    ) {
        val flowMapper = CollectLatestCollector(block, null)
        val pipeline = SyncPipeline(flowMapper, child, klass, this, null)

        Jj.F_2.B(scope, null, null, pipeline, 3)
    }

    /**
     * function sees the state value at call time, and its result goes to pendingEvents. state
     * itself is never changed here.
     */
    suspend fun transformState(function: suspend (Any?) -> Any?) {
        pendingEvents.a(function(state.value))
    }
}

package app.filters

import app.coroutine2.RhythmSelected
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector private constructor(
    private val source: Action?,
    private val viewModel: FiltersViewModel?,
    private val downstream: FlowCollector<Any?>?,
    val kind: Int,
) : FlowCollector<Any?> {
    constructor(source: Action, viewModel: FiltersViewModel) : this(source, viewModel, null, -1)

    /** Collector form: passes each value on to [downstream]; [kind] tells the wrapping sites apart. */
    constructor(downstream: FlowCollector<Any?>, kind: Int) : this(null, null, downstream, kind)

    override suspend fun emit(value: Any?) {
        downstream!!.emit(value)
    }

    /** The same step under the name the resume frames call. */
    suspend fun collect(value: Any?) = emit(value)

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // The selection goes to rhythmsStateManager, not this state; the source must be a
        // RhythmSelected action.
        viewModel!!.rhythmsStateManager.dispatch(
            RhythmSelected(
                (source as SearchFiltersAction.RhythmSelected).rhythm,
                true
            )
        )
        collector.emit(Unit)
    }
}

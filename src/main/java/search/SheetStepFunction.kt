package search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector put between a store's actions and [downstream] for the sheet steps (SectionCollector
 * kinds 25 to 29, [mode] 0 to 4). Each value is passed on to [downstream] in order, like
 * app.sections.EmitWrapper.
 */
class SheetStepFunction(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }

    /** The same step under the name the resume frames call. */
    suspend fun invokeStep(value: Any?) = emit(value)
}

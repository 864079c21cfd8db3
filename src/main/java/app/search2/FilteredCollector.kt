/*
 * Wraps a downstream collector and filters each value using the owner's flags, which are read anew
 * at every emission.
 */
package app.search2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 hides progress states while feedback is shown;
 * any other mode drops null values while refreshing.
 */
class FilteredCollector(
    private val downstream: FlowCollector<Any?>,
    private val owner: ValdeDexFeedbackHandler,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 every value must be a PlaylistState or null, or the cast throws.
                val state = value as PlaylistState?
                downstream.emit(
                    when {
                        // An in-progress state is replaced with the none state rather than
                        // dropped, so downstream still receives an emission.
                        state is InProgressState && owner.hasFeedback -> NoneState.NONE_INSTANCE
                        else -> state
                    },
                )
            }
            else -> {
                // Non-null values must be Strings; a null is dropped only while the owner is
                // refreshing.
                if (value as String? != null || !owner.isRefreshing) downstream.emit(value)
            }
        }
    }
}

/*
 * Exposes the loading flag both as an instant snapshot and as a Flow, whose collectors get a value
 * only when the combined flag changes.
 */
package app.progress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The loading flag of the search tab: true while either section counts a running job.
 */
class UnifiedSectionLoadingState(
    val zinMusicProgress: StateFlow<Int>,
    val galviNixProgress: StateFlow<Int>,
) : Flow<Boolean> {

    val isLoading: Boolean
        get() = zinMusicProgress.value > 0 || galviNixProgress.value > 0

    /**
     * Emits once both flows have a value. With counts 0 and 2 it gives true, and a drop from 2 to
     * 1 emits nothing new.
     */
    private val merged: Flow<Boolean> =
        combine(zinMusicProgress, galviNixProgress) { zin, device -> zin > 0 || device > 0 }
            .distinctUntilChanged()

    override suspend fun collect(collector: FlowCollector<Boolean>) = merged.collect(collector)
}

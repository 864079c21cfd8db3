/*
 * Sends the pager's current page through snapshotFlow, which skips repeated values, into a
 * ChangeCollector with onChange. run ends only by cancellation.
 */
package app.search7

import androidx.compose.runtime.snapshotFlow
import app.core.ChangeCollector
import androidx.compose.foundation.pager.PagerState as DataStore

class ObserveStateJob(
    private val state: DataStore,
    private val onChange: (Any?) -> Unit
) {
    suspend fun run() {
        snapshotFlow { state.currentPage }
            .collect(ChangeCollector(onChange, 12))
    }
}

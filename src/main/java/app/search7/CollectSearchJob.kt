/*
 * Feeds each StateFlow value to FlowStage together with the keyboard controller and a PagerState.
 * run ends only by cancellation, because collecting a StateFlow never completes.
 */
package app.search7

import app.core.FlowStage
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.pager.PagerState as DataStore

class CollectSearchJob(
    private val flow: StateFlow<*>,
    private val searchBar: SoftwareKeyboardController,
    private val onResult: DataStore,
) {
    suspend fun run() {
        flow.collect(FlowStage(18, searchBar, onResult))
    }
}

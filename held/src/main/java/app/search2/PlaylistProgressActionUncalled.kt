/*
 * Emits a fixed, timed sequence of playlist states into a flow collector, two seconds apart:
 * progress at 25 and 75 percent, completion with playlist id 100, then 75 percent again.
 */
package app.search2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

class PlaylistProgressAction {
    suspend operator fun invoke(collector: FlowCollector<PlaylistState>) {
        delay(2.seconds)
        collector.emit(InProgressState(percent = 25))
        delay(2.seconds)
        collector.emit(InProgressState(percent = 75))
        delay(2.seconds)
        collector.emit(CompletedState(createdPlaylistId = 100L))
        delay(2.seconds)
        collector.emit(InProgressState(percent = 75))
    }
}

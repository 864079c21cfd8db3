/*
 * Handles values emitted by a flow and dispatches on kind. Kind 7 turns navigation events into
 * callbacks stored in target, source and param.
 */
package app.flow

import addmusic.NavEvent
import addmusic.NavEventBack
import addmusic.NavEventNone
import addmusic.NavEventUp
import addmusic.OpenReplaceWithAi
import addmusic.PlaylistAction
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.search2.PlaylistState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

class SwitchingCollector(
    val target: Any?,
    val source: Any?,
    val param: Any?,
    val kind: Int,
) : ValueCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only kind 7 is handled. Any other kind throws IllegalArgumentException on the first
        // emitted value.
        when (kind) {
            7 -> {
                // Any value that is not a NavEvent fails this cast.
                when (val event = value as NavEvent) {
                    is NavEventNone -> (target as SoftwareKeyboardController?)?.hide()
                    // Back and Up both invoke the same source callback. target may be null, and
                    // then None does nothing.
                    NavEventBack -> (source as () -> Unit).invoke()
                    NavEventUp -> (source as () -> Unit).invoke()
                    is OpenReplaceWithAi -> (param as (PlaylistAction) -> Unit).invoke(event.action)
                }
            }
            else -> throw IllegalArgumentException("SwitchingCollector kind $kind")
        }
    }
}

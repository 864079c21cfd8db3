/*
 * A suspend function object that, when invoked, waits delayMillis and then sets visibleState to
 * true. It never sets the state back to false.
 */
package app.state

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStateSetter(
    val delayMillis: Long,
    val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        visibleState.value = true
    }
}

/*
 * Routes each emitted value to one of two callbacks. Kind 0 takes Signal values: SignalOn goes to
 * onTrue and SignalOff to onFalse. Any other kind takes RewindListener values: RewindEnabled goes
 * to onTrue and RewindDisabled to onFalse. Null or an unmatched value throws
 * NoWhenBranchMatchedException, and a value of another type throws ClassCastException.
 */
package flow.internal

import events.RewindDisabled
import events.RewindEnabled
import app.rewind.RewindListener
import kotlinx.coroutines.flow.FlowCollector

class SignalDispatcher(
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val variant = value as Signal?
                when (variant) {
                    SignalOff -> onFalse()
                    SignalOn -> onTrue()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val listener = value as RewindListener?
                when (listener) {
                    is RewindDisabled -> onFalse()
                    is RewindEnabled -> onTrue()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

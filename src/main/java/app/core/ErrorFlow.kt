// AbortFlowException's constructor is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import app.search7.SearchTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.first

/**
 * Flow collector whose behaviour is selected by [kind]; [target] and [argument]
 * hold the objects that the selected behaviour works with.
 */
class ErrorFlow(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The incoming value is ignored, and the same argument is emitted every time.
            10 -> {
                (target as FlowCollector<Any?>).emit(argument)
            }
            else -> {
                // Only pairs whose first equals argument and whose second differs are emitted. For
                // example, with argument A, (A, B) passes, while (A, A) and (B, A) do not.
                val pair = value as Pair<*, *>
                val first = pair.first as SearchTab?
                val second = pair.second as SearchTab?
                val tab = argument as SearchTab?
                if (first == tab && second != tab) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }
}

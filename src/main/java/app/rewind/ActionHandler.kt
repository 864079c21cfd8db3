/*
 * Adapts a PendingAction to a one-argument function: whatever the argument or kind, it invokes clo
 * as a PendingAction and returns the result.
 */
package app.rewind

import app.action.PendingAction

class ActionHandler(val clo: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val param = p1
        when (kind) {
            else -> {
                return (clo as PendingAction).invoke()
            }
        }
    }
}

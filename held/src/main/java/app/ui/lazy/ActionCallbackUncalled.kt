/*
 * Runs the given action for each value collected from a flow, after checking that the value has
 * the type that the kind chosen at construction expects.
 */
package app.ui.lazy

import N.w_2
import app.feedback.BaseInterface
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.FlowCollector

internal class ActionCallback(
    private val kind: Int,
    private val onAction: () -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 casts the value to w_2, so any other type throws ClassCastException
                // before the action runs.
                value as w_2
                onAction()
            }
            else -> {
                // Any other kind needs the value to equal BaseInterface; anything else throws.
                when (value as BaseInterface) {
                    BaseInterface -> {
                        onAction()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

/*
 * Collects a snapshot flow built on ActionLambda(scope, 6) and hands each new value to FlowStage,
 * which wraps ActionCallback(0, action) in two ActionWrapper layers. distinctUntilChanged drops
 * equal consecutive values, and run suspends for as long as the collection lasts.
 */
package app.ui.lazy

import N.w_2
import androidx.compose.runtime.snapshotFlow
import app.core.FlowStage
import app.coroutine2.ActionWrapper
import app.compose.lambda.ActionLambda
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ActionSuspend(
    private val scope: w_2,
    private val action: () -> Unit,
) {
    suspend fun run() {
        snapshotFlow(ActionLambda(scope, 6)).distinctUntilChanged()
            .collect(
                FlowStage(
                    10,
                    ActionWrapper(ActionWrapper(ActionCallback(0, action), 27), 26),
                    scope,
                ),
            )
    }
}

/*
 * Tracks a CompletedState event, then passes it to transformState wrapped in FlowSource. Any other
 * event, null included, does nothing.
 */
package evbevia

import app.search2.CompletedState

internal suspend fun handleEvent(event: Any?, owner: NameValdeDexViewModel) {
    if (event is CompletedState) {
        owner.pendingValdeDexProgressUseCase.track(event)
        owner.transformState(FlowSource(event))
    }
}

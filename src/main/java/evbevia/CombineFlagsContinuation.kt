/*
 * Forwards pending playlist progress to the collector only while the loading flag and the name
 * dialog flag are both true. Each new pair of flag values from combine makes flatMapLatest cancel
 * the previous inner flow.
 */
package evbevia

import app.sync.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun combineFlagsStart(
    collector: FlowCollector<Any?>,
    action: Action,
    owner: NameValdeDexViewModel
) {
    // Any Action that is not an ObserveProgressAction throws ClassCastException here.
    val d = action as ObserveProgressAction
    val n0 = owner.loadingFlow
    val flow = combine(n0, owner.nameDialogFlow, ::Pair).flatMapLatest { pair ->
        combineFlagsPair(pair, owner)
    }
    collector.emitAll(flow)
}

// Pending progress is only observed while both flags are set.
private suspend fun combineFlagsPair(pair: Pair<Boolean, Boolean>, owner: NameValdeDexViewModel): Flow<Any?> {
    val booleanValue = pair.first
    val booleanValue1 = pair.second
    // For example, the pair (true, false) maps to emptyFlow, so any earlier progress observation
    // has already been cancelled.
    return if (booleanValue && booleanValue1) {
        owner.observePendingPlaylistProgress()
    } else {
        emptyFlow()
    }
}

/*
 * Clears the collection from the view-model state, then emits one Unit to the given collector.
 */
package ai.telvelio

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AiTelveLioViewModel.loadCollectionLambda(collector: FlowCollector<Unit>, session: AudioSession) {
    setState(clearStateLambda)
    collector.emit(Unit)
}

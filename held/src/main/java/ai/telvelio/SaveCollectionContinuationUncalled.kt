/*
 * Copies likes, dislikes and bad results into their saved fields and starts a new empty listen
 * log, then emits Unit.
 */
package ai.telvelio

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AiTelveLioViewModel.saveCollectionLambda(collector: FlowCollector<Unit>, session: AudioSession.Uninitialized) {
    transformState { it.copy(savedLikes = it.likes, savedDislikes = it.dislikes, savedBadResults = it.badResults, listenLog = mutableListOf()) }
    collector.emit(Unit)
}

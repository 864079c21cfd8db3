/*
 * Dispatches the AI recommendations search scope to the view model, then emits a single Unit.
 */
package app.coroutine2

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.loadAiRecommendations(handler: Action, repository: RhythmsViewModel) {
    // Throws ClassCastException for any other action type.
    val action = handler as AiRecommendationsRequested
    repository.dispatch(SearchScope2.AI_RECOMMENDATIONS)
    emit(Unit)
}

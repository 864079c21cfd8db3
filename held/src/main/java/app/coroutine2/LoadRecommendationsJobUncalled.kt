/*
 * Dispatches the recommendations search scope to the view model, then emits one Unit.
 */
package app.coroutine2

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.loadRecommendations(handler: Action, repository: RhythmsViewModel) {
    // Any other action type fails this cast.
    val action = handler as RecommendationsRequested
    repository.dispatch(SearchScope2.RECOMMENDATIONS)
    emit(Unit)
}

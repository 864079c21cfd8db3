/*
 * Store behind the feedback screen. It starts in DEFAULT layout with empty text, loading hidden
 * and no progress. On construction it launches one long-lived collector per observer in the store
 * scope. It mirrors the progress flag into isLoadingVisible and resets the layout to DEFAULT
 * whenever an error reaches the error manager.
 */
package app.feedback

import app.analytics2.AnalyticsTracker
import app.errors.ErrorManager
import app.search2.AiFeedbackLauncher
import app.search2.PlaylistFeedbackDismisser
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.launch

class FeedbackViewModel(
    val feedbackId: Long,
    feedbackType: ConnectionType,
    val sendValdeDexFeedback: AiFeedbackLauncher,
    val markAiFeedbackAsDisplayed: PlaylistFeedbackDismisser,
    val analytics: AnalyticsTracker,
    errorManager: ErrorManager
) : BaseStore<AiFeedbackState, Action, Any>(
        initialState = AiFeedbackState(feedbackType, FeedbackLayoutState.DEFAULT, "", false, null)
) {
    init {
        // Inside each launch block, this is the new CoroutineScope. That scope is passed as the
        // scope argument, and the store is passed explicitly.
        val store = this.store
        store.scope.launch { observeLike(this, store) }
        store.scope.launch { observeDislike(this, store) }
        store.scope.launch { observeState(this, store) }
        store.scope.launch { observeFeedback(this, store) }
        store.scope.launch { observeAnalytics(this, store) }
        observeProgress { transformState { copy(isLoadingVisible = it) } }
        // An error drops the screen back to DEFAULT, whatever step it was showing.
        handleErrors(errorManager) { setState(FeedbackStateReducer.setDefault) }
    }
}

/*
 * State reducers for the feedback screen. Each constant is a function that returns a copy of the
 * state with only layoutState replaced, so the text, loading flag and progress stay as they were.
 * The constants are passed straight to setState.
 */
package app.feedback

enum class FeedbackStateReducer : (AiFeedbackState) -> AiFeedbackState {
    setLiked {
        override fun invoke(state: AiFeedbackState) = state.copy(layoutState = FeedbackLayoutState.LIKED)
    },
    setAppreciation {
        override fun invoke(state: AiFeedbackState) = state.copy(layoutState = FeedbackLayoutState.APPRECIATION)
    },
    setDisliked {
        override fun invoke(state: AiFeedbackState) = state.copy(layoutState = FeedbackLayoutState.DISLIKED)
    },
    setFeedbackText {
        override fun invoke(state: AiFeedbackState) = state.copy(layoutState = FeedbackLayoutState.FEEDBACK_TEXT)
    },
    setDefault {
        override fun invoke(state: AiFeedbackState) = state.copy(layoutState = FeedbackLayoutState.DEFAULT)
    }
}

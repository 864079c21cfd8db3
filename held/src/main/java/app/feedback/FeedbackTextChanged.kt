package app.feedback

/**
 * Holds the full current text. submitText replaces feedbackText with it rather than appending.
 */
data class FeedbackTextChanged(val text: String) : ActionHandler

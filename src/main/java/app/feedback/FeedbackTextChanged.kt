/*
 * Action that carries the latest feedback text, which submitText stores in state.
 */
package app.feedback

import app.sync.Action

data class FeedbackTextChanged(val text: String) : Action

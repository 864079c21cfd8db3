package app.feedback

import app.sync.Action

/** An action the AI feedback card sends to [FeedbackViewModel]. */
interface FeedbackAction : Action

/** The thumbs-up was tapped. */
data object LikeFeedback : FeedbackAction

/** The thumbs-down was tapped. */
data object DislikeFeedback : FeedbackAction

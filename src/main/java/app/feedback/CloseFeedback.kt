package app.feedback

import app.sync.Action

/** The AI feedback card was closed: mark the feedback as displayed. */
data object CloseFeedback : Action

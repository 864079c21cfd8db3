package app.feedback

import app.sync.Action

/** Send the dislike feedback with the text typed so far. */
data object CallbackDialog : Action

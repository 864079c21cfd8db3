package app.account

import app.sync.Action

/** Signs the user out. */
data object SignOut : Action

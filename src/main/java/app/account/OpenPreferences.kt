package app.account

import app.sync.Action

/** Opens the user's preferences page. */
data object OpenPreferences : Action

package app.account

import app.sync.Action

/** Checks whether a newer app version is available. */
data object CheckAppUpdate : Action

package app.account

import app.sync.Action

/** Closes the dev dashboard profile. */
data object DismissDashboard : Action

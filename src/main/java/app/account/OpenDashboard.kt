package app.account

import app.sync.Action

/** Opens the dev dashboard from the settings screen. */
data object OpenDashboard : Action

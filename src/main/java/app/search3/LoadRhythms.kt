package app.search3

import app.sync.Action

/**
 * Asks the rhythm-selection store to load the rhythm list (the store dispatches it once it is
 * set up).
 */
data object LoadRhythms : Action

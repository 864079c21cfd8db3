package app.coroutine2

import app.sync.Action

/**
 * Clears every rhythm selected in the rhythms store.
 */
data object ClearSelections : Action

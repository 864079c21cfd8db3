package evbevia

import app.sync.Action

/** Actions of the name-your-AI-playlist screen. */
internal interface NameValdeDexEvent : Action

/** Dispatched once the screen's collectors are in place. */
internal data object NameValdeDexOpened : NameValdeDexEvent

/** Shows or hides the name dialog. */
internal data class SetNameDialogVisible(val visible: Boolean) : NameValdeDexEvent

/** Re-applies the current state unchanged (see ResetStateFunction). */
internal data object ResetAction : NameValdeDexEvent

/** Starts watching the pending playlist progress while the dialog is shown and a create runs. */
internal data object ObserveProgressAction : NameValdeDexEvent

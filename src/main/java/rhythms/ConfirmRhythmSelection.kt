package rhythms

import app.coroutine2.SelectionAction

/**
 * Confirms the rhythm selected in the rhythms picker (sent after a selection that skips the
 * picker's own confirm step).
 */
data object ConfirmRhythmSelection : SelectionAction

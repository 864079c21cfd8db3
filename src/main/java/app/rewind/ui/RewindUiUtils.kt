package app.rewind.ui

import app.export2.GamePlayResult

/** What one finished choreo challenge hands to the screens that show its result. */
object RewindUiUtils {
    /** The last challenge's result; set when its final score is known, read by the look-back screens. */
    @JvmStatic
    var gamePlayResult: GamePlayResult? = null
}

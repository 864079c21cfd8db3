package app.player.support

import android.view.MotionEvent

/**
 * The index picks one mapping. Side-effect branches return Unit, and a wrong value type throws
 * ClassCastException.
 */
class VideoPlayerMapper(
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            26 -> (value as MotionEvent).actionMasked == MotionEvent.ACTION_DOWN
            27 -> Unit
            // Null counts as false.
            else -> (value as Boolean?) == true
        }
    }
}

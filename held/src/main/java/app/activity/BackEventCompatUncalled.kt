/*
 * Copies the four values of a platform back-gesture event into immutable properties when
 * constructed, reading each one through BackEventReader, so later code can use the values without
 * keeping the platform event.
 */
package app.activity

import android.window.BackEvent
import backevent.BackEventReader

public class BackEventCompat(backEvent: BackEvent) {
    public val touchX: Float = BackEventReader.touchX(backEvent)
    public val touchY: Float = BackEventReader.touchY(backEvent)
    public val progress: Float = BackEventReader.progress(backEvent)
    public val swipeEdge: Int = BackEventReader.swipeEdge(backEvent)

    override fun toString(): String = buildString {
        append("BackEventCompat{touchX=")
        append(touchX)
        append(", touchY=")
        append(touchY)
        append(", progress=")
        append(progress)
        append(", swipeEdge=")
        append(swipeEdge)
        append('}')
    }

}

/*
 * Pairs a TextView with its last width, height, update time and duration.
 */
package app.pose

import android.widget.TextView

class AutoSizeTextState(val textView: TextView) {
    var lastWidth: Int = 0
    var lastHeight: Int = 0
    var lastUpdate: Long = 0
    var duration: Long = 0
}

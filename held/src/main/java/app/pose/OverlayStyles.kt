@file:JvmName("OverlayStyles")

package app.pose

import android.graphics.Color

import systembars.BarStyle
import systembars.SystemBars
import systembars.ThemeDetector
import ui.HostActivity

/**
 * Half-transparent dark gray: alpha 128 of 255, each color channel 27.
 */
val overlayColor = Color.argb(128, 27, 27, 27)

fun HostActivity.applyDefaults() {
    val detector = ThemeDetector.DEFAULT
    SystemBars.enable(
            this,
            BarStyle(0, 0, detector),
            BarStyle(overlayColor, overlayColor, detector)
    )
}

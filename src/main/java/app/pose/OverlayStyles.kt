package app.pose

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

object OverlayStyles {

    /**
     * Half-transparent dark gray: alpha 128 of 255, each color channel 27.
     */
    @JvmField
    val overlayColor = Color.argb(128, 27, 27, 27)

    /**
     * Draws the activity edge to edge: transparent status bar, overlay-tinted navigation bar, both
     * following the system's dark mode.
     */
    @JvmStatic
    fun applyDefaults(activity: ComponentActivity) {
        activity.enableEdgeToEdge(
                SystemBarStyle.auto(0, 0),
                SystemBarStyle.auto(overlayColor, overlayColor)
        )
    }
}

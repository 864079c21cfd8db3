package app.style

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/**
 * Dark gray at about half opacity (alpha 128 of 255).
 */
private val scrimColor = Color.argb(128, 27, 27, 27)

/**
 * Draws the screen edge to edge: a transparent status bar and the scrim behind the navigation bar,
 * whatever the night mode.
 */
fun ComponentActivity.applyDefaultStyle() {
    enableEdgeToEdge(
        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        SystemBarStyle.auto(scrimColor, scrimColor),
    )
}

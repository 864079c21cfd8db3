/*
 * Helpers for window insets and edge-to-edge display: one removes a toolbar layout's insets
 * listener, one registers an insets lambda, and one applies system bar styles to an activity.
 */
package app.ui.bind

import app.activity.AlwaysTrueLambda
import androidx.activity.ComponentActivity as HostActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import android.graphics.Color
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder
import androidx.core.view.ViewCompat

val scrimColor = Color.argb(128, 27, 27, 27)

fun clearWindowInsetsListener(collapsingToolbarLayout: CollapsingToolbarLayout) {
  ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbarLayout, null)
}

fun InsetsBuilder.setListener(lambda: (InsetsTypeBuilder) -> Any?) {
  listen(519, lambda)
}

fun HostActivity.applyDefaultStyle() {
  val alwaysTrue = AlwaysTrueLambda.alwaysTrue
  // The status bar gets a transparent scrim; the navigation bar gets the half-transparent dark
  // scrim in both light and dark mode.
  scrimColor.let { color ->
    enableEdgeToEdge(
      SystemBarStyle.auto(0, 0, alwaysTrue),
      SystemBarStyle.auto(color, color, alwaysTrue)
    )
  }
}

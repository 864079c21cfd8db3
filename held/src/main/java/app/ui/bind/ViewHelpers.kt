package app.ui.bind

import app.activity.AlwaysTrueLambda
import activity.AppRatePresenter
import activity.HostActivity
import app.activity.LayoutSlot
import android.graphics.Color
import com.google.android.material.appbar.CollapsingToolbarLayout
import insets.InsetsBuilder
import viewsupport.ViewInsets
import app.media.ViewStateCache

/**
 * Dark gray at about half opacity (alpha 128 of 255).
 */
val scrimColor = Color.argb(128, 27, 27, 27)

fun clearWindowInsetsListener(collapsingToolbarLayout: CollapsingToolbarLayout) {
  // Passing null removes any insets listener set on the toolbar layout.
  ViewStateCache.views.let { ViewInsets.setOnApplyWindowInsetsListener(collapsingToolbarLayout, null) }
}

fun InsetsBuilder.setListener(lambda: (Any?) -> Unit) {
  listen(519, lambda)
}

fun HostActivity.applyDefaultStyle() {
  val alwaysTrue = AlwaysTrueLambda.alwaysTrue
  // The first slot uses color 0, fully transparent; the second uses the scrim color for both
  // values.
  scrimColor.let { color ->
    AppRatePresenter.applyStyles(
      this,
      LayoutSlot(0, 0, alwaysTrue),
      LayoutSlot(color, color, alwaysTrue)
    )
  }
}

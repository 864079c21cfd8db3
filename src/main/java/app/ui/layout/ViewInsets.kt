package app.ui.layout

import android.view.View
import app.ui.insets.InsetsBuilder
import app.ui.insets.applyInsetter

/** Adds the insets [build] describes to this view's padding and margins (the insetter's applyInsetter). */
fun View.applyInsets(build: (InsetsBuilder) -> Any?): InsetsBuilder = applyInsetter(build)

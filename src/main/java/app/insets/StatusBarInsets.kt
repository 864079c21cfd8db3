package app.insets

import android.view.View
import app.ui.insets.InsetsBuilder
import app.ui.insets.applyInsetter

/** Adds the insets [build] describes (with the builder as receiver) to this view's padding and margins. */
fun View.applyInsets(build: InsetsBuilder.() -> Unit): InsetsBuilder = applyInsetter { it.build() }

/** The status bar's height as top padding. */
fun InsetsBuilder.statusBarsPadding() = type(statusBars = true) { it.padding(top = true) }

/** The status bar's height as top margin. */
fun InsetsBuilder.statusBarsMargin() = type(statusBars = true) { it.margin(top = true) }

package playlist.ui

import android.widget.ProgressBar

/** Shows a normalized score (0..1) as the bar's share of its maximum (the challenge row's progress). */
internal fun ProgressBar.setNormalizedProgress(progress: Float) {
    this.progress = (progress * max).toInt()
}

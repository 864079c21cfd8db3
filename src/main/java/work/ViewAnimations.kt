package work

import android.app.Activity
import android.view.View

/**
 * Entrance animation of the sound effect screen (TaskRunnable 7, posted once the bar is laid out).
 */
object ViewAnimations {

    /**
     * The screenshot of the tapped playlist row in [cell] (placed at the row's place by its own
     * translation) slides until its bottom sits on the bar line whose top is [targetY] on screen (as
     * TrimLayout.postProcessView does on the trim screen), while [mainView], [buttons] and [chart]
     * fade in over the platform's medium animation time.
     */
    fun animate(activity: Activity, mainView: View, cell: View, targetY: Int, buttons: View, chart: View) {
        val duration = activity.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        val location = IntArray(2)
        val picture = (cell as? android.view.ViewGroup)?.getChildAt(0) ?: cell
        picture.getLocationOnScreen(location)
        cell.animate().translationY(cell.translationY + targetY - location[1] - picture.height).setDuration(duration).start()
        for (view in listOf(mainView, buttons, chart)) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(duration).start()
        }
    }
}

package app.player.support

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import rx.functions.Action1

/**
 * Subscriber action: kind 0 refreshes the layout, kind 1 shows the menu, and any other kind
 * switches between sensor landscape and sensor portrait.
 */
class PlayerActionHandler(val controller: VideoPlayerController,
                          val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            0 -> controller.updateLayout()
            1 -> controller.menuVisibility.onNext(java.lang.Boolean.TRUE)
            else -> {
                // Toggles on the current orientation. Portrait requests sensor landscape, and any
                // other value requests sensor portrait. Sensor modes still allow either side of
                // the chosen orientation.
                val act = controller.activity
                act.requestedOrientation =
                    if (act.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    else
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }
    }
}

/*
 * Reacts to the sound effect screen's outcomes by kind. Kind 0 shows the error's message as a long
 * toast and closes the activity. Kinds 1 and 2 log a saved or a cancelled analytics event. Other
 * kinds only finish the activity.
 */
package app.soundeffect2

import app.analytics2.AnalyticsEvent
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.extensions.showLongToast

class SoundEffectEvents(val activity: SoundEffectActivity, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a Throwable, and any other input throws on the cast.
                val error = o as Throwable
                activity.showLongToast(
                    ErrorHandler.getErrorMessage(error, activity.resources)
                )
                activity.finish()
            }

            1 -> activity.analyticsTracker.trackEvent(AnalyticsEvent.SOUND_EFFECT, "sound_effect_changes_saved")
            2 -> activity.analyticsTracker.trackEvent(AnalyticsEvent.SOUND_EFFECT, "sound_effect_changes_cancelled")
            else -> activity.finish()
        }
        return Unit
    }
}

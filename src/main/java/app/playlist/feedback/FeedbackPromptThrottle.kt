/*
 * Decides whether the feedback prompt for a playlist may appear. It allows the prompt only after
 * shown is set and only when at least 14 days have passed since the last recorded check, which
 * preferences store as epoch seconds.
 */
package app.playlist.feedback

import app.miniplayer.FeatureCheck
import app.player2.AudioPlayer
import com.qualarel.zumba.preferences.UserPreferences
import app.preferences.UserPreferences2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.days

public class FeedbackPromptThrottle(
  val playlistId: Long,
  val audioPlayer: AudioPlayer,
  private val userPreferences: UserPreferences,
  private val clock: FeatureCheck,
) {


    val shown = AtomicBoolean(false)

    // true at most once per reminder interval; records the time when it allows the prompt
    fun tryClaimPrompt(): Boolean {
        // Nothing is claimed until shown has been set to true elsewhere.
        if (!shown.get())
            return false

        val preferences = userPreferences as UserPreferences2
        // Seconds are scaled to milliseconds; a stored 0 makes the elapsed time huge, so that
        // check passes.
        val lastCheck = preferences.lastCheckPlayerScoreDialogSeconds * 1000
        val intervalSince = (System.currentTimeMillis()) - (lastCheck)
        val canShow = intervalSince >= REMINDER_INTERVAL.inWholeMilliseconds
        if (canShow)
            preferences.lastCheckPlayerScoreDialogSeconds = System.currentTimeMillis() / 1000
        return canShow
    }

     companion object {
        private val REMINDER_INTERVAL = 14.days
    }
}

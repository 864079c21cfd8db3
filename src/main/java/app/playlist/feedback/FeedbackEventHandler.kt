/*
 * Single function object with two behaviours picked by the constructor: mode 0 receives the chosen
 * feedback and sends a player_score analytics event, while mode 1 receives a DrawScope and fills
 * it with a color whose alpha follows a Float state. Either way it returns Unit.
 */
package app.playlist.feedback

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.tracking.TrackerType
import app.analytics2.AnalyticsTracker
import util.ListUtils

// mode 0 tracks the chosen feedback, mode 1 draws a color overlay whose alpha follows a state
public class FeedbackEventHandler private constructor(private val mode:Int, private val value:Long, private val target: Any):(Any) -> Any {
     /**
      * Mode 0: value carries the playlist id and target the tracker.
      */
     constructor(playlistId:Long, target:AnalyticsTracker):this(0, playlistId, target)

     constructor(color:Long, target:State<Float>):this(1, color, target)
     override fun invoke(it:Any):Any {
         when(mode) {
             0 -> {
                 val feedbackType = it as ActionHandler
                 val isLiked = feedbackType == ActionHandler.LIKE
                 val analytics = target as AnalyticsTracker

                 // is_liked is true only for LIKE, and the event is filtered to the Mixpanel
                 // tracker alone.
                 analytics.trackEvent(null, "player_score", ListUtils.keyValue(value, "playlist_id"), ListUtils.keyValue(isLiked, "is_liked"), ListUtils.keyValue("v1", "player_version"), filterTrackers = setOf(TrackerType.Mixpanel))
             }
             else -> {
                 val drawScope = it as DrawScope

                 // The state is clamped so out-of-range values still give a valid alpha, e.g. 1.4
                 // draws at 1 and -0.2 at 0.
                 @Suppress("UNCHECKED_CAST")
                 val progressRatio = (target as State<Float>).value.coerceIn(0f, 1f)
                 drawScope.drawRect(color = Color(value.toULong()), alpha = progressRatio)
             }
         }
         return Unit
     }
}

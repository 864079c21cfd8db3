/*
 * Builds the bar-chart state for a challenge by combining three inputs, switching on caseId. Only
 * case 7 is handled, and any other id throws IllegalArgumentException. The inputs arrive untyped,
 * so each one is cast to the type that case expects, and a wrong type fails with
 * ClassCastException.
 */
package app.playlist

import app.addbreak.BreakAdapterItem
import app.ui.challenge.PlayAgainItem as AllTimeBest
import app.player.state.BarChartData
import app.player.state.ChartPointViewState as Entry
import beltara.createplaylist.NamePlaylist
import app.sorting.AttemptComparator
import app.either.NoDeviceOption as None
import app.either.BreakTimeOption as Option
import app.either.BreakTimeValue as Some
import app.either.orNull
import app.playlist3.PlaylistDetailsViewModel
import playlist.ui.FooterItemDelegate
import playlist.ui.PlaylistHeaderAdapterItem
import playlist.ui.PlaylistItemCell
import playlist.ui.PlaylistSpacerItem
import trending.TrendingSongsAdapterItem
import app.rx.resubscribeOn
import java.util.concurrent.TimeUnit
import com.qualarel.zumba.audio.model.Playlist


import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserChallengeAttempt


import kotlin.math.max
import kotlin.math.min

class PlaylistCombiner(
        val target: Any?,
        val caseId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            7 -> {
                val attempts = p1 as List<UserChallengeAttempt>
                val allTimeBest = p2 as AllTimeBest
                val challengeData = p3 as DetailedChallenge
                val threshold = challengeData.threshold
                val points = allTimeBest.bestAttempts.points
                // The chart's top value is the larger of the challenge threshold and the best
                // score. For example, threshold 80 and best 95 give 95, so both values fit on the
                // axis.
                val highestValue = max(threshold, points)
                // At most five attempts are kept after sorting, numbered from 1 as chart x values.
                // Seven attempts give entries 1 to 5, and an empty list gives a chart with no
                // bars.
                val values = attempts.sortedWith(AttemptComparator(25))
                        .take(min(5, attempts.size))
                        .mapIndexedTo(ArrayList()) { index, attempt -> Entry(index + 1L, attempt.points) }
                BarChartData(highestValue, values, points)
            }
            else -> throw IllegalArgumentException("Unknown caseId: $caseId")
        }
    }
}

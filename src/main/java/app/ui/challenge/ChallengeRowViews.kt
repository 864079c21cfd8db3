package app.ui.challenge

import android.text.format.DateFormat
import android.widget.TextView
import app.ui.binding.ItemStatsBinding
import app.ui.binding.ItemSwitchBinding
import app.ui.binding.RatingDetailBinding
import com.qualarel.gameplay.widgets.StarsView
import com.qualarel.zumba.api.model.UserChallengeAttempt
import features.FeatureFlag
import formatting.DurationFormatter
import java.text.NumberFormat
import java.util.Locale

/*
 * The views ChallengeAdapterBinder fills, under the names it uses for them.
 */

/** Attempt row (ItemStatsBinding): rank, date, time, points and the stars of the normalized score. */
val ItemStatsBinding.title: TextView get() = one
val ItemStatsBinding.date: TextView get() = two
val ItemStatsBinding.time: TextView get() = three
val ItemStatsBinding.points: TextView get() = mark
val ItemStatsBinding.progress: StarsView get() = stars

fun StarsView.setNormalizedProgress(progress: Float) {
    normalizedProgress = progress
}

/** Feature toggle row (ItemSwitchBinding): the flag's name, its description and the switch. */
val ItemSwitchBinding.title: TextView get() = textView
val ItemSwitchBinding.label: TextView get() = secondTextView
val ItemSwitchBinding.switch: androidx.appcompat.widget.SwitchCompat get() = switchCompat

/** A feature flag is shown under its remote-config key. */
val FeatureFlag.title: String get() = key

/** What the flag does when no provider sets it. */
val FeatureFlag.explanation: String get() = if (defaultValue) "On by default" else "Off by default"

/**
 * The play-again row (RatingDetailBinding): the challenge video, the best attempt's score, stars and date,
 * and the button that starts the challenge again.
 */
class ChallengeAttemptRow(
    private val binding: RatingDetailBinding,
    private val attempt: UserChallengeAttempt,
    private val videoName: String,
    private val onPlayAgain: () -> Unit,
) {
    fun bindChallengeAttempt() {
        binding.title.text = videoName
        binding.subtitle.text = NumberFormat.getInstance(Locale.getDefault()).format(attempt.points)
        binding.stars.normalizedProgress = attempt.normalizedPoints
        binding.date.text = DateFormat.format(DurationFormatter.dateFormat, attempt.recordedTime * 1000L).toString()
        binding.button.setOnClickListener { onPlayAgain() }
    }
}

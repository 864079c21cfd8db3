package app.challenge

import android.text.format.DateFormat
import android.view.View
import app.ui.binding.RatingDetailBinding
import com.qualarel.zumba.api.model.UserChallengeAttempt
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows one challenge attempt (the best one) in a rating detail row: the video name, the points,
 * the day it was recorded and its stars; the row's button plays the challenge again.
 */
class ChallengeAttemptBinder(
    private val binding: RatingDetailBinding,
    private val attempt: UserChallengeAttempt,
    private val videoName: String,
    private val onPlayAgain: () -> Unit,
) {
    constructor(view: View, attempt: UserChallengeAttempt, videoName: String, onPlayAgain: () -> Unit) :
        this(RatingDetailBinding.bind(view), attempt, videoName, onPlayAgain)

    fun bind() {
        binding.title.text = videoName
        binding.subtitle.text = NumberFormat.getInstance(Locale.getDefault()).format(attempt.points)
        // recordedTime is in seconds.
        binding.date.text = DateFormat.format(
            "MMM d, yyyy",
            Calendar.getInstance(Locale.getDefault()).apply { timeInMillis = attempt.recordedTime * 1000L }
        ).toString()
        binding.stars.normalizedProgress = attempt.normalizedPoints
        binding.button.setOnClickListener { onPlayAgain() }
    }
}

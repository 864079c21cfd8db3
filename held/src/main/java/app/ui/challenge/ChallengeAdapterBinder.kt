package app.ui.challenge

import android.text.format.DateFormat
import qualarel.com.zumbacommons.extensions.addTo
import managers.adapter.a_2
import app.ui.binding.ItemStatsBinding
import app.ui.binding.ItemSwitchBinding
import app.ui.binding.RatingDetailBinding
import app.remote.CaseDispatchFunction
import features.FeatureDescription
import formatting.DurationFormatter
import app.swipe2.BindableHolder
import playlist.ui.ToggleCheckedListener
import app.dispatch5.MediaHolder
import app.account.PlaybackDispatcher
import app.ui.bind.CallbackAdapter
import app.player4.FeatureToggleItem
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import rx.subscriptions.CompositeSubscription
import androidx.viewbinding.ViewBinding

/**
 * kind3 fixes both the binding type and the item type; a mismatch throws ClassCastException.
 */
class ChallengeAdapterBinder(
    binding: ViewBinding,
    val kind3: Int,
) : BindableHolder(binding, 1) {

    override fun s(item: a_2) {
        with(binding) {
            when (kind3) {
                0 -> with(this as RatingDetailBinding) {
                    item as PlayAgainItem
                    super.s(item)
                    MediaHolder(
                        this,
                        item.bestAttempts,
                        item.videoName,
                        PlaybackDispatcher(
                            0,
                            item,
                            PlayAgainItem::class.java,
                            "onPlayAgainClick",
                            "onPlayAgainClick()V",
                            0,
                            8
                        )
                    ).bindChallengeAttempt()
                }

                1 -> with(this as ItemStatsBinding) {
                    item as AttemptItem
                    super.s(item)
                    // Rank is shown with a trailing period, e.g. 3 becomes "3.".
                    title.text = "${item.rank}."
                    val format = DurationFormatter.dateFormat
                    date.text = DateFormat.format(
                        "MMM d, yyyy",
                        Calendar.getInstance(Locale.getDefault()).apply {
                            // recordedTime is taken as seconds; the 1000L factor gives
                            // milliseconds in Long arithmetic, e.g. 1,500 becomes 1,500,000.
                            timeInMillis = item.attempt.recordedTime * 1000L
                        }
                    ).toString()
                    time.text = DateFormat.getTimeFormat(a_3.context)
                        .format(Date(item.attempt.recordedTime * 1000L))
                    // Uses the default locale's grouping, e.g. 12345 shows as "12,345" in English
                    // locales.
                    points.text = NumberFormat.getInstance(Locale.getDefault()).format(item.attempt.points)
                    progress.setNormalizedProgress(item.attempt.normalizedPoints)
                }

                2 -> with(this as ItemSwitchBinding) {
                    item as FeatureToggleItem
                    super.s(item)
                    val feature = item.feature as FeatureDescription
                    title.text = feature.title
                    label.text = feature.explanation
                    // Setting a new listener replaces the one from any earlier bind of this
                    // recycled holder.
                    switch.setOnCheckedChangeListener(ToggleCheckedListener(item, 2))
                    item.isFeatureEnabled.subscribe(
                            CallbackAdapter(
                                CaseDispatchFunction(this, 22),
                                5
                            )
                        )
                        .addTo(worker as CompositeSubscription)
                }

                else -> super.s(item)
            }
        }
    }
}

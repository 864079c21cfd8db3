/*
 * Binds challenge list rows to their views, with kind3 choosing which view binding and item type a
 * holder expects. Each branch casts the binding and item, calls the base bind, then fills the
 * views. A play-again row is handed to ChallengeAttemptRow, an attempt row shows rank, date, time,
 * points and progress, and a feature row wires a switch both ways. Any other kind3 gets only the
 * base bind.
 */
package app.ui.challenge

import android.text.format.DateFormat
import qualarel.com.zumbacommons.extensions.addTo
import managers.adapter.AdapterItem
import app.ui.binding.ItemStatsBinding
import app.ui.binding.ItemSwitchBinding
import app.ui.binding.RatingDetailBinding
import interop.toV1Subscription
import features.FeatureFlag
import formatting.DurationFormatter
import app.swipe2.BindableHolder
import app.player4.FeatureToggleItem
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import rx.subscriptions.CompositeSubscription
import androidx.viewbinding.ViewBinding

class ChallengeAdapterBinder(
    binding: ViewBinding,
    val kind3: Int,
) : BindableHolder(binding, 1) {

    override fun bind(item: AdapterItem) {
        with(binding) {
            // A binding or item that does not match kind3 throws ClassCastException at its cast.
            when (kind3) {
                0 -> with(this as RatingDetailBinding) {
                    item as PlayAgainItem
                    super.bind(item)
                    ChallengeAttemptRow(
                        this,
                        item.bestAttempts,
                        item.videoName,
                        item::onPlayAgainClick
                    ).bindChallengeAttempt()
                }

                1 -> with(this as ItemStatsBinding) {
                    item as AttemptItem
                    super.bind(item)
                    title.text = "${item.rank}."
                    val format = DurationFormatter.dateFormat
                    date.text = DateFormat.format(
                        "MMM d, yyyy",
                        Calendar.getInstance(Locale.getDefault()).apply {
                            // recordedTime is in seconds, and multiplying by 1000L gives
                            // milliseconds in Long arithmetic, so 1,700,000,000 becomes
                            // 1,700,000,000,000.
                            timeInMillis = item.attempt.recordedTime * 1000L
                        }
                    ).toString()
                    // Time of day follows the device's 12- or 24-hour setting, read through the
                    // view's context.
                    time.text = DateFormat.getTimeFormat(itemView.context)
                        .format(Date(item.attempt.recordedTime * 1000L))
                    points.text = NumberFormat.getInstance(Locale.getDefault()).format(item.attempt.points)
                    progress.setNormalizedProgress(item.attempt.normalizedPoints)
                }

                2 -> with(this as ItemSwitchBinding) {
                    item as FeatureToggleItem
                    super.bind(item)
                    val feature = item.feature as FeatureFlag
                    title.text = feature.title
                    label.text = feature.explanation
                    // The listener is set before subscribing, so each emitted state that flips the
                    // switch also reaches onCheckChanged.
                    switch.setOnCheckedChangeListener { _, isChecked -> item.onCheckChanged(isChecked) }
                    item.isFeatureEnabled.subscribe { switch.isChecked = it }
                        .toV1Subscription()
                        .addTo(worker as CompositeSubscription)
                }

                else -> super.bind(item)
            }
        }
    }
}

/*
 * For kind 0, fills the details header from a volume response: it shows the app bar, loads the
 * image with a placeholder, a 480x300 resize and center crop, sets the texts and logs a
 * volume_selected event. Any other kind forwards a Boolean play state for the pager's current
 * page.
 */
package app.volume

import android.view.View
import app.analytics2.AnalyticsEvent
import app.ui.binding.WorkoutDetailsBinding
import app.util.toKeyValue
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.ZinVolumeResponse

class VolumeDataHandler(val fragment: VolumeDetailsFragment, val binding: WorkoutDetailsBinding, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val data = value as ZinVolumeResponse
            fragment.binding.appBar.visibility = View.VISIBLE
            fragment.imageLoader.apply {
                load(data.image)
                placeholder(R.drawable.ic_image_placeholder_circle)
                resize(480, 300)
                options.centerCrop = true

                into(binding.imageBinding.headerDetailsImage)
            }

            with(binding.statsBinding) {
                // The name goes into second and the description into first, the reverse of the
                // field order.
                second.text = data.name
                first.text = data.description
            }

            fragment.analytics.logEvent(AnalyticsEvent.VOLUMES, "volume_selected", arrayOf(data.name.toKeyValue("item_name")))
            Unit
        }
        else -> {
            fragment.updatePlayPause(binding.pager.currentItem, value as Boolean, false)
            Unit
        }
    }
}

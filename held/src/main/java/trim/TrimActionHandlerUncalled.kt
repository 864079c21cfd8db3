/*
 * Runs one of two trim screen actions, picked by type. Type 0 loads the waveform chart image from
 * the URL in p1 into the binding's image view, sized to the screen width. Any other type saves: it
 * shows progress, disables both buttons, pauses playback and logs the event. It then reads the
 * thumb indices and whether trimming is on, and pushes them as a TrimRange into the presenter's
 * trigger.
 */
package trim

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.TrimBinding
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import util.lazy.TrimRange

class TrimActionHandler(private val activity: TrimActivity, private val binding: TrimBinding, private val type : Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any {
        val binding = binding;
        when(type) {
            0 -> {
                val imageLoader = activity.imageLoader;
                // The cast is to String?, so a null URL passes through to the loader instead of
                // failing here.
                imageLoader.setUrl(p1 as String?)
                // dimension resource for the chart image height
                imageLoader.setSize(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDimensionPixelSize(2131165938))
                val options = imageLoader.options;
                options.resizeEnabled = true;
                options.cropEnabled = true;
                val image : AppCompatImageView = binding.trimAmpChartImage
                imageLoader.load2(image);
            }
            else -> {
                activity.progress().setVisible(true);
                val binding2 = activity.binding();
                binding2.saveButton.isEnabled = false;
                binding2.cancelButton.isEnabled = false;
                activity.player().pause();
                AnalyticsTracker.logEvent(activity.analytics, AnalyticsEvent.PLAYLIST, "trim_change_saved");
                val handler = activity.presenter();
                val trimLayout = binding.trimLayout;
                // The indices are read when save runs, so the range saved is whatever the thumbs
                // show at that moment.
                val leftIndex = trimLayout.getLeftIndex();
                val rightIndex = trimLayout.getRightIndex();
                val thumbs = trimLayout.thumbs;
                // the trim is off only when both thumbs are dimmed
                val trimActive = !(thumbs[0].getAlpha() == 0.3f && thumbs[1].alpha == 0.3f)
                handler.trigger.onNext(TrimRange(leftIndex, rightIndex, trimActive))
            }
        }
        return Unit
    }
}

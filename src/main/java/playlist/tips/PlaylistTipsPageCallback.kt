/*
 * Keeps the tips pager buttons in step with the page. On the last page only the done button shows,
 * and on other pages only the next button shows. The next button logs the current page index, then
 * moves the pager forward one page.
 */
package playlist.tips

import android.view.View
import app.analytics2.AnalyticsEvent
import util.ListUtils
import com.qualarel.zumba.databinding.PlaylistTipsBinding
import com.qualarel.zumba.view.tips.PlaylistTipsActivity

class PlaylistTipsPageCallback(
        private val activity: PlaylistTipsActivity,
        private val binding: PlaylistTipsBinding) {
    fun onPageSelected(position: Int?) {
        // On the last page the "next" button is replaced by the "done" button
        if (position == activity.pagerAdapter.count - 1) {
            binding.nextButton.visibility = View.GONE
            binding.doneButton.visibility = View.VISIBLE
        } else if (position != null) {
            binding.nextButton.visibility = View.VISIBLE
            binding.doneButton.visibility = View.GONE
        }
    }

    fun onNextClicked() {
        activity.analytics
                .trackEvent(
                        AnalyticsEvent.INTRODUCTION,
                        "quick_tip_next",
                        ListUtils.keyValue(binding.pager.currentItem.toString(),
                                "item_name"))
        // This runs after the event is logged, so the event records the page being left.
        binding.pager.currentItem = binding.pager.currentItem + 1
    }

}

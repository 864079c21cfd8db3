/*
 * Turns AppBarLayout scroll offsets into view changes, with kind choosing the mode: 0 fades a
 * CollapsingTitleHelper's titles, and any other value shrinks a HeaderBinding's headerView. Both
 * modes measure collapse as |offset| divided by totalScrollRange.
 */
package app.player3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import app.ui.binding.HeaderBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.absoluteValue

class ToolbarOffsetListener(
	private val kind: Int, private val target: Any
) : AppBarLayout.OnOffsetChangedListener {
	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
		when (kind) {
			0 -> {
				val helper = target as CollapsingTitleHelper
				// Offsets are negative while collapsing, so an offset of -150 over a 300 range
				// gives 0.5.
				val percent = verticalOffset.absoluteValue.toFloat() / (helper.appBarLayout as AppBarLayout).totalScrollRange
				val alpha = 1 - percent
				val mainTitle = helper.titleView as TextView
				// The toolbar title only shows the text once the header is more than 65% collapsed
				val toolbarTitleText = if (percent > 0.65f) mainTitle.text else ""

				val toolbarTitle = helper.toolbarTitle as TextView
				// Setting the text only when it changes avoids resetting it on every scroll frame.
				if (toolbarTitle.text != toolbarTitleText) {
					toolbarTitle.text = toolbarTitleText
				}

				// At 0.8 collapse this gives 0.15 / 0.35, about 0.43.
				toolbarTitle.alpha = if (percent >= 0.65f) (percent - 0.65f) / helper.pageStep else 0f
				val paddingStart = if (percent > 0.65f) helper.pageStart else 0f

				ViewCompat.setElevation(helper.toolbar as Toolbar, paddingStart)
				mainTitle.alpha = alpha
				(helper.descriptionView as View).alpha = alpha
			}
			else -> {
				val factor = verticalOffset.absoluteValue.toFloat() / appBarLayout.totalScrollRange

				// A factor of 0.5 scales the header to 0.875; past 0.75 the header keeps the last
				// scale it was given.
				if (factor < 0.75f) {
					(target as HeaderBinding).headerView.apply {
						pivotX = 0f
						pivotY = 100f
						scaleX = 1 - factor * 0.25f
						scaleY = 1 - factor * 0.25f
					}
				}
			}
		}
	}
}

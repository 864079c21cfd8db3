package app.playlist3

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * Fades the header views of [behavior] while the app bar collapses. The primary views are gone
 * after the first [ViewAnchorBehavior.offset] of the scroll range; the secondary and child views
 * fade over the whole range. The anchor view is left as it is.
 */
class ActionHandler(private val behavior: ViewAnchorBehavior, private val view: View) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        if (range == 0) return
        // 0 when expanded, 1 when fully collapsed.
        val collapsed = -verticalOffset.toFloat() / range
        val primaryAlpha = (1f - collapsed / behavior.offset).coerceIn(0f, 1f)
        val secondaryAlpha = (1f - collapsed).coerceIn(0f, 1f)
        behavior.getPrimaryViews(view).forEach { it.alpha = primaryAlpha }
        behavior.getSecondaryViews(view).forEach { it.alpha = secondaryAlpha }
        behavior.getChildViews(view).forEach { it.alpha = secondaryAlpha }
    }
}

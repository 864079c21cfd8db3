package app.music.common

import app.ui.insets.InsetsBuilder
import com.qualarel.zumba.R
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

/**
 * The music category details screen's small setup lambdas, selected by kind: 13 points the fragment
 * toolbar at the header's own toolbar; 14 to 16 are the top-insets listeners of the root, the
 * toolbar and the inset panel (the same split as the other collapsing-header screens: the root
 * takes the navigation bars at its sides, the toolbar a top margin, the panel a top padding).
 */
class ViewSetupFunctions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            13 -> (p as FragmentToolbarBuilder.Toolbar).withId { R.id.header_details_toolbar }
            14 -> (p as InsetsBuilder).type(navigationBars = true) { it.padding(horizontal = true) }
            15 -> (p as InsetsBuilder).type(statusBars = true) { it.margin(top = true) }
            else -> (p as InsetsBuilder).type(statusBars = true) { it.padding(top = true) }
        }
    }
}

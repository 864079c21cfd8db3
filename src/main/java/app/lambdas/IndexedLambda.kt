package app.lambdas

import app.ui.insets.InsetsTypeBuilder
import com.qualarel.zumba.R
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

/**
 * The trending-music screen's (app.prefs.TrendingMusicFragment) insets and toolbar blocks, handed
 * on by app.ui.lambda.SwitchLambda: 0 the root (padding below the status bar), 1 the pinned toolbar
 * (margin below the status bar), 2 the info block (padding below the status bar), as the other
 * collapsing-toolbar screens (VolumeDetailsFragment) do; 3 the toolbar builder's id (the
 * toolbar view that TrendingMusicBindingFunction binds).
 */
class IndexedLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0, 2 -> (p as InsetsTypeBuilder).padding(top = true)
        1 -> (p as InsetsTypeBuilder).margin(top = true)
        else -> { p as FragmentToolbarBuilder.Toolbar; R.id.details_toolbar }
    }
}

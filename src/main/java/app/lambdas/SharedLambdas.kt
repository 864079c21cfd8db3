package app.lambdas

import app.ui.insets.InsetsBuilder
import com.qualarel.zumba.R
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

/**
 * The challenge list's (ralnetix.ChoreoChallengeVideosFragment) toolbar and insets blocks: 9 the toolbar builder
 * (its own toolbar view), 10 the content (navigation bars at the sides), 11 the pinned toolbar (below the status
 * bar), 12 the app bar's content (below the status bar).
 */
class SharedLambdas(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            9 -> (p as FragmentToolbarBuilder.Toolbar).withId { R.id.choreo_challenge_toolbar }
            10 -> (p as InsetsBuilder).type(navigationBars = true) { it.padding(horizontal = true) }
            11 -> (p as InsetsBuilder).type(statusBars = true) { it.margin(top = true) }
            else -> (p as InsetsBuilder).type(statusBars = true) { it.padding(top = true) }
        }
    }
}

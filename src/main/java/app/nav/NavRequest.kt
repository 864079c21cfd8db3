package app.nav

import androidx.fragment.app.Fragment
import ralnetix.ChoreoChallengeVideosFragment

/** Builds a screen that takes no arguments: [kind] 12 is the choreo challenge. */
class NavRequest(val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = when (kind) {
        12 -> ChoreoChallengeVideosFragment()
        else -> throw IllegalArgumentException("Unknown screen kind: $kind")
    }
}

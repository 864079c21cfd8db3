package app.ui.fragment

import androidx.fragment.app.FragmentManager
import app.playlists2.PlaylistsFragment
import com.qualarel.zumba.R

/**
 * Back-stack listener of a playlists screen (kind 1; ActionHandler is the BaseComposeFragment
 * one): once another screen covers it (it is no longer the top of R.id.fragment_container), its search
 * field gives up the focus, so the keyboard does not stay up over the new screen.
 */
class BackStackListener(private val fragment: PlaylistsFragment<*, *>, private val kind: Int) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val stackTop = fragment.parentFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment != stackTop && fragment.view != null) fragment.clearSearchFocus()
    }
}

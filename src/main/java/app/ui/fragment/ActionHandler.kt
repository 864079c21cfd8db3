package app.ui.fragment

import androidx.fragment.app.FragmentManager
import com.qualarel.zumba.R

/**
 * Back-stack listener of a BaseComposeFragment: after each back-stack change the fragment is
 * visible only if it is the top of R.id.fragment_container (where NavigationManager adds screens).
 */
class ActionHandler(private val fragment: BaseComposeFragment, private val kind: Int) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val stackTop = fragment.parentFragmentManager.findFragmentById(R.id.fragment_container)
        fragment.visibleState.value = fragment == stackTop
    }
}

package app.fragments

import androidx.fragment.app.FragmentManager
import app.main2.BaseInterface

/** Finds the screen shown on top in a navigation activity's fragment manager. */
object FragmentLookup {
    /** The last visible fragment of [fragmentManager] that is a navigation screen, or null when none is. */
    @JvmStatic
    fun findCurrentScreen(fragmentManager: FragmentManager): BaseInterface? =
        fragmentManager.fragments.lastOrNull { it.isVisible && it is BaseInterface } as BaseInterface?
}

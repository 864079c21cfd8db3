package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The activity's fragment manager, for dialogs that a fragment opens and that must outlive it (a
 * sheet that dismisses itself right after showing one).
 */
fun fragmentManagerFor(fragment: Fragment): FragmentManager = fragment.requireActivity().supportFragmentManager

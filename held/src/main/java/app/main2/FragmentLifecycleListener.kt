package app.main2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.L_2
import app.diagnostics.ActivityTracker

/**
 * Only kind 0 reacts in a, e and b, by refreshing mini player visibility. Only kind 1 reacts in d.
 * Every other case does nothing.
 */
@Suppress("UNUSED_PARAMETER")
class FragmentLifecycleListener(
    private val host: L_2,
    private val kind: Int
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun a(fm: FragmentManager, f: Fragment, context: L_2) {
        when (kind) {
            0 -> (host as BaseNavigationActivity).refreshMiniPlayerVisibility()
            else -> {}
        }
    }

    override fun d(fm: FragmentManager, f: Fragment) {
        when (kind) {
            1 -> {
                try {
                    // Listeners are notified only for an added, undetached fragment whose view is
                    // attached to a window. Any exception is swallowed, so this callback never
                    // throws.
                    if (f.isAdded && !f.isDetached) {
                        val view = f.view
                        if (view != null && view.isAttachedToWindow) {
                            ActivityTracker.notifyListeners(host)
                        }
                    }
                } catch (_: Exception) {
                }
            }
            else -> {}
        }
    }

    override fun e(fm: FragmentManager, f: Fragment) {
        when (kind) {
            0 -> (host as BaseNavigationActivity).refreshMiniPlayerVisibility()
            else -> {}
        }
    }

    override fun b(fm: FragmentManager, f: Fragment) {
        when (kind) {
            0 -> (host as BaseNavigationActivity).refreshMiniPlayerVisibility()
            else -> {}
        }
    }
}

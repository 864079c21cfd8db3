/*
 * Lets a FragmentManager drive activity-level work from fragment lifecycle events. The kind fixed
 * at construction chooses which callbacks act, and the host activity is passed to that work.
 */
package app.main2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.diagnostics.ActivityTracker

/**
 * Only kind 0 reacts on attach, view destroy and detach, by refreshing mini player visibility. Only
 * kind 1 reacts on resume.
 * Every other case does nothing.
 */
@Suppress("UNUSED_PARAMETER")
class FragmentLifecycleListener(
    private val host: FragmentActivity,
    private val kind: Int
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        when (kind) {
            // Kind 0 requires the host to be a BaseNavigationActivity; otherwise this cast throws.
            0 -> BaseNavigationActivity.refreshMiniPlayerVisibility(host as BaseNavigationActivity)
            else -> {}
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        when (kind) {
            1 -> {
                try {
                    // Listeners hear only about a fragment that is added, not detached, and whose
                    // view is attached to a window. Any Exception raised on the way is swallowed,
                    // so it does not escape the callback.
                    if (f.isAdded && !f.isDetached) {
                        val view = f.view
                        if (view != null && view.isAttachedToWindow) {
                            ActivityTracker.instance.notifyListeners(host)
                        }
                    }
                } catch (_: Exception) {
                }
            }
            else -> {}
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        when (kind) {
            0 -> BaseNavigationActivity.refreshMiniPlayerVisibility(host as BaseNavigationActivity)
            else -> {}
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        when (kind) {
            0 -> BaseNavigationActivity.refreshMiniPlayerVisibility(host as BaseNavigationActivity)
            else -> {}
        }
    }
}

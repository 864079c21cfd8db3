/*
 * Wraps a view's click handling so each click still reaches the listener the view already had, and
 * is then logged through EventLogger with the mapping. The root and host views are held weakly, so
 * logging is skipped once either has been collected. The prior listener is captured once, at
 * construction.
 */
package app.db.util

import android.view.View
import app.crash2.ErrorTracker
import viewmap.ViewListenerFactory
import viewmap.ViewMapping
import java.lang.ref.WeakReference

class MappedClickListener(
    val mapping: ViewMapping, rootView: View,
    hostView: View
) :
    View.OnClickListener {
    val viewRef: WeakReference<View?>
    val rootViewRef: WeakReference<View?>
    val existingListener: View.OnClickListener?
    val enabled = true

    init {
        viewRef = WeakReference<View?>(hostView)
        rootViewRef = WeakReference<View?>(rootView)
        existingListener = ViewListenerFactory.getExistingListener(hostView)
    }

    // Forwards the click to the original listener, then logs it for the mapped views.
    override fun onClick(view: View) {
        if (ErrorTracker.isTracked(this)) {
            return
        }
        val error: Throwable
        try {
            existingListener?.onClick(view)
            val rootView: View? = rootViewRef.get()
            val hostView: View? = viewRef.get()
            if (rootView != null && hostView != null) {
                EventLogger.logClick(mapping, rootView, hostView)
            }
            return
        } catch (ignored: Throwable) {
            error = ignored
        }
        ErrorTracker.reportError(this, error)
    }
}

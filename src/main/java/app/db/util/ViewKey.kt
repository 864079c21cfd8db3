/*
 * Pairs a view-map key with a weakly held view; getView returns null once the view is collected.
 */
package app.db.util

import android.view.View
import java.lang.ref.WeakReference

class ViewKey(view: View, @JvmField val viewMapKey: String) {
	@JvmField
	val viewRef: WeakReference<View?>? = WeakReference<View?>(view)

	fun getView(): View? {
		val viewRef = viewRef ?: return null
		return viewRef.get()
	}
}

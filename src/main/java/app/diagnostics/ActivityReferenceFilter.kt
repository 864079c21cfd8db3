/*
 * Matches weak references that are cleared or point to the given activity, serving as a removal
 * predicate; both mode branches match identically.
 */
package app.diagnostics

import android.app.Activity
import java.lang.ref.WeakReference

internal class ActivityReferenceFilter(val activity: Activity, val mode: Int) : (Any?) -> Boolean {
  override fun invoke(reference: Any?): Boolean {
    return when (mode) {
      0 -> {
        // A null argument or one that is not a WeakReference throws instead of returning false.
        val ref = (reference as WeakReference<*>?)!!
        ref.get() == null || ref.get() === activity
      }
      else /* 1 */ -> {
        val ref = (reference as WeakReference<*>?)!!
        ref.get() == null || ref.get() === activity
      }
    }
  }
}

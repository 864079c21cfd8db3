/*
 * Normalizes keyed string values into a map, and attaches one focus watcher per activity to that
 * activity's view tree. trackActivity keeps each d_2 in the shared map d_2.e, keyed by the
 * activity's hash code and created the first time that key is seen. It registers the watcher as a
 * global focus-change listener only if the watcher's d flag was still false. Errors thrown while
 * reading the map or registering are passed to a_2.a instead of escaping.
 */
package app.codeless

import Aa.g_2
import La.a_2
import android.app.Activity
import app.codeless.d_2

object ActivityViewTracker {
    @JvmStatic
    fun normalizeParam(key: String, value: String, outVal: HashMap<String, String>) {
        // Reading the field makes sure the watcher class is initialized
        d_2.e
        var outValue = value
        // "r5" and "r4" keep only lowercase ASCII letters ("Ab-c1d" becomes "bcd"). "r6" keeps the
        // text before the first hyphen ("a-b-c" becomes "a"). "r3" becomes "m" or "f" by prefix.
        // Any other key is stored unchanged.
        when (key) {
            "r5", "r4" -> outValue = outValue.replace(Regex("[^a-z]+"), "")
            "r6" -> if (outValue.contains("-")) outValue = outValue.split(Regex("-")).toTypedArray()[0]
            "r3" ->
                outValue = if (outValue.startsWith("m") || (outValue.startsWith("b"))
                    || outValue.startsWith("ge")
                ) {
                    "m"
                } else {
                    "f"
                }
        }
        outVal[key] = outValue
    }

    @JvmStatic
    fun trackActivity(activity: Activity) {
        // Activities with equal hash codes would share one watcher.
        val key = activity.hashCode()
        var watchers: MutableMap<Int, d_2>? = null
        if (!a_2.b(d_2::class.java)) {
            try {
                watchers = d_2.e
            } catch (e: Throwable) {
                a_2.a(d_2::class.java, e)
            }
        }
        // Reached when a_2.b reports true for d_2 or reading the map threw.
        if (watchers == null) return
        var watcher = watchers[key]

        if (watcher == null) {
            watcher = d_2(activity)
            watchers[key] = watcher
        }

        if (!a_2.b(d_2::class.java)) {
            try {
                if (!a_2.b(watcher)) {
                    try {
                        // getAndSet flips the flag and returns its old value, so repeated calls
                        // never add the listener twice.
                        if (!watcher.d.getAndSet(true)) {
                            val root = g_2.b(watcher.c.get())
                            if (root != null) {
                                val observer = root.viewTreeObserver
                                if (observer.isAlive) {
                                    observer.addOnGlobalFocusChangeListener(watcher)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        a_2.a(watcher, e)
                    }
                }
            } catch (e: Throwable) {
                a_2.a(d_2::class.java, e)
            }
        }
    }

    @JvmField
    var disabled: Boolean = false
}

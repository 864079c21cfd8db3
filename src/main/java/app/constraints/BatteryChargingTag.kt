/*
 * Supplies one Logger-prefixed tag as a static field for Java callers.
 */
package app.constraints

import androidx.work.Logger

abstract class BatteryChargingTag {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
    }
}

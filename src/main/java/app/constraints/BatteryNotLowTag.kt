/*
 * Exposes a prefixed battery-not-low log tag as a @JvmField static.
 */
package app.constraints

import androidx.work.Logger

abstract class BatteryNotLowTag {
    companion object {
        @JvmField
        val TAG: String =
            Logger.tagWithPrefix("BatteryNotLowTracker")
    }
}

package app.constraints

import app.logging.LogTags

abstract class BatteryNotLowTag {
    companion object {
        /**
         * Log tag for the battery-not-low tracker, built with the shared prefix.
         */
        @JvmField
        val TAG: String =
            LogTags.tagWithPrefix("BatteryNotLowTracker")
    }
}

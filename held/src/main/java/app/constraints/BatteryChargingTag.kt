package app.constraints

import app.logging.LogTags

abstract class BatteryChargingTag {
    companion object {
        /**
         * Log tag for the battery charging tracker, built with the shared prefix.
         */
        @JvmField
        val TAG: String = LogTags.tagWithPrefix("BatteryChrgTracker")
    }
}

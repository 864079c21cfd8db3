package app.constraints

import app.logging.LogTags

abstract class ConstraintTrackerTag {
    companion object {
        /**
         * Log tag for the constraint tracker, built with the shared prefix.
         */
        @JvmField
        val TAG: String = LogTags.tagWithPrefix("ConstraintTracker")
    }
}

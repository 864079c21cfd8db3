package app.constraints

import app.logging.LogTags

abstract class BroadcastReceiverConstraintTag {
    companion object {
        /**
         * Log tag for broadcast receiver trackers, built with the shared prefix.
         */
        @JvmField
        val TAG: String = LogTags.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
    }
}

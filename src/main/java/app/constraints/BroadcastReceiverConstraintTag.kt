/*
 * Holds the prefixed tag used by the receiver register and unregister logs.
 */
package app.constraints

import androidx.work.Logger

abstract class BroadcastReceiverConstraintTag {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
    }
}

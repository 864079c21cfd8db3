/*
 * Defines a single static, Logger-prefixed tag for constraint tracking messages.
 */
package app.constraints

import androidx.work.Logger

abstract class ConstraintTrackerTag {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
    }
}

/*
 * Registers a single receiver with the filter from createIntentFilter when tracking starts, and
 * unregisters that same instance when it stops, logging each step. Subclasses supply the filter
 * and an onReceive(Intent) handler.
 */
package app.constraints

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Logger
import app.receivers.TrackerReceiver
import app.taskexecutor.TaskExecutor

abstract class BroadcastReceiverConstraintTracker(context: Context, taskExecutor: TaskExecutor) :
    ConstraintTracker(context, taskExecutor) {

    val receiver =
        TrackerReceiver(this, 4)

    final override fun startTracking() {
        Logger.get().debug(BroadcastReceiverConstraintTag.TAG,
            javaClass.simpleName + ": registering receiver")

        (context as Context).registerReceiver(receiver, createIntentFilter())
    }
    /**
     * Must follow startTracking, because Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not currently registered.
     */
    final override fun stopTracking() {
        Logger.get().debug(BroadcastReceiverConstraintTag.TAG,
            javaClass.simpleName + ": unregistering receiver")

        (context as Context).unregisterReceiver(receiver)
    }
    abstract fun onReceive(intent: Intent)
    abstract fun createIntentFilter(): IntentFilter
}

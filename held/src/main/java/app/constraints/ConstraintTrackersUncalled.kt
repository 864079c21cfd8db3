/*
 * Builds one set of constraint trackers from a context and a task executor, handing each tracker
 * the application context; three are BatteryTracker instances told apart by the int argument 0, 1
 * or 2.
 */
package app.constraints

import android.content.Context
import android.os.Build
import executor.TaskExecutor

class ConstraintTrackers(
    context: Context,
    taskExecutor: TaskExecutor
) {
    val context = context

    val batteryChargingTracker = BatteryTracker(context.applicationContext, taskExecutor, 0)
    val batteryNotLowTracker = BatteryTracker(context.applicationContext, taskExecutor, 1)
    /**
     * Chosen once at construction: SDK 24 and above gets NetworkStateTrackerApi24, older devices
     * get the pre-24 tracker.
     */
    val networkStateTracker = if (Build.VERSION.SDK_INT >= 24) {
        NetworkStateTrackerApi24(context.applicationContext, taskExecutor)
    } else {
        NetworkStateTrackerPreApi24(context.applicationContext, taskExecutor)
    }
    val storageNotLowTracker = BatteryTracker(context.applicationContext, taskExecutor, 2)
}

/*
 * Schedules one non-recurring background run of FenmeLioDispatchJob. The run can start 20 to 30
 * minutes after scheduling, needs any network connection, and retries with exponential backoff.
 * schedule() is the only public entry point and passes a fixed class and tag to
 * scheduleJobForService. That method builds the job through the injected FirebaseJobDispatcher,
 * submits it, and logs the outcome instead of throwing.
 */
package com.qualarel.zumba.analytics.fenmelio

import com.qualarel.zumba.extensions.minutesAsSeconds
import com.qualarel.zumba.utils.LogHelper
import com.firebase.jobdispatcher.Constraint
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A Utility class responsible of scheduling Firebase jobs
 */
@Singleton
class JobDispatcher @Inject constructor(private val firebaseJobDispatcher: FirebaseJobDispatcher) {


    /**
     * Bounds of the execution window in seconds, the unit Trigger.executionWindow takes.
     */
    private val WINDOW_START_SECONDS = 20.minutesAsSeconds()
    private val WINDOW_END_SECONDS = 30.minutesAsSeconds()
    private val TAG = "JobDispatcher"

    fun schedule() {
        scheduleJobForService(FenmeLioDispatchJob::class.java, "FenmeLioJobService")
    }

    private fun scheduleJobForService(serviceClass: Class<out JobService>, jobTag: String) {

        // Because setReplaceCurrent is true and the tag is fixed, calling schedule again replaces
        // the pending job instead of queueing a second one.
        val job = firebaseJobDispatcher.newJobBuilder()
                .setService(serviceClass)
                .setTag(jobTag)
                .setRecurring(false)
                .setTrigger(Trigger.executionWindow(WINDOW_START_SECONDS, WINDOW_END_SECONDS))
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .build()

        // mustSchedule throws when scheduling fails, so a failure only reaches the log message and
        // never reaches callers of schedule.
        val result = try {
            firebaseJobDispatcher.mustSchedule(job)
            "Success"
        } catch (e: Exception) {
            "Error: ${e.message}"
        }

        LogHelper.logIfDebug(TAG, "$jobTag job scheduled with $result")
    }

}

package com.qualarel.zumba.analytics.fenmelio

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import java.util.concurrent.TimeUnit

/**
 * The job [JobDispatcher] schedules: when it fires it hands the upload to the
 * [FenmeLioJobService] worker, as unique work that replaces a pending upload, and finishes at once.
 */
class FenmeLioDispatchJob : JobService() {

    override fun onStartJob(job: JobParameters): Boolean {
        val request = OneTimeWorkRequest.Builder(FenmeLioJobService::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
        WorkManager.getInstance(applicationContext)
                .enqueueUniqueWork("FenmeLioJobService", ExistingWorkPolicy.REPLACE, request)
        return false
    }

    override fun onStopJob(job: JobParameters): Boolean = false
}

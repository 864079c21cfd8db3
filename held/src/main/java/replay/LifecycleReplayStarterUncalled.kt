/*
 * Watches the WorkManager status of one work request and passes each update to a WorkInfoHandler
 * built from the uploader, error callback and URL. The updates are tied to the lifecycle of the
 * activity that ActivityTracker currently reports. If that activity is not a LifecycleOwner, the
 * error callback gets a Failure instead.
 */
package replay

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import callbacks.WorkInfoHandler
import app.diagnostics.ActivityTracker
import model.ResultCallback
import result.Failure
import upload.ReplayUploader
import java.net.URL

internal class LifecycleReplayStarter(
    private val activity: Activity,
    private val workRequest: OneTimeWorkRequest,
    private val onError: ResultCallback,
    private val uploader: ReplayUploader,
    private val url: URL
) {
    suspend fun run() {
        val owner = ActivityTracker.currentActivity()
        if (owner is LifecycleOwner) {
            val handler = WorkInfoHandler(uploader, onError, url)
            // The WorkManager instance comes from the constructor's activity, while observation is
            // tied to the tracked owner, so updates stop when that owner is destroyed.
            // LiveData.observe requires the main thread, so run must be called there.
            WorkManager.getInstance(activity)
                .getWorkInfoByIdLiveData(workRequest.id)
                .observe(owner, Observer { workInfo -> handler(workInfo) })
        } else {
            onError(Failure(IllegalStateException("Current activity is not a LifecycleOwner")))
        }
    }
}

/*
 * Handles the two stages of a replay upload. In mode 0 it records the request and, after a
 * successful capture, schedules the recording file for upload through WorkManager. In mode 1 it
 * reports the upload outcome back to the source. The mode-0 instance builds a mode-1 instance for
 * the same source and request and hands it to a coroutine started on the main thread, so the
 * upload result comes back through this same class. Nothing is scheduled when no activity is
 * current or the request has no recording file.
 */
package app.replay

import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.diagnostics.ActivityTracker
import app.dispatch4.Dispatcher
import app.store.ReplayStore
import com.userleap.internal.data.ReplayRequest
import com.userleap.internal.sessionreplay.UploadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import load.result.CaptureResult
import load.result.CaptureSuccess
import load.result.UploadError
import load.result.UploadResult
import load.result.UploadSuccess
import replay.LifecycleReplayStarter
import java.io.File
import java.util.concurrent.TimeUnit

// mode 0 handles the capture outcome, any other mode the upload outcome
internal class ReplayUploadCallback(
  private val source: JavascriptSource,
  private val request: ReplayRequest,
  private val mode: Int,
) : (Any) -> Unit {

  override fun invoke(result: Any) {
    if (mode == 0) {
      val captureResult = result as CaptureResult
      // The request is stored by survey id before the success check, so failed captures are still
      // kept; a repeated survey id replaces the earlier entry.
      source.requests[request.surveyId] = request
      if (captureResult is CaptureSuccess) {
        val digest = Dispatcher(request)
        val callback = ReplayUploadCallback(source, request, 1)
        val activity = ActivityTracker.currentActivity()
        if (activity != null) {
          val recordingFile = request.sessionRecordingFileUrl
          if (recordingFile != null) {
            val name = File(recordingFile.toURI()).absolutePath
            ReplayStore.save(request)
            val work = OneTimeWorkRequestBuilder<UploadWorker>()
              .setInputData(
                workDataOf(
                  "upload URL" to request.generateVideoUploadUrlPayloadAsJsonString,
                  "file name" to name,
                  "directory" to File(name).parent,
                )
              )
            // Retries start after one minute and grow exponentially.
            work.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
            val workRequest = work.build()
            val manager = WorkManager.getInstance(activity)
            manager.enqueue(workRequest)
            GlobalScope.launch(
              Dispatchers.Main,
              block = LifecycleReplayStarter(activity, workRequest, callback, digest, recordingFile),
            )
          }
        }
      }
    } else {
      val uploadResult = result as UploadResult
      if (uploadResult is UploadSuccess) {
        source.onUploaded(request)
      } else if (uploadResult is UploadError) {
        // An error is only logged; onUploaded is called only on success.
        source.logger.log(
          "Error uploading session replay",
          uploadResult.exception.toString(),
          uploadResult.exception.stackTraceToString(),
        )
      }
    }
  }
}

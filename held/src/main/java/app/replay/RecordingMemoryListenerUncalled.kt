/*
 * Stops a running recording when the system reports moderate memory pressure while the app runs;
 * other trim levels, configuration changes and low-memory callbacks do nothing. The ref is cast by
 * mode, so a ref that does not match its mode throws a ClassCastException on the first matching
 * trim call.
 */
package app.replay

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.diagnostics.EventLogger
import app.events.LogUtils
import app.injection2.TaggedHolder
import app.recording.StopReason
import com.userleap.EventName
import com.userleap.SprigEvent
import org.json.JSONObject
import replay.ReplaySession

// mode 0 stops the recording held by a JavascriptSource, any other mode the one held by a TaggedHolder
internal class RecordingMemoryListener(val ref: Any, val mode: Int) : ComponentCallbacks2 {

  override fun onTrimMemory(level: Int) {
    if (mode == 0) {
      // Only this exact level triggers a stop; other levels pass through.
      if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
        val recording = ref as JavascriptSource
        recording.logger.log("Memory pressure", "Stopping recording due to memory pressure")
        JavascriptSource.stop(StopReason.LOW_MEMORY)
      }
    } else {
      if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
        val holder = ref as TaggedHolder
        val logger = holder.tertiary as EventLogger
        logger.log("Memory pressure", "Stopping recording due to memory pressure")
        val reason = StopReason.LOW_MEMORY
        // The session is stopped only if present, then cleared from the holder so a later call
        // cannot stop it again.
        val session = holder.secondary as ReplaySession?
        session?.stop(reason)
        holder.secondary = null
        // Since reason is fixed to LOW_MEMORY here, this picks REPLAY_CAPTURE_STOPPED.
        val name = when (reason) {
          StopReason.RECORDING_COMPLETE -> EventName.REPLAY_CAPTURE_COMPLETED
          else -> EventName.REPLAY_CAPTURE_STOPPED
        }
        LogUtils.track(SprigEvent(name, JSONObject(mapOf("reason" to reason.name))))
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
  }

  override fun onLowMemory() {
  }

  private fun resetState() {}
  private fun cancelPending() {}
}

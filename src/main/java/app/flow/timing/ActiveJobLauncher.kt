package app.flow.timing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Passes a value on only while no cooldown job is running, then starts a new cooldown of [timeout] milliseconds.
class ActiveJobLauncher(private val jobRef: Ref.ObjectRef<Job>, private val collector: FlowCollector<Any?>, private val launcher: CoroutineScope, private val timeout: Long) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Values that arrive during the cooldown are dropped, not queued, and jobRef must already hold
    // a job.
    if (jobRef.element.isActive) return
    collector.emit(value)
    // The cooldown starts after the downstream emit returns. With a timeout of 300, at most one
    // value passes per 300 ms.
    jobRef.element = launcher.launch {
      delay(timeout)
    }
  }
}

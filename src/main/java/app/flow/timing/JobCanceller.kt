/*
 * Cancels whichever job jobRef holds when invoked, ignoring both the collector and the completion
 * cause.
 */
package app.flow.timing

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class JobCanceller(private val jobRef: Ref.ObjectRef<Job>) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
    jobRef.element.cancel(null)
  }
}

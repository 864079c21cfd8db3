package app.work.tracker

import app.work.database.WorkDatabase
import app.work.logging.LogTags
import app.work.spec.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@JvmField
val TAG: String = LogTags.tagWithPrefix("WorkConstraintsTracker")

// Collects the constraint states of the spec on the dispatcher and passes each one to the listener
fun WorkDatabase.launchTracker(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: WorkConstraintsListener,
): Job {
    // The scope has no parent, so the returned Job is the only way to stop collecting. Cancel it
    // when tracking ends.
    return CoroutineScope(dispatcher).launch {
        constraintFlow(spec).collect { constraints ->
            listener.onConstraintsStateChanged(spec, constraints)
        }
    }
}

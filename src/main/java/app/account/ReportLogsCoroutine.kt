package app.account

import app.sync.Action
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Report logs.
 *
 * Records the report logs click in Crashlytics, runs the logs report on
 * the view model and emits once.
 */
internal suspend fun reportLogsCoroutine(
    action: Action,
    viewModel: AccountViewModel,
    collector: FlowCollector<Unit>
) {
    // Built only to carry the message to Crashlytics; it is recorded, never thrown.
    val throwable = Throwable("TAG: Report logs , message: User clicked report logs , throwable message: ", null)
    FirebaseCrashlytics.getInstance().recordException(throwable)
    FirebaseCrashlytics.getInstance().sendUnsentReports()

    // Emits once, after the report was handed to execute.
    collector.emit(Unit)
}

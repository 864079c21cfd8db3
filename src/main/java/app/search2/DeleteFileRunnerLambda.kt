/*
 * Deletes one content URI by handing DeleteFileSuspendLambda's invoke to runWithDefaultDelay as
 * the action to run.
 */
package app.search2

import android.net.Uri
import app.flow.timing.runWithDefaultDelay

class DeleteFileRunnerLambda(
    private val dependencies: LocalMediaDependencies,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        runWithDefaultDelay(
            DeleteFileSuspendLambda(dependencies, uri)::invoke,
        )
    }
}

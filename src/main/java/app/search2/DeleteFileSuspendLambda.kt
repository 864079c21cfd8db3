/*
 * Deletes one content URI through the ContentResolver on the components dispatcher. It returns the
 * deleted row count as Success, or any failure other than cancellation as an ErrorWrapper on the
 * Left side. Before returning a failure, it logs a message built from up to three exception
 * messages.
 */
package app.search2

import android.net.Uri
import app.either.Either
import app.either.Left
import app.either.Success
import app.error.ErrorWrapper
import app.error.mapping.toErrorWrapper
import com.qualarel.zumba.utils.LogHelper
import app.text.NullSafeStrings
import kotlinx.coroutines.withContext
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DeleteFileSuspendLambda(
    private val dependencies: LocalMediaDependencies,
    private val uri: Uri,
) {
    suspend operator fun invoke(): Either<ErrorWrapper, Int> {
        val result: Either<ErrorWrapper, Int> = try {
            Success(
                withContext(dependencies.dispatchers.components) {
                    // A null selection and null arguments apply the delete to the whole URI. A
                    // count of 0 still comes back as Success.
                    dependencies.contentResolver.delete(uri, null, null)
                }
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown, so the calling coroutine still stops instead of getting a
            // Left.
            if (e is CancellationException) throw e
            Left(e.toErrorWrapper())
        }
        if (result is Left) {
            val throwable = result.value.toThrowable()
            var message = "TAG: DeleteFileUseCase , message: Error deleting file , throwable message: "
            // If the wrapper yields no throwable, the message keeps only its prefix and the report
            // has a null cause.
            if (throwable != null) {
                // Joins the messages of the throwable and at most two of its causes
                var causeMessages = ""
                var cause: Throwable? = throwable
                var depth = 0
                while (depth < 3 && cause != null) {
                    causeMessages = "$causeMessages. ${NullSafeStrings.orEmpty(cause.message)}"
                    cause = cause.cause
                    depth++
                }
                message = "TAG: DeleteFileUseCase , message: Error deleting file , throwable message: " +
                    "$causeMessages throwable class: ${throwable.javaClass.name}"
            }
            val reported = Throwable(message, throwable)
            // A null throwable is not an UnknownHostException, so that failure is still reported.
            if (throwable !is UnknownHostException) {
                LogHelper.logThrowableAndCrashlytics("throwable", message, reported)
            }
        }
        return result
    }
}

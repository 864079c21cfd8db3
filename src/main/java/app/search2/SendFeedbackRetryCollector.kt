/*
 * Sends the user's like or dislike for a playlist, with app version and device details, through
 * runWithDefaultDelay. The request body becomes Success or a mapped Left. Cancellation is rethrown
 * so it is never turned into a result. On failure, a message is built from the first three
 * messages in the cause chain plus the exception class. That message is reported unless the cause
 * is an UnknownHostException.
 */
package app.search2

import android.os.Build
import app.either.Left
import app.either.Success
import app.errors.mapError
import app.flow.timing.runWithDefaultDelay
import app.ui.layout.LayoutUtils
import app.text.NullSafeStrings
import com.meldetor.appcompose.api.model.ValdeDexFeedbackRequest
import kotlinx.coroutines.CoroutineScope
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal class SendFeedbackRetryCollector(
    private val owner: AiFeedbackLauncher,
    private val param: Param
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = runWithDefaultDelay {
            try {
                // If no package info is returned, the version is sent as an empty string.
                val packageInfo = owner.appInfo.getPackageInfo2()
                owner.apiService.rateSuggestedPlaylist(
                    ValdeDexFeedbackRequest(
                        param.playlistId,
                        param.isLiked,
                        param.comment,
                        param.type.rawValue,
                        packageInfo?.versionName ?: "",
                        Build.MANUFACTURER + " " + Build.MODEL,
                        "Android"
                    )
                )
                return@runWithDefaultDelay Success(Unit)
            } catch (t: Throwable) {
                // Rethrown so coroutine cancellation propagates instead of being reported as a
                // feedback failure.
                if (t is CancellationException) throw t
                return@runWithDefaultDelay Left(mapError(t))
            }
        }

        when (result) {

            is Left<*> -> {
                // The throwable may be null. Then the message holds only the fixed prefix.
                val throwable = (result.value as app.error.ErrorWrapper).throwable
                val message = buildString {
                    append("TAG: SendValdeDexFeedback , message: All retries failed , throwable message: ")

                    throwable?.let { t ->

                        var depth = 0
                        var current: Throwable? = t
                        val maxDepth = 3
                        var chainedMessages = ""
                        // At most three levels are read, which also bounds the loop if causes form
                        // a cycle. For "timeout" caused by "reset", chainedMessages becomes ".
                        // timeout. reset".
                        while (depth < maxDepth && current != null) {
                            val msg = NullSafeStrings.nullSafe(current.message)
                            chainedMessages = "$chainedMessages. $msg"
                            current = current.cause
                            depth++
                        }
                        append(chainedMessages)
                        append(" throwable class: ")
                        append(t.javaClass.name)
                    }
                }
                // The built message is wrapped around the original throwable, so its stack stays
                // attached as the cause.
                val exception = Throwable(message, throwable)
                if (throwable !is UnknownHostException) {
                    LayoutUtils.report(exception, "throwable", exception)
                }
            }

            is Success<*> -> Unit
        }
    }
}

/*
 * Answers one case of a dispatcher, chosen by caseId, from a single input. Two cases forward
 * view-edge events to the view's callbacks, one reads a sound effect's file, and one turns a
 * throwable into a reported exception. Effect cases return Unit, and a caseId with no branch
 * yields null.
 */
package app.apprate
import config.DebugFlags
import app.either.Either
import app.either.Left
import app.either.Success
import app.user.isZinSignIn
import app.error.ErrorWrapper
import appupdate.UpdateType
import logging.DebugLog
import app.player.LocalMediaInfo
import app.player.LocalMediaServer
import app.text.NullSafeStrings
import app.ui.layout.LayoutUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.view.CallbackView
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.dao.UserNotLoggedInError
import com.qualarel.zumba.firebase.exception.ServiceVersionUpdateRequiredException
import com.qualarel.zumba.firebase.model.UrgentMessage
import com.qualarel.zumba.shortcuts.model.PlaylistShortcut
import com.qualarel.zumba.utils.SoundEffect
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.google.android.play.core.install.InstallState
import com.google.firebase.FirebaseNetworkException
import com.meldetor.shared.interfaces.MusicItem
import android.net.Uri
import android.view.MotionEvent
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.extensions.isNullOrEmpty
import util.subject.ValueSlot
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.math.min
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

// Cases of CaseDispatcher that no caller selects, moved verbatim.
private fun CaseDispatcher.uncalledCases41(input: Any?): Any? = when (caseId) {
            // Calls the end-of-view callback; case 3 is its start-of-view counterpart.
            2 -> {
                (input as CallbackView)
                    .callbacks.onEndOfViewReached()
                Unit
            }

            3 -> {
                (input as CallbackView)
                    .callbacks.onStartOfViewReached()
                Unit
            }

            14 -> {
                (input as SoundEffect<*>).soundFile
            }

            // A null input still produces a message, just without any cause details or class name.
            20 -> {
                val throwable = input as Throwable?
                NavigationActivity.initialState
                var message = "TAG: Urgent Notification , message: error  , throwable message: "
                if (throwable != null) {
                    var causes = ""
                    var cause: Throwable? = throwable
                    var i = 0
                    // Collects at most three messages along the cause chain, starting with the
                    // throwable itself, each prefixed by a period; null messages become empty.
                    // Example: an error "A" caused by "B" gives ". A. B".
                    while (i < 3 && cause != null) {
                        causes = causes + ". " + NullSafeStrings.orEmpty(cause.message)
                        cause = cause.cause
                        i++
                    }
                    message = "TAG: Urgent Notification , message: error  , throwable message: ${causes} throwable class: ${throwable.javaClass.name}"
                }
                // The original throwable becomes the cause, so the report keeps its stack trace.
                val exception = Throwable(message, throwable)
                DebugFlags.enabled
                // Only the outer throwable's type is checked. An UnknownHostException is skipped,
                // but one wrapped inside another exception is still reported.
                if (throwable !is UnknownHostException) {
                    LayoutUtils.reportException(exception, "throwable", exception)
                }
                exception.message
                Unit
            }

    else -> null
}

/*
 * Gathers Java-callable static helpers: Dagger injection of a service, logging gated by one
 * priority check, mapping a SortOption to a query string, combining two player session streams,
 * and failing a coroutine continuation. Every log helper calls isLoggable first, so its threshold
 * alone decides what reaches Logcat.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.Service
import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meldetor.appcompose.R
import com.meldetor.appcompose.api.model.ValdeDexDuration
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import app.main.FunctionAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchException
import app.filters.SortOption
import app.player.PlayerSessionController
import rx.Observable
import session.SsIdFunction
import com.iterable.iterableapi.IterableApi
import app.ui.spacing.VerticalSpacer

abstract class AppUtils {

    companion object {
        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun injectService(service: Service) {
            val application = service.application
            // Fails fast with a RuntimeException naming the application class, since only a
            // HasAndroidInjector application can supply an injector.
            if (application !is HasAndroidInjector) {
                throw RuntimeException(
                    application.javaClass.canonicalName + " does not implement " +
                        HasAndroidInjector::class.java.canonicalName,
                )
            }
            val component: HasAndroidInjector = application
            val injector = component.androidInjector()
            // Throws NullPointerException, with the message formatted with the component's class,
            // if androidInjector() returned null, so inject below never runs on a null injector.
            Preconditions.checkNotNull(
                injector,
                "%s.androidInjector() returned null",
                component.javaClass,
            )
            injector.inject(service)
        }

        /**
         * Gates every log helper: with the ERROR threshold, logDebug (DEBUG is 3) and both warning
         * helpers (WARN is 5) write nothing, while logError passes because 6 >= 6.
         */
        @JvmStatic
        fun isLoggable(priority: Int): Boolean {
            val api = IterableApi.sharedInstance
            if (api != null) {
                api.config.javaClass
            }
            // Only error-level messages and above are logged
            return priority >= Log.ERROR
        }

        @JvmStatic
        fun SortOption.sortOrderToString(): String {
            // The when has no else branch, so adding a SortOption constant breaks compilation
            // until it is mapped here; the two date-modified and two playlist-length options all
            // share the empty-string branch.
            return when (this) {
                SortOption.MOST_RELEVANT -> "relevance"
                SortOption.NEWEST -> "published_desc"
                SortOption.OLDEST -> "published_asc"
                SortOption.MOST_PLAYED -> "plays_desc"
                SortOption.HIGHEST_RATED -> "rating_desc"
                SortOption.A_TO_Z -> "name_asc"
                SortOption.Z_TO_A -> "name_desc"
                SortOption.BPM_HIGH_TO_LOW -> "bpm_desc"
                SortOption.BPM_LOW_TO_HIGH -> "bpm_asc"
                SortOption.RECENTLY_ADDED_TO_FAVORITES -> "favorite_added"
                SortOption.DATE_MODIFIED_NEWEST,
                SortOption.DATE_MODIFIED_OLDEST,
                SortOption.PLAYLIST_LENGTH_LONGEST,
                SortOption.PLAYLIST_LENGTH_SHORTEST,
                -> ""
            }
        }

        // Log functions

        @JvmStatic
        fun logDebug(
            tag: String?,
            message: String?,
        ) {
            if (isLoggable(Log.DEBUG)) {
                Log.d(tag, " \uD83D\uDC9A " + message)
            }
        }

        @JvmStatic
        fun logWarning(
            tag: String?,
            message: String?,
        ) {
            if (isLoggable(Log.WARN)) {
                Log.w(tag, " \uD83E\uDDE1\uFE0F " + message)
            }
        }

        @JvmStatic
        fun logWarningWithCause(
            tag: String?,
            message: String?,
            ex: Throwable?,
        ) {
            if (isLoggable(Log.WARN)) {
                // Unlike logWarning, this passes ex to Log.w so its stack trace is logged with the
                // message.
                Log.w(tag, " \uD83E\uDDE1 $message", ex)
            }
        }

        @JvmStatic
        fun logError(
            ie: Exception?,
            tag: String?,
            message: String?,
        ) {
            if (isLoggable(Log.ERROR)) {
                // Passes ie to Log.e so its stack trace is logged with the message.
                Log.e(tag, " \u2764\uFE0F $message", ie)
            }
        }

        /** The form its callers use: `AppUtils.combineSessionStreams(controller, ssId)`. */
        @JvmStatic
        fun combineSessionStreams(controller: PlayerSessionController, ssId: String): Observable<*> =
            controller.combineSessionStreams(ssId)

        /**
         * Both this extension and the two-argument function above compile to a static method
         * taking (PlayerSessionController, String), so the JVM name keeps their signatures from
         * clashing.
         */
        @JvmStatic
        @JvmName("combineSessionStreamsOf")
        fun PlayerSessionController.combineSessionStreams(ssId: String): Observable<*> {
            // The cast throws ClassCastException if currentSessionId is not an rx Observable.
            val positionFlow = audioSessionManager.currentSessionId as Observable<*>
            val contentFlow = getCurrentSongChanges()
            // combineLatest emits nothing until both sources have emitted once, then emits again
            // on every emission from either, passing the latest pair to the combining function.
            return Observable.combineLatest(positionFlow, contentFlow, FunctionAdapter(SsIdFunction(ssId, 1), 13))
        }

        @JvmStatic
        fun <T> resumeWithException(
            c: Continuation<T>,
            exception: Throwable,
        ): Nothing {
            var exception = exception
            // Unwraps a DispatchException so the continuation and the caller see its cause
            // instead.
            if (exception is DispatchException) exception = exception.cause
            c.resumeWith(Result.failure(exception))
            // The same exception is both delivered to the continuation and thrown to this caller;
            // the Nothing return type lets callers use the call where an expression is expected.
            throw exception
        }

    }
}

package app.main

import android.content.res.AssetFileDescriptor
import android.util.Log
import androidx.work.impl.WorkDatabase
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.core.Scheduler
import app.playlist3.PlaylistDetailsViewModel
import app.factory2.VideoPlayerController
import kotlin.time.Duration.Companion.days

/** Runs the task that [kind] selects against [source]. */
class AsyncLoader(val source: Any?, val kind: Int) : Callable<Any> {
    /**
     * Each kind needs its own type of source, and a mismatch throws ClassCastException. Other
     * IOExceptions escape from the config-file branch.
     */
    @Throws(IOException::class)
    override fun call(): Any {
        // The code for kind N sits just after the closing brace of its "kind != N" test. So the
        // last block of the method serves kind 0, and the deepest block serves any kind outside
        // 0..25.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                throw IllegalArgumentException("Unknown kind: $kind")
                            }
                            // Kind 5.
                            return (source as PlaylistDetailsViewModel).playlistId
                        }
                        throw IllegalArgumentException("Unknown kind: $kind")
                    }
                    throw IllegalArgumentException("Unknown kind: $kind")
                }
                throw IllegalArgumentException("Unknown kind: $kind")
            }
            // Kind 1: pauses playback, clears the l, m and n views where present, clears j, and
            // resets r to 0.
            val controller = source as VideoPlayerController
            VideoPlayerController.logDebug("clear session")
            controller.controller.pause()
            val views = controller.playersManager
            views.localPlayer?.setVideoTrack(null)
            views.chromecastPlayer?.setVideoTrack(null)
            views.firePlayer?.setVideoTrack(null)
            controller.queueHolder.set(null)
            controller.retryCount = 0
            return Unit
        }
        // Kind 0: source must be AppStartupStreams whose userPreferences hold the membership's end. The result
        // is true when expiresInMillis lies from now up to, but not including, the one-day threshold. If expiresInMillis
        // equals now the difference is 0, which gives true. If expiresInMillis has already passed the
        // difference is negative, which gives false.
        val streamState_2 = source as AppStartupStreams
        val threshold = 1.days.inWholeMilliseconds
        val nowMillis = streamState_2.computationScheduler.now(TimeUnit.MILLISECONDS)
        val millisLeftUntil = streamState_2.userPreferences.expiresInMillis - nowMillis
        return millisLeftUntil in 0L until threshold
    }
}

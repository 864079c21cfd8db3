/*
 * Bundles the stream callbacks of one VideoSession into a single function object, whose behaviour
 * is fixed by the index given at construction. VideoSession creates a fresh instance for each
 * stream step. The input is cast to the type that the chosen index expects, and kinds that only
 * have side effects return Unit. Kinds 1 through 3 form a chain: a readiness check, then pairing a
 * track with a cast device type, then reporting that pair. Kind 4 ignores its input.
 */
package app.factory2

import android.content.ComponentName
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.dispatch2.DispatchTask2
import app.analytics2.AnalyticsEvent
import com.google.android.gms.cast.framework.CastSession as ChromeCastSession
import logging.DebugLog
import app.extensions.toKeyValue
import app.cast.RemoteSession as FireStickSession
import analytics.events.VideoAnalyticsEvent
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.remote.CastDeviceType
import app.video.VideoTrack
import com.qualarel.zumba.audio.MediaService
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Callbacks used by the streams of [VideoSession], selected by [index].
 */
class VideoSessionHandler(
    private val session: VideoSession,
    private val index: Int,
) : Function1<Any?, Any?> {

    /**
     * Casts happen per index, so passing an item of the wrong type throws ClassCastException;
     * every index other than 0 to 5 falls to the last branch.
     */
    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                connectToMedia3Controller()
                return Unit
            }
            1 -> {
                return session.cast.isRemotePlaybackReady()
            }
            // With no cast session, or one of another type, the device stays null, for example
            // Pair(track, null), and kind 3 then tracks nothing.
            2 -> {
                // Map to cast device type
                val track = o as VideoTrack
                val castSession = session.cast.currentSession()
                var castDevice: CastDeviceType? = null
                if (castSession is ChromeCastSession) {
                    castDevice = CastDeviceType.CHROME_CAST
                } else if (castSession is FireStickSession) {
                    castDevice = CastDeviceType.FIRE_STICK
                }
                return Pair(track, castDevice)
            }
            3 -> {
                // Send analytics event for pushing the video to a cast device
                val playerPair = o as Pair<*, *>
                val track = playerPair.first as VideoTrack
                val device = playerPair.second as CastDeviceType?

                var option: VideoAnalyticsEvent? = null
                // The else branch covers both a null device and UNSUPPORTED; neither produces an
                // event.
                when (device) {
                    CastDeviceType.CHROME_CAST -> {
                        option = VideoAnalyticsEvent.PUSH_TO_CHROME_CAST
                    }
                    CastDeviceType.FIRE_STICK -> {
                        option = VideoAnalyticsEvent.PUSH_TO_FIRE_STICK
                    }
                    else -> {}
                }

                if (option != null) {
                    session.analytics.trackVideoOption(option, track.video.name)
                }
                return Unit
            }
            4 -> {
                return session.sessionHolder.currentSession != null
            }
            5 -> {
                // The track may be null, and a null track sends no Firebase event.
                val track = o as VideoTrack?
                if (track != null) {
                    val name = track.video.name
                    session.analytics.trackFirebaseEvent(AnalyticsEvent.PLAY_VIDEO, "play_video", name.toKeyValue("item_name"))
                }
                return Unit
            }
            else -> {
                // Unlike index 5, a null track is not skipped; it sends NoDeviceOption instead.
                val track = o as VideoTrack?
                session.fenmeLioAnalytics.videoSubject.onNext(if (track != null) BreakTimeValue(track) else NoDeviceOption)
                return Unit
            }
        }
    }

    /**
     * Connects a [MediaController] to the [MediaService].
     */
    private fun connectToMedia3Controller() {
        DebugLog.log("VideoSession", "connectToMedia3Controller")
        FirebaseCrashlytics
            .getInstance()
            .log("VideoSession:connectToMedia3Controller")
        val context = session.context
        // The token names this app's MediaService component, so the controller binds to that
        // service's session.
        val sessionToken = SessionToken(context, ComponentName(context, MediaService::class.java))
        val controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        // buildAsync returns at once, and DispatchTask2 kind 7 receives the session and the
        // future, running on the main thread when the future completes.
        controllerFuture.addListener(DispatchTask2(7, session, controllerFuture), ContextCompat.getMainExecutor(context))
    }
}

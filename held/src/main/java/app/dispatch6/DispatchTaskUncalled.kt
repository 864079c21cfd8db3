/*
 * Each function reads the DispatchTask's kind, casts its target and payload to the types that kind
 * expects, and performs one action with them. Whoever builds a task must pair each kind with
 * matching target and payload types, because a mismatch fails at the cast with a
 * ClassCastException. uncalledCases handles kinds 0 to 6, 14 to 25 and 27, and evaluates to null
 * for any other kind. uncalledPerfKind does the same thing for every kind, and uncalledSerialKinds
 * acts only on 26 and 28. Beyond the task's own fields and the objects cast out of it, the
 * functions share no state.
 */
package app.dispatch6

import app.work.SerialExecutor

import app.activity.OnBackPressedDispatcher
import app.camera.ChallengeCameraView
import app.choreo.ChoreoChallenge
import app.core.CallbackRelay
import app.coroutines.CallDispatcher
import app.coroutines.SuspendedCall
import app.extractor.SeekIndex
import app.extractor.UnseekableIndex
import app.flow3.ContextManager
import app.flow3.Coroutines
import app.host.ActivityHost
import app.links.EventDispatch
import app.media.common.SessionFlow
import app.media.source.IsAiRateLimitReachedUseCase
import app.media.source.RepositoryFactory
import app.player.PlayerListener
import app.playlists2.ForwardingDelegate
import app.pose.MediaSourceFactory
import app.streaming.PlaylistBundle
import app.ui.binding.TempoSliderBinding
import app.ui.binding.TipsBinding
import app.ui.binding.TrimBinding
import app.video.GlSurfaceHost
import app.work.WorkIdHandler
import app.wrapper.ClockProvider
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.messaging.FirebaseMessaging
import permission.PermissionLifecycleObserver
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.animation.AlphaAnimation
import java.util.UUID
import androidx.lifecycle.Lifecycle

// Cases of DispatchTask that no caller selects, moved verbatim.
private fun DispatchTask.uncalledCases(): Any? = when (kind) {
            // A session is acquired only while the manager's prepareCount is nonzero and this
            // AudioSession is not released; otherwise the case leaves session unchanged.
            0 -> {
                val self = target as AudioSession
                val variant = self.manager
                if (variant.prepareCount != 0 && !self.released) {
                    // The !! still throws NullPointerException when playbackLooper is null, even
                    // though the prepareCount check passed.
                    val looper = variant.playbackLooper!!
                    val format = payload as androidx.media3.common.b_2
                    self.session = variant.acquireSession(looper, self.dispatcher, format, false)
                    // Self is added to the manager's preacquiredReferences only after the acquired
                    // session has been stored on it.
                    variant.preacquiredReferences.add(self)
                }
            }
            1 -> {
                // The UUID is handed on as its standard hyphenated toString text.
                val key = (payload as UUID).toString()
                WorkIdHandler.handle(target as ContextManager, key)
            }
            2 -> {
                val self = target as PlaylistBundle
                // loadPending is cleared first, so it is already false while loadImmediately runs.
                self.loadPending = false
                self.loadImmediately(payload as Uri)
            }
            3 -> {
                val self = target as ChallengeCameraView
                // The source is built from the challenge video's url and set before prepare is
                // called on the same player.
                self.player.setMediaSource(
                    MediaSourceFactory.create(
                        self.mediaContext,
                        (payload as ChoreoChallenge).video.url
                    )
                )
                self.player.prepare()
            }
            4 -> (target as SuspendedCall).resumeUndispatched(payload as CallDispatcher, Unit)
            5 -> {
                val self = target as AdjustTempoActivity
                val binding = payload as TempoSliderBinding
                // The tempo view's current height is read at call time, so an unmeasured view
                // contributes 0 to the transition.
                Coroutines.animateTransition(
                    self,
                    binding.trimMainView,
                    binding.trimPlaylistCell,
                    binding.tempoView.height,
                    binding.trimButtonsContainer,
                    binding.trimPlaylistChart
                )
            }
            6 -> {
                val self = target as TrimActivity
                val isZinSong = self.playlistItem.musicItem.isZinSong
                val binding = payload as TrimBinding
                // Zin songs pass trimAmpChartImage as the last view and other songs pass
                // trimAmpChart. For example, isZinSong true selects trimAmpChartImage.
                val stats = if (isZinSong) binding.trimAmpChartImage else binding.trimAmpChart
                Coroutines.animateTransition(
                    self,
                    binding.trimMainView,
                    binding.trimPlaylistCell,
                    binding.trimAnimationView.animationHeight,
                    binding.trimButtonsContainer,
                    stats
                )
            }
            // This case installs the payload seek index, recomputes duration, live state and
            // dataType from it, notifies the listener, and starts loading if not yet prepared.
            14 -> {
                val self = target as RepositoryFactory
                val metadata = self.icyHeaders
                val obj = payload as SeekIndex
                // Without icyHeaders the payload index is used as is; when icyHeaders exist, an
                // UnseekableIndex built with the sentinel -9223372036854775807L replaces it.
                self.seekIndex = if (metadata == null) {
                    obj
                } else {
                    UnseekableIndex(-9223372036854775807L)
                }
                // The chosen index is wrapped in IsAiRateLimitReachedUseCase only when the payload
                // reports the sentinel duration while self holds a different durationUs. The next
                // line then reads durationUs through that wrapper.
                if (obj.durationUs() == -9223372036854775807L && self.durationUs != -9223372036854775807L) {
                    self.seekIndex = IsAiRateLimitReachedUseCase(self, self.seekIndex)
                }
                self.durationUs = self.seekIndex.durationUs()
                // live is true only when lengthKnown is false and the payload's duration is the
                // sentinel. In that case dataType becomes 7; otherwise it is 1.
                self.live = !self.lengthKnown && obj.durationUs() == -9223372036854775807L
                self.dataType = if (self.live) 7 else 1
                // The listener receives the updated durationUs, but seekability is taken from the
                // payload index obj rather than from the possibly replaced seekIndex.
                self.listener.onSourceInfoRefreshed(self.durationUs, obj.isSeekable(), self.live)
                // Loading is started only when prepared is false.
                if (!self.prepared) {
                    self.startLoading()
                }
            }
            15 -> {
                val binding = target as TipsBinding
                binding.animatedView.startAnimation(
                    payload as AlphaAnimation
                )
            }
            16 -> UserMetadata.b(target as UserMetadata, payload as List<Nothing>)
            17 -> (target as ClockProvider).onIntent(payload as Intent)
            18 -> {
                // An Exception thrown by a() completes the task with that exception instead of
                // propagating. Throwables that are not Exceptions are not caught.
                val taskCompletionSource = payload as TaskCompletionSource<Any?>
                val self = target as FirebaseMessaging
                try {
                    taskCompletionSource.setResult(self.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            19 -> {
                // This follows the same pattern as case 18, using e() on the target.
                val taskCompletionSource = payload as TaskCompletionSource<Any?>
                val self = target as com.google.firebase.messaging.l
                try {
                    taskCompletionSource.setResult(self.e())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            20 -> (target as Lifecycle).a(payload as androidx.lifecycle.h_2)
            21 -> {
                val obj: ActivityHost = target as androidx.fragment.app.L_2
                val dispatcher = payload as OnBackPressedDispatcher
                // A PermissionLifecycleObserver built from 1, the dispatcher and the host is
                // registered on the host's contextHelper.
                obj.contextHelper.addListener(PermissionLifecycleObserver(1, dispatcher, obj))
            }
            22 -> {
                val relay = target as CallbackRelay
                // The player is reached through the relay's listener, which must be a
                // PlayerListener or the cast throws.
                val sessionInfo = (relay.listener as PlayerListener).player
                val flow = payload as SessionFlow
                sessionInfo.sessionFlow = flow
                // The new flow is stored before event 25 is sent, so notified listeners already
                // see the updated sessionFlow.
                sessionInfo.listeners.sendEvent(25, ForwardingDelegate(flow, 11))
            }
            // Cases 23 and 24 share one shape. Each takes an event time from analytics, then sends
            // one event with a fixed code: 1030 carries the exception and 1019 carries the string.
            23 -> {
                val relay = target as CallbackRelay
                val analytics = (relay.listener as PlayerListener).player.analytics
                val sessionId = analytics.generateEventTime()
                val error = payload as Exception
                analytics.sendEvent(
                    sessionId,
                    1030,
                    EventDispatch(sessionId, error, 17)
                )
            }
            24 -> {
                val relay = target as CallbackRelay
                val analytics = (relay.listener as PlayerListener).player.analytics
                val sessionId = analytics.generateEventTime()
                val message = payload as String
                analytics.sendEvent(
                    sessionId,
                    1019,
                    EventDispatch(sessionId, message, 25)
                )
            }
            25 -> {
                val self = target as GlSurfaceHost
                val oldTexture = self.surfaceTexture
                val oldSurface = self.surface
                val texture = payload as SurfaceTexture
                // The new texture is wrapped in a Surface and every listener's player is pointed
                // at it. Only after that are the previous texture and surface released, so no
                // player is left on a released surface during the swap.
                val newSurface = Surface(texture)
                self.surfaceTexture = texture
                self.surface = newSurface
                for (listener in self.surfaceListeners) {
                    listener.player.setVideoSurface(newSurface)
                }
                // On the first swap these are null, and there is nothing to release.
                oldTexture?.release()
                oldSurface?.release()
            }
            // Passing false to jobFinished tells the system not to reschedule the job for these
            // parameters.
            27 -> {
                (target as JobInfoSchedulerService).jobFinished(
                    payload as JobParameters,
                    false
                )
            }
    else -> null
}

// DispatchTask's last branch (Firebase Performance's settings cache; no caller builds that kind), moved verbatim.
private fun DispatchTask.uncalledPerfKind() {
        when (kind) {
            else -> {
                // The shared preferences are opened at most once. An existing instance is kept,
                // and a null context leaves the field null.
                val self = target as PerfSettingsCache
                val context = payload as Context?
                if (self.sharedPreferences == null && context != null) {
                    self.sharedPreferences = context.getSharedPreferences(
                        "FirebasePerfSharedPrefs",
                        Context.MODE_PRIVATE
                    )
                }
            }
        }
}

// DispatchTask kinds 26 and 28: built only by app/work/SerialExecutor, which nothing constructs
// (now SerialExecutorUncalled.kt), moved verbatim.
private fun DispatchTask.uncalledSerialKinds() {
        when (kind) {
            // Kinds 26 and 28 differ only in which of target and payload holds the Runnable and
            // which holds the SerialExecutor.
            26 -> {
                val task = target as Runnable
                val serialExecutor = payload as SerialExecutor
                // The finally block makes scheduleNext run even when the task throws, so a failing
                // task does not stall the queue. The exception still propagates afterwards.
                try {
                    task.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            28 -> {
                val task = payload as Runnable
                val serialExecutor = target as SerialExecutor
                try {
                    task.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
        }
}

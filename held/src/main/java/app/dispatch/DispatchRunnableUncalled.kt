/*
 * Runs one action, chosen by kind, against payload, which each branch casts to the type it needs;
 * a kind without a branch yields null. The branches do not depend on one another. Among them, they
 * recreate an activity, record visible view text, cancel or dispose work, report feature flags,
 * finish PDF viewer setup, cancel network calls, tear down media and cast sessions, drive hover
 * and layout passes, and open a camera.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import app.analytics.ActivityViewTracker
import app.analytics.ClickRecorder
import app.analytics.ViewCollector
import app.camera.CameraController
import app.camera.enqueueRequest
import app.castplayer.CastPlayerHolder
import app.castsession.CastEvents
import app.controls.Refresher
import app.controls.ToggleTarget
import kotlinx.coroutines.Job
import app.crash2.ErrorTracker
import app.feature.config.ConfigLoader
import app.feature.config.FeatureCallbackPair
import app.feature.config.FeatureRegistry
import app.firetv.PlaybackAction
import app.firetv.PlaybackStateHolder
import app.links.LinkUtils
import common.CrashlyticsLogger
import app.network.CronetInterceptor
import app.reactive.Disposable
import app.screen.ScreenPresenter
import app.screen.StateAction
import app.service.MediaControllerImpl
import app.service.PlayerControlsBinding
import app.service.RemoteSession
import app.service.SequencedFutureManager
import app.stall.StallController
import app.stall.StallWatcher
import app.support.BiRunnable
import app.dispatch4.Dispatcher
import app.ui.ComposeViewHost
import app.ui.LayoutPass
import app.views.ViewFilter
import app.work.DispatchTask
import app.dispatch6.WorkRequest
import com.qualarel.zumba.audio.MediaService
import com.bhuvaneshw.pdf.PdfViewer
import com.facebook.login.DeviceAuthDialog

// Cases of DispatchRunnable that no caller selects, moved verbatim.
private fun DispatchRunnable.uncalledCases(): Any? = when (kind) {
            0 -> {
                val activity = payload as Activity
                // A finishing activity is left alone at every API level.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28 try to relaunch through the activity thread; any failure falls back to recreate().
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRecreator.requestRelaunchMethod
                        var handled = false
                        // On 26 and 27 the relaunch method must have been found; other levels
                        // below 28 never invoke it and need only one of the stop methods. Example:
                        // SDK 27 with requestRelaunchMethod null goes straight to the plain
                        // recreate below.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (ActivityRecreator.performStopActivityMethod != null ||
                                ActivityRecreator.performStopActivityLegacyMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                // mainThread is read only when a token exists; if either is null
                                // the block is skipped and handled stays false.
                                val mainThread = if (token != null) ActivityRecreator.mainThreadField.get(activity) else null
                                if (token != null && mainThread != null) {
                                    val application = activity.application
                                    val callbacks = LifecycleCheckCallbacks(activity)
                                    // The callbacks are registered and BiRunnable kind 1 is posted
                                    // before the relaunch; kind 2 is posted in finally, so it
                                    // follows even when the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreator.mainHandler
                                    handler.post(BiRunnable(1, callbacks, token))
                                    try {
                                        if (needsRelaunch) {
                                            relaunchMethod!!.invoke(
                                                mainThread, token, null, null, 0, false, null, null, false,
                                                false,
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(BiRunnable(2, application, callbacks))
                                    }
                                    // Set only when the call returned normally; if it threw, the
                                    // catch swallows the error and recreate runs below, so a
                                    // failed recreate is tried once more.
                                    handled = true
                                }
                            } catch (t: Throwable) {
                            }
                        }
                        if (!handled) {
                            activity.recreate()
                        }
                    }
                }
            }
            3 -> {
                val tracker = payload as ActivityViewTracker
                // The case is skipped once ErrorTracker reports this class as tracked; a Throwable
                // escaping the inner block is reported under the same class.
                if (!ErrorTracker.isTracked(ActivityViewTracker::class.java)) {
                    try {
                        try {
                            // activityRef is read twice, for the root view and for the class name,
                            // and both reads must be non-null; ordinary exceptions here are
                            // swallowed unreported.
                            val rootView = LinkUtils.getRootView(tracker.activityRef.get() as Activity?)
                            val activity = tracker.activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewCollector.collectViews(rootView)) {
                                    if (ViewFilter.isIgnored(view)) {
                                        continue
                                    }
                                    val text = ViewCollector.textOf(view)
                                    // Only text of 1 to 300 characters is recorded: 300 passes,
                                    // while 301 characters or empty text are skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        val activityClassName = activity.localClassName
                                        ClickRecorder.record(view, rootView, activityClassName)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (t: Throwable) {
                        ErrorTracker.reportError(ActivityViewTracker::class.java, t)
                    }
                }
            }
            // A null Job does nothing, whereas the Disposable in case 5 must be non-null.
            4 -> {
                (payload as Job?)?.cancel(null)
            }
            5 -> {
                (payload as Disposable).dispose()
            }
            6 -> {
                ConfigLoader.load(payload as ConfigLoader)
            }
            7 -> {
                val pair = payload as FeatureCallbackPair
                // The flag is read when this runs, so the listener gets the value current then,
                // not when the task was posted.
                val enabled = FeatureRegistry.isEnabled(pair.featureKey)
                pair.listener.onFeatureChanged(enabled)
            }
            8 -> {
                val viewer = payload as PdfViewer
                // Marked initialized before the colour and listeners, so a listener sees an
                // initialized viewer; the saved colour applies only if set, then listeners run in
                // list order.
                viewer.isInitialized = true
                val backgroundColor = viewer.tempBackgroundColor
                if (backgroundColor != null) {
                    viewer.setContainerBackgroundColor(backgroundColor.toInt())
                }
                for (block in viewer.onReadyListeners) {
                    block.invoke(viewer)
                }
            }
            9 -> {
                val presenter = payload as ScreenPresenter
                // The current state serves as the target and as the StateAction's state; the event
                // bus is flushed only after dispatch returns.
                val targetState = presenter.currentState()
                presenter.dispatch(
                    targetState,
                    1028,
                    StateAction(targetState, 16),
                )
                presenter.eventBus.flush()
            }
            11 -> {
                // Entries leave through the iterator before their value is cancelled, so the map
                // is not changed outside the iteration; a RuntimeException from one entry is
                // logged and the loop continues.
                val iterator = (payload as CronetInterceptor).activeCalls.entries.iterator()
                while (iterator.hasNext()) {
                    try {
                        val entry = iterator.next()
                        if (entry.key.isCanceled()) {
                            iterator.remove()
                            entry.value.cancel()
                        }
                    } catch (e: RuntimeException) {
                        Log.w("CronetInterceptor", "Unable to propagate cancellation status", e)
                    }
                }
            }
            12 -> {
                val watcher = payload as StallWatcher
                // Fires once elapsedMillis reaches 300000 ms (five minutes): 299999 does nothing,
                // while 300000 marks the controller stalled and resets the count, so the next
                // stall needs a full period.
                if (watcher.elapsedMillis >= 300000L) {
                    (watcher.stallState.controller as StallController).stalled = true
                    watcher.elapsedMillis = 0L
                }
            }
            14 -> {
                (payload as MediaControllerImpl).release()
            }
            15 -> {
                val session = payload as RemoteSession
                val connection = session.connection
                // Unbinds only when a connection exists and then clears it, so a repeat run skips
                // unbindService; the sessions are cleared either way.
                if (connection != null) {
                    session.context.unbindService(connection)
                    session.connection = null
                }
                session.holder.sessions.clear()
            }
            16 -> {
                val binding = payload as PlayerControlsBinding
                // owner is read under binding.lock, and the logging runs after the lock is
                // released; without an owner nothing is logged.
                val owner = synchronized(binding.lock) {
                    binding.owner
                }
                if (owner != null) {
                    val logger = (owner.service as MediaService).logger
                    (logger as CrashlyticsLogger).log("MediaService", "onForegroundServiceStartNotAllowedException", null)
                }
            }
            17 -> {
                (payload as SequencedFutureManager).failAll()
            }
            18 -> {
                (payload as DeviceAuthDialog).z()
            }
            19 -> {
                val task = payload as DispatchTask
                // done keeps this to one run per task; the optional callback runs before the task
                // leaves dispatcher.pending, and removal and done happen even without a callback.
                if (!task.done) {
                    val callback = task.callback
                    if (callback != null) {
                        callback.onDispatched(task.value)
                    }
                    task.dispatcher.pending.remove(task)
                    task.done = true
                }
            }
            20 -> {
                (payload as WorkRequest).complete(null)
            }
            21 -> {
                (payload as ToggleTarget).setActive(false)
            }
            22 -> {
                (payload as Refresher).refresh()
            }
            23 -> {
                val holder = payload as CastPlayerHolder
                val environment = holder.castEnvironment
                com.google.android.gms.common.internal.C_2.e()
                // The listener is removed before endSession(false), so it is no longer registered
                // when the session ends.
                val listener = holder.sessionListener
                val sessions = environment.sessionManager
                sessions.removeListener(listener, CastEvents::class.java)
                sessions.endSession(false)
            }
            24 -> {
                val host = payload as ComposeViewHost
                // The flag is cleared first; pendingHoverEvent must be non-null and still a
                // hover-exit event, or this throws before anything is sent.
                host.hoverExitPending = false
                val event = host.pendingHoverEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    error("The ACTION_HOVER_EXIT event was not cleared.")
                }
                host.sendHoverEvent(event)
            }
            25 -> {
                val pass = payload as LayoutPass
                // Each phase has its own trace section, closed in finally so sections stay
                // balanced if a phase throws; layoutPending is cleared only after both phases
                // finish.
                Trace.beginSection("measureAndLayout")
                try {
                    pass.layoutOwner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    pass.checkSemantics()
                } finally {
                    Trace.endSection()
                }
                pass.layoutPending = false
            }
            26 -> {
                (payload as Dispatcher).rebuildTracks()
            }
            27 -> {
                val state = payload as PlaybackStateHolder
                // A PlaybackAction is enqueued only when a session exists and a request is
                // pending; if either is missing, the state is reset instead.
                if (state.session.hasSession() && (state.pendingRequest != null)) {
                    enqueueRequest(state.actionHandler, PlaybackAction(state, 3))
                } else {
                    state.reset()
                }
            }
            28 -> {
                val controller = payload as CameraController
                val available = controller.textureView.isAvailable
                val texture = controller.textureView
                // With an available TextureView the camera opens at its current width and height;
                // otherwise the controller's textureListener is installed and nothing opens yet.
                if (available) {
                    controller.openCamera(texture.width, texture.height)
                } else {
                    texture.surfaceTextureListener = controller.textureListener
                }
            }
    else -> null
}

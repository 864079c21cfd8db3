/*
 * Runs one of many small jobs chosen by the integer tag of a DispatchTask2, reading the untyped
 * slots first and second and casting them to whatever that tag expects. Whoever builds a task must
 * pair each tag with objects of the matching types, since a mismatch only shows when the cast
 * throws at run time. The jobs cover media session and controller setup and teardown, folding
 * player playback-info updates into a player, app-event and analytics logging, font, scroll and
 * animation callbacks, and notifying work and constraint listeners. The secondary constructor
 * fixes tag 22, and deliverMessage hands an ExternalMessage to its target.
 */
package app.dispatch2
import androidx.work.impl.constraints.ConstraintListener as ValueListener
import app.constraints.ConstraintTracker as ValueTracker
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlaybackException
import animation.LocalMusicBpmDao
import app.player.state.ViewAnimatorListener
import com.qualarel.zumba.widget.PlayerEffects
import qualarel.com.zumbacommons.extensions.AppRatePresenter
import app.android.compat.PlayerConfig
import model.TextPayload
import player.ExternalMessage
import presenter.CreateOneTouchPlaylistPresenter
import safety.CrashShield

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import androidx.fragment.app.t0_2
import androidx.media3.session.a_2
import appevents.AppEventSender
import appevents.AppEventType
import appevents.AppEventsClient
import audiorender.AudioRenderer
import audiorender.ErrorFlow
import audiorender.EventRunnable
import callbacks.IntCallback
import codeless.ButtonEventLogger
import codeless.ButtonIndexer
import com.qualarel.zumba.widget.infinitescroll.InfiniteScrollManager
import android.support.v4.media.session.MediaControllerCompat
import concurrent.CancelledState
import app.rewind.ui.FailedResult
import concurrent.ResolvedFuture
import app.rewind.ui.ResultHolder
import config.DebugFlags
import app.dispatch5.DispatchHolder
import app.dispatch5.MultiAdapter
import app.dispatch5.TaskHolder2
import core.WorkId
import app.crash2.ErrorTracker
import app.search4.CoroutineRunner
import tracker.TrackedEvent
import fonts.FontCallback
import futures.AdapterFactory
import media.RemoteUser
import mediacommon.MediaServer
import mediacommon.PlatformInfo
import pdf.AuthUrlState
import app.audio.session.AudioSession
import player.CodecLoader
import player.GmsUtils
import player.PlaybackInfoUpdate
import player.PlayerImpl
import player.ShapeScheme
import playeranalytics.EventAction
import scheduling.PersistenceManagerBuilder
import session.CommandRequest
import session.ControllerCallback
import app.service.ControllerFuture
import session.ControllerRegistry
import session.DataFlow
import session.NetworkProvider
import session.NotificationInjector
import app.service.RemoteSession
import session.SessionController
import session.SessionListener
import app.text.NullSafeStrings
import text.StringUtils
import ticker.ScrollTicker
import timeline.PlaybackTimeline
import app.factory2.VideoSession
import work.AccountChange
import app.effects.SearchEvent
import work.WorkProcessor
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import session.ClientInfo
import session.SearchParam

// Cases of DispatchTask2 that no caller selects, moved verbatim.
private fun DispatchTask2.uncalledCases() {
    when (tag) {
            1 -> {
                // Tag 1 reads one value from the MediaServer and passes it to the IntCallback
                // unchanged, with no check in between.
                val value = (first as MediaServer).readValue()
                (second as IntCallback).onValue(value)
            }

            2 -> {
                val result = first as FailedResult
                val holder = second as ResultHolder
                // Only a cancelled outcome is forwarded, as cancel(false) on the holder; any other
                // state of the FailedResult leaves the holder as it is.
                if (result.state is CancelledState) {
                    holder.cancel(false)
                }
            }

            4 -> {
                val applicationId = first as String
                val event = second as TrackedEvent
                // Two nested CrashShield guards: if either class is already marked as crashing,
                // the send is skipped. A throwable from the send is reported under
                // AppEventsClient, one from the outer block under AppEventSender, and neither
                // escapes this branch.
                if (!CrashShield.isCrashing(AppEventSender::class.java)) {
                    try {
                        // send takes a list, so the single event goes out as a one-element list.
                        val eventList = listOf(event)
                        if (!CrashShield.isCrashing(AppEventsClient::class.java)) {
                            try {
                                AppEventsClient.instance.send(AppEventType.CUSTOM_APP_EVENTS, applicationId, eventList)
                            } catch (th: Throwable) {
                                CrashShield.handle(AppEventsClient::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        CrashShield.handle(AppEventSender::class.java, th)
                    }
                }
            }

            5 -> {
                (first as FontCallback).onFontLoaded(second as Typeface)
            }

            6 -> {
                // Tag 6 puts the layout manager's state into infinite-scroll mode and notifies its
                // observers before scrolling, then activates the ticker and runs one tick.
                val layoutManager = first as InfiniteScrollManager.InfiniteScrollLayoutManager
                val state = layoutManager.scrollState
                state.infiniteScroll = true
                state.observers.notifyChanged()
                // The target index equals the item count, e.g. with 5 items it scrolls to position
                // 5, one past the last index.
                layoutManager.scrollToItem(layoutManager.scrollState.items.size)
                val ticker = second as ScrollTicker
                ticker.active = true
                ticker.tick()
            }

            // Kind 7 builds in DispatchTask2 (VideoSessionHandler's controller listener).
            7 -> {
                // future.get() blocks until the controller future completes; on an
                // ExecutionException controller stays null, and the session's mediaController is
                // still assigned, to null.
                val future = second as ControllerFuture
                var controller: SessionController? = null
                try {
                    controller = future.get() as SessionController?
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    var message = "TAG: VideoSession , message: Media3 controller failed , throwable message: "
                    if (cause != null) {
                        var causes = ""
                        var current: Throwable? = cause
                        var depth = 0
                        // Collects the messages of at most three nested causes.
                        while (depth < 3 && current != null) {
                            // A null message adds an empty piece instead of failing, and each step
                            // moves one level down the cause chain.
                            causes = StringUtils.join(causes, ". ", NullSafeStrings.orEmpty(current.message))
                            current = current.cause
                            depth++
                        }
                        // The final message keeps the fixed prefix, then the joined cause
                        // messages, then the class name of the top cause only, not of the nested
                        // ones.
                        message = t0_2.i(
                            "TAG: VideoSession , message: Media3 controller failed , throwable message: ",
                            causes,
                            " throwable class: ",
                            cause.javaClass.name
                        )
                    }
                    val failure = Throwable(message, cause)
                    val debug = DebugFlags.enabled
                    // A cause that is an UnknownHostException is not reported; any other cause,
                    // including a null one, goes to ErrorTracker.
                    if (cause !is UnknownHostException) {
                        ErrorTracker.report(failure, "throwable", failure)
                    }
                    failure.message
                }
                (first as VideoSession).mediaController = controller
            }

            8 -> {
                // Tag 8 logs the event with a zero-length FloatArray as its third argument.
                val queriedEvent = first as String
                val buttonText = second as String
                val processed = ButtonIndexer.processedEvents
                ButtonEventLogger.logEvent(queriedEvent, buttonText, FloatArray(0))
            }

            9 -> {
                val processor = first as WorkProcessor
                val id = second as WorkId
                // The listeners are walked while holding processor.lock, so code that takes the
                // same lock cannot change them mid-loop; each one receives the work id with false.
                synchronized(processor.lock) {
                    for (listener in processor.listeners as ArrayList<AccountChange>) {
                        listener.onExecuted(id, false)
                    }
                }
            }

            // Tag 10 forwards the SearchEvent to the builder's holder with the fixed argument 3;
            // the holder must be a DispatchHolder or the cast throws.
            10 -> {
                ((first as PersistenceManagerBuilder).holder as DispatchHolder).dispatch(second as SearchEvent, 3)
            }

            11 -> {
                val iterator = (first as AuthUrlState).pdfView.listeners.iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                    second as ByteArray
                }
            }

            12 -> {
                val impl = first as PlayerImpl
                val update = second as PlaybackInfoUpdate
                // Tag 12 subtracts the update's acks from the pending count and applies the new
                // playback info only when that count reaches zero; until then, discontinuity and
                // change reasons are just remembered. Example: pending 2, an update with 1 ack
                // leaves 1 and applies nothing; a later update with 1 ack reaches 0 and applies.
                impl.pendingOperationAcks -= update.operationAcks
                val remaining = impl.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    impl.pendingDiscontinuityReason = update.discontinuityReason
                    impl.pendingDiscontinuity = true
                }
                if (update.hasChangeReason) {
                    impl.pendingChangeReason = update.changeReason
                }
                if (remaining == 0) {
                    val timeline = update.playbackInfo.timeline
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and the masking position to 0, so no masking state from the old
                    // timeline carries over.
                    if (!impl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        impl.maskingWindowIndex = -1
                        impl.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val list = Arrays.asList(*(timeline as ShapeScheme).timelines)
                        // The new timeline must hold exactly one child timeline per media source
                        // holder; checkState enforces this before each holder receives the child
                        // at its own index.
                        PlayerConfig.checkState(list.size == impl.mediaSourceHolders.size)
                        for (index in list.indices) {
                            (impl.mediaSourceHolders[index] as CodecLoader).timeline = list[index] as PlaybackTimeline
                        }
                    }
                    // positionUs keeps this fixed initial value unless a discontinuity survives
                    // the checks below.
                    var discontinuity = true
                    var positionUs = -9223372036854775807L
                    if (impl.pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the update keeps the same period
                        // and its requested position equals the current position, so nothing
                        // actually moved.
                        if (update.playbackInfo.periodId == impl.playbackInfo.periodId &&
                            update.playbackInfo.requestedPositionUs == impl.playbackInfo.positionUs
                        ) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            // For a non-ad period the window position is the requested period
                            // position plus the period's positionInWindowUs, e.g. 2_000_000 in a
                            // period starting at 500_000 gives 2_500_000. For an ad or an empty
                            // timeline the requested position is used as is.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val info = update.playbackInfo
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period = impl.period
                                // getPeriodByUid fills the shared impl.period object, which is
                                // read on the next lines.
                                timeline.getPeriodByUid(periodUid, period)
                                positionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                positionUs = update.playbackInfo.requestedPositionUs
                            }
                        }
                    } else {
                        discontinuity = false
                    }
                    // The flag is cleared before updatePlaybackInfo, so the next batch starts
                    // without a carried discontinuity.
                    impl.pendingDiscontinuity = false
                    impl.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        impl.pendingChangeReason,
                        discontinuity,
                        impl.pendingDiscontinuityReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }

            13 -> {
                deliverMessage()
            }

            14 -> {
                // Tag 14 resumes the continuation with Unit on the calling thread, skipping the
                // dispatcher's dispatch step; resumeUndispatched needs the continuation as its
                // receiver scope, hence the with block.
                with(first as CancellableContinuation<Unit>) { (second as CoroutineDispatcher).resumeUndispatched(Unit) }
            }

            15 -> {
                val holder = first as TaskHolder2
                val sdkVersion = PlatformInfo.version
                val collector = (holder.target as GmsUtils).player.analyticsCollector
                // The event time is taken once and used both as the event's time and inside the
                // EventAction, so both carry the same moment.
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1012, EventAction(eventTime, second as String, 10))
            }

            16 -> {
                val failure = second as ErrorFlow
                val dispatcher = ((first as MultiAdapter).renderer as AudioRenderer).eventDispatcher
                // When the dispatcher has no handler, the failure event is dropped instead of
                // posted.
                val handler = dispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(EventRunnable(dispatcher, failure, 1))
                }
            }

            18 -> {
                val audioSession = first as AudioSession
                val future = second as ControllerFuture
                var controller: SessionController? = null
                try {
                    // Tag 18 performs the same blocking get as tag 7, but a failure is only logged
                    // through CoroutineRunner, and mediaSession is then set to null.
                    controller = future.get() as SessionController?
                } catch (e: ExecutionException) {
                    CoroutineRunner.logError(
                        audioSession.logger,
                        "AudioSession",
                        "Media3 controller failed",
                        e.cause
                    )
                }
                audioSession.mediaSession = controller
            }

            19 -> {
                val legacySession = first as a_2
                // The compat controller is stored on the legacy session before its callback is
                // registered, and the callback is tied to handler b.e.
                val compatController = MediaControllerCompat(legacySession.a, second as MediaSessionCompat.Token)
                legacySession.g = compatController
                val handler = legacySession.b.e
                compatController.registerCallback(legacySession.e, handler)
            }

            20 -> {
                val remote = first as RemoteSession
                // The listener is told about the session only while it is not released; a released
                // session is skipped silently.
                if (!remote.released) {
                    (second as SessionListener).onSession(remote)
                }
            }

            // Tag 21 passes the command to handleCommand with null as the first argument.
            21 -> {
                (first as SearchParam).handleCommand(null, second as CommandRequest)
            }

            22 -> {
                (second as Runnable).run()
            }

            23 -> {
                // Tag 23 copies the service's current active flag into the FailedResult.
                val active = (first as SearchParam).isActive()
                (second as FailedResult).set(active)
            }

            24 -> {
                val future = first as ResolvedFuture
                // A cancelled future becomes a result with code 1, and an execution failure or
                // interruption becomes one with code -1; these results are then sent the same way
                // as a real one.
                var result: NotificationInjector?
                try {
                    result = future.value as NotificationInjector?
                    PlayerConfig.checkNotNull(result, "SessionResult must not be null")
                } catch (e: CancellationException) {
                    PlayerConfig.warn("MediaSessionLegacyStub", "Custom command cancelled", e)
                    result = NotificationInjector(1)
                } catch (e: ExecutionException) {
                    PlayerConfig.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    result = NotificationInjector(-1)
                } catch (e: InterruptedException) {
                    PlayerConfig.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    result = NotificationInjector(-1)
                }
                // Every path that reaches this line has assigned result, since each catch clause
                // sets it.
                val extras = result!!.extras
                (second as ResultReceiver).send(result.resultCode, extras)
            }

            25 -> {
                val service = first as SearchParam
                // When no current client is known, a ClientInfo is built from the intent's
                // component package, or from the fixed service class name when the intent has no
                // component.
                var client = service.currentClient()
                val intent = second as Intent
                if (client == null) {
                    val component = intent.component
                    val packageName = if (component != null) {
                        component.packageName
                    } else {
                        "androidx.media3.session.MediaSessionService"
                    }
                    client = ClientInfo(RemoteUser(packageName, -1, -1), 1003001300, 3, false, null, Bundle.EMPTY)
                }
                // An intent the service does not handle is only logged; nothing is thrown.
                if (!service.handleMediaButton(client, intent)) {
                    PlayerConfig.log("MSessionService", "Ignored unrecognized media button intent.")
                }
            }

            26 -> {
                val futures = (first as ControllerRegistry).futures
                val flow = second as DataFlow
                // The future is removed from the registry first, so it is handled once. Its
                // controller is fetched and released only when cancel(false) returns false. On
                // every path, including the early returns in the catch blocks,
                // flow.owner.controller ends up null.
                val future = futures.remove(flow) as ResultHolder?
                if (future != null && !future.cancel(false)) {
                    val controller: SessionController
                    try {
                        controller = AdapterFactory.getDone(future) as SessionController
                    } catch (e: CancellationException) {
                        PlayerConfig.warn("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        flow.owner.controller = null
                        return
                    } catch (e: ExecutionException) {
                        PlayerConfig.warn("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        flow.owner.controller = null
                        return
                    }
                    controller.release()
                }
                flow.owner.controller = null
            }

            27 -> {
                val provider = first as NetworkProvider
                // The controller is looked up by its binder; a binder with no registered client
                // leaves the registry unchanged.
                val binder = (second as ControllerCallback).asBinder()
                val holder = provider.controllers
                val client = holder.getClientInfo(binder)
                if (client != null) {
                    holder.remove(client)
                }
            }

            // Tag 28 passes the ClientInfo to the provider's controllers.update.
            28 -> {
                (first as NetworkProvider).controllers.update(second as ClientInfo)
            }

    else -> null
    }
}

// Constructor of DispatchTask2 that no caller uses, moved verbatim.
private class DispatchTask2UncalledConstructor {
    /**
     * Fixes the tag at 22, whose branch just runs the Runnable; client is not stored, and only
     * service and task fill first and second.
     */
    constructor(service: SearchParam, client: ClientInfo, task: Runnable) : this(22, service, task)
}

// Kinds 0, 3 and the last branch of DispatchTask2, and its message delivery, that no live caller selects (its one
// caller in the build, ConstraintTracker.setState, uses kind 17; runnable/DispatchTask's kinds 0/3 are another
// version's), moved verbatim.
private fun DispatchTask2.uncalledCases2(): Any? = when (tag) {
            // Tag 0 passes the payload's text to the presenter's onText.
            0 -> {
                val value = (second as TextPayload).text
                (first as CreateOneTouchPlaylistPresenter).onText(value)
            }

            3 -> {
                val zero = PlayerEffects.ZERO
                val effects = first as PlayerEffects
                val property = View.ALPHA
                val image = second as ImageView
                // Tag 3 fades the image in over 300 ms and starts a second animator at the same
                // time that fades it out over 300 ms after a 1400 ms delay. The image is therefore
                // fully visible from 300 ms to 1400 ms and gone at 1700 ms; both animators share
                // the effects' interpolator.
                val animator = ObjectAnimator.ofFloat(image, property, 0.0f, 1.0f)
                animator.duration = 300L
                val interpolator = effects.interpolator
                animator.interpolator = interpolator
                animator.addListener(ViewAnimatorListener(effects, 1))
                animator.start()
                val animator2 = ObjectAnimator.ofFloat(image, property, 1.0f, 0.0f)
                animator2.duration = 300L
                animator2.startDelay = 1400L
                animator2.interpolator = interpolator
                // Each animator gets its own listener, and only the fade-out listener also
                // receives the image.
                animator2.addListener(LocalMusicBpmDao(effects, image, 0))
                animator2.start()
            }

            else -> {
                // Every tag other than 0 and 3 lands here, so first and second must then be an
                // AppRatePresenter and a Bundle. Nothing is logged while the class is marked as
                // crashing, and a throwable from logging goes to CrashShield.
                val presenter = first as AppRatePresenter
                val bundle = second as Bundle
                if (!CrashShield.isCrashing(AppRatePresenter::class.java)) {
                    try {
                        presenter.logger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        CrashShield.handle(AppRatePresenter::class.java, th)
                    }
                }
            }
}

private class DispatchTask2UncalledMembers(val first: Any?, val second: Any?) {
    // Hands a message to its target on the calling thread and marks it as processed.
    private fun deliverMessage() {
        val message = second as ExternalMessage
        try {
            // Entering and leaving the message's monitor before delivery makes writes done under
            // that monitor by another thread visible to handleMessage.
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            PlayerConfig.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

}

// DispatchTask2 kind 17: its only producer, app/constraints/ConstraintTracker, is Uncalled.
private fun DispatchTask2.runKind17() {
        when (tag) {
            17 -> {
                // first must be the listener list and second the tracker; currentValue is read
                // again for each listener.
                for (listener in first as List<*>) {
                    (listener as ValueListener<Any?>).onConstraintChanged((second as ValueTracker).currentValue)
                }
            }
        }
}

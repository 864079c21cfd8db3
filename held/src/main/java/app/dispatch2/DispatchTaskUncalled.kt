/*
 * Holds callback bodies of DispatchTask, each casting the untyped first and second slots to what
 * its kind needs. The secondary constructors pin kinds 12, 19, 5 and 29 and decide which objects
 * fill the slots. Where a method switches on kind, its else branch takes every kind not named
 * before it, so a wrong pairing shows up only as a failing cast. The bodies send controller
 * changes through a SessionBinder and apply track-selection, command and player-info updates. They
 * also fan analytics events out and bridge coroutines and Rx emitters to futures and cancellation.
 * Others register a FirebaseAuth listener with a lazily created token refresher, create traced
 * components and run a batch BPM analysis that stores a value per song.
 */
package app.dispatch2

import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import analytics.EventTime
import android.os.Bundle
import android.os.Looper
import android.os.Trace
import android.support.v4.media.MediaDescriptionCompat
import android.text.TextUtils
import androidx.work.RxWorker
import authcallbacks.AuthCallback
import authinternal.InternalAuthProvider
import authinternal.TokenRefresher
import app.bpm.AudioProcessor
import app.bpm.BpmAnalyzer
import app.bpm.BpmLogger
import app.bpm.IncorrectUri
import app.bpm.InvalidBpm
import app.bpm.NoBpmValue
import bpmsync.AnalyzerRelease
import app.home.BpmRepository
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.bpm.AnalyzerException
import com.qualarel.zumba.bpm.OpenAnalyzerException
import com.qualarel.zumba.bpm.PluginWrapper
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import componentfactory.ComponentFactory
import componentfactory.TracedComponent
import components.ComponentContainer
import concurrent.Completer
import concurrent.Resolver
import deferred.DeferredHandler
import deferred.DeferredProvider
import eventkit.EventBatch
import app.links.FileConsumer
import fileslave.FileLoader
import fileslave.FileSlave
import flows.SourceFlow
import formats.FormatInfo
import futures.ResultFuture
import futureutil.FutureUtil
import mapping.ValueMapper
import mediacommon.FlagSet
import mediacommon.MediaItem
import mediacommon.MediaMetadata
import mediacommon.PlaybackParameters
import mediacommon.Player
import mediacommon.PlayerCommands
import mediacommon.PlayerListener
import mediacommon.TrackGroup
import mediacommon.TrackOverride
import mediacommon.TrackSelectionParameters
import mediacommon.VideoSize
import mediacommon.Window
import mediaplayer.TrackedPlayer
import mediasession.AsyncSessionTask
import mediasession.BundlingExclusions
import mediasession.CommandLayout
import mediasession.ControllerCallback
import mediasession.ControllerEvent
import mediasession.ControllerInfo
import mediasession.ControllerUpdate
import mediasession.ItemListUpdate
import mediasession.LegacyStub
import app.service.MediaControllerImpl
import mediasession.MediaSessionCore
import mediasession.PlayerInfo
import mediasession.PlayerInfoMerger
import mediasession.PlayerWrapper
import mediasession.RemoteSessionTask
import mediasession.SessionBinder
import mediasession.SessionCommand
import mediasession.SessionCommands
import mediasession.SessionResult
import mediasession.SessionStub
import mediasession.SingleItemUpdate
import mediautil.Diagnostics
import mediautil.FlagsEvent
import mediautil.ListenerEvent
import mediautil.MediaUtil
import app.android.compat.TaskRunnable
import outcomes.Outcome
import playerflows.PlayerFlows
import playerstate.InfoHolder
import rxactions.ActionDisposable
import rxbridge.CompleterObserver
import rxcore.ObservableSubscribe
import rxcore.RxSingle
import rxcore.SingleSubscribe
import rxcoroutines.FlowEmitterBlock
import rxcoroutines.JobCancellable
import rxcoroutines.SingleCoroutine
import rxdisposables.DisposableSlots
import rxemitters.ItemEmitter
import rxexecutor.ExecutorScheduler
import rxfunctions.ValueConsumer
import rxschedulers.RxSchedulers
import rxsingle.ResultEmitter
import workfutures.CancelFlag
import workfutures.DirectExecutor
import workfutures.SessionStep
import app.work.SerialExecutor
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

// Members of DispatchTask that no caller constructs or calls, moved verbatim (its only caller uses kind 2, run()).
// Dropped supertypes: DeferredHandler, FileConsumer, ValueConsumer<Any>, Resolver<Any>, ComponentFactory, ListenerEvent<Any>, FlagsEvent<Any>, RemoteSessionTask, ControllerUpdate, ControllerCallback, AsyncSessionTask, ValueMapper<Any, Any>, ObservableSubscribe, SingleSubscribe
private class DispatchTaskUncalledMembers(private val kind: Int, private val first: Any?, private val second: Any?) {
    /**
     * Kind 12 with a SessionCommand, which dispatchToListener sends as a custom command with empty
     * extras.
     */
    constructor(controller: MediaControllerImpl, command: SessionCommand) : this(12, controller, command)

    /**
     * Kind 19 keeps only the stub and args; the command itself is not stored.
     */
    constructor(stub: LegacyStub, command: SessionCommand, args: Bundle?) : this(19, stub, args)

    /**
     * Kind 5 selects attachCompleter's else branch, which runs function on executor.
     */
    constructor(executor: ExecutorService, function: Function0<*>) : this(5, executor, function)

    /**
     * Kind 29 puts context and block into first and second, the types subscribeFlow casts them to.
     */
    constructor(context: CoroutineContext, block: Function2<*, *, *>) : this(29, context, block)

    fun dispatchToListener(l1: SessionBinder, i2: Int) {
        when (kind) {
            // Each kind sends one controller change to the binder as a Bundle, together with the
            // controller stub and i2 unchanged; any kind other than 10 to 13 is taken as
            // setMediaItem with both flags true.
            10 -> { val s = first as MediaControllerImpl; l1.setTrackSelectionParameters(s.controllerStub, i2, (second as TrackSelectionParameters).toBundle()) }
            11 -> { val s = first as MediaControllerImpl; l1.setPlaylistMetadata(s.controllerStub, i2, (second as MediaMetadata).toBundle()) }
            12 -> { val s = first as MediaControllerImpl; l1.sendCustomCommand(s.controllerStub, i2, (second as SessionCommand).toBundle(), Bundle.EMPTY) }
            13 -> { val s = first as MediaControllerImpl; l1.setPlaybackParameters(s.controllerStub, i2, (second as PlaybackParameters).toBundle()) }
            else -> { val s = first as MediaControllerImpl; l1.setMediaItem(s.controllerStub, i2, (second as MediaItem).toBundle(true), true) }
        }
    }

    fun accept(o2: Any) {
        val o1 = o2 as PlayerWrapper
        when (kind) {
            21 -> {
                val b1 = first as MediaSessionCore
                val c2 = second as TrackSelectionParameters
                var parameters: TrackSelectionParameters = c2
                val t = c2.overrides
                // Kind 21 rebuilds the overrides so that each one points at the session's own
                // TrackGroup with the same id when the types match. An override whose group is
                // unknown or of another type is kept as is, and with no overrides the parameters
                // pass through untouched.
                if (!t.isEmpty()) {
                    val e0 = parameters.buildUpon().clearOverrides()
                    val iterator = t.values().iterator()
                    while (iterator.hasNext()) {
                        val b0 = iterator.next() as TrackOverride
                        val a2 = b0.group
                        val a0 = b1.trackState.groupsById.get(a2.id) as TrackGroup?
                        if (a0 != null && b0.group.type == a0.type) {
                            // The track indices are reused; only the group object is swapped.
                            e0.addOverride(TrackOverride(a0, b0.trackIndices))
                        } else {
                            e0.addOverride(b0)
                        }
                    }
                    parameters = e0.build()
                }
                o1.setTrackSelectionParameters(parameters)
            }
            else -> {
                val weakRef = first as MediaSessionCore
                // get() may return null; a missing or released stub means the disconnect is
                // skipped.
                val c3 = weakRef.controllerRef.get() as SessionStub?
                if (c3 != null && !c3.isReleased()) {
                    c3.disconnect(second as ControllerInfo)
                }
            }
        }
    }

    fun attachCompleter(h: Completer<Any>): Any? {
        val b1 = first
        val c1 = second
        when (kind) {
            4 -> {
                // Kind 4 subscribes to the single on the worker's executor d and observes the
                // result on the serial executor, so the completer is completed from that executor.
                val b2 = (b1 as RxWorker).b
                val d1: ExecutorService = b2.d
                val scheduler = RxSchedulers.defaultScheduler
                val j = ExecutorScheduler(d1)
                val w = (c1 as RxSingle<Any>).subscribeOn(j)
                val a2: SerialExecutor = b2.f.a
                w.observeOn(ExecutorScheduler(a2)).subscribe(CompleterObserver(h, 11))
                return "converted single to future"
            }
            else -> {
                // The else branch shares one AtomicBoolean between a cancellation listener and the
                // task. The listener is attached only when the completer has a cancellationFuture.
                val ab = AtomicBoolean(false)
                val t = CancelFlag(ab, 1)
                h.cancellationFuture?.addListener(t, DirectExecutor.INSTANCE)
                val d = TaskRunnable(ab, h, c1 as () -> Unit)
                (b1 as ExecutorService).execute(d)
                return Unit
            }
        }
    }

    fun bindRequest(o2: Any, o: FlagSet) {
        val b = o2 as AnalyticsListener
        // The collector's eventTimes are paired with the flag set into one EventBatch, delivered
        // in a single onEvents call.
        val e = EventBatch(o, (first as AnalyticsCollector).eventTimes)
        b.onEvents(second as TrackedPlayer, e)
    }

    fun consume(f1: File) {
        val b1 = first as FileSlave
        // Loader and file are stored before onReady runs, so the callback sees both; a null
        // onReady is skipped.
        b1.loader = second as FileLoader
        b1.file = f1
        b1.onReady?.run()
    }

    fun call(o2: Any): Any {
        val firstPlayer = first as Player
        // Playback state 3 yields an already-finished Outcome; any other state waits for the first
        // emission of the states flow.
        return if (firstPlayer.playbackState() == 3) {
            Outcome(Unit)
        } else {
            val offsets = second as PlayerFlows
            offsets.states.take(1)
        }
    }

    fun chainFuture(z0: SessionStub, p0: ControllerInfo, i2: Int): Any {
        return when (kind) {
            23 -> {
                // Kind 23 and the others differ only in the updater type and the step code given
                // to SessionStep (4 or 5). A released session returns an immediate
                // SessionResult(-100) without chaining.
                if (z0.isReleased()) {
                    FutureUtil.immediate(SessionResult(-100))
                } else {
                    val updater = second as SingleItemUpdate
                    MediaUtil.transformAsync(
                        (first as AsyncSessionTask).chainFuture(z0, p0, i2) as ResultFuture<*>,
                        SessionStep(z0, p0, updater, 4)
                    )
                }
            }
            else -> {
                if (z0.isReleased()) {
                    FutureUtil.immediate(SessionResult(-100))
                } else {
                    val updater = second as ItemListUpdate
                    MediaUtil.transformAsync(
                        (first as AsyncSessionTask).chainFuture(z0, p0, i2) as ResultFuture<*>,
                        SessionStep(z0, p0, updater, 5)
                    )
                }
            }
        }
    }

    fun registerAuthListener(c: DeferredProvider) {
        val b1 = first as ScheduledThreadPoolExecutor
        val c1 = second as AuthCallback
        val a = c.get() as InternalAuthProvider
        val b = AuthStateForwarder(b1, c1)
        val auth = a as FirebaseAuth
        // The forwarder is added to auth.c before the refresher is checked, so the size read below
        // already counts it.
        auth.c.add(b)
        val r2: TokenRefresher
        // The refresher is created lazily under the auth object's monitor, so concurrent callers
        // share one instance.
        synchronized(auth) {
            var refresher = auth.r
            if (refresher == null) {
                val a1 = auth.a
                Preconditions.checkNotNull(a1)
                refresher = TokenRefresher(a1)
                auth.r = refresher
            }
            r2 = refresher
        }
        val size = auth.c.size
        // Scheduling follows the listener count: going from 0 to some listeners schedules a
        // refresh unless paused, and dropping to 0 removes the pending refresh runnable. Example:
        // the first registration sees size 1 and count 0, so the count becomes 1 and a refresh is
        // scheduled. In every case listenerCount ends equal to size.
        if (size > 0 && r2.listenerCount == 0) {
            r2.listenerCount = size
            if (r2.listenerCount > 0 && !r2.paused) {
                r2.refreshScheduler.schedule()
            }
        } else if (size == 0 && r2.listenerCount != 0) {
            val b2 = r2.refreshScheduler
            b2.handler.removeCallbacks(b2.refreshRunnable)
        }
        r2.listenerCount = size
    }

    fun applyChanges(s: MediaControllerImpl) {
        when (kind) {
            17 -> {
                // Kind 17 ignores updates while disconnected. New info is merged into any pending
                // info first; while masking sequences are outstanding the result is only parked as
                // pending, otherwise it is merged into playerInfo and passed on.
                if (s.isConnected()) {
                    var k1 = s.pendingPlayerInfo
                    var c1 = second as BundlingExclusions
                    var b1 = first as PlayerInfo
                    if (k1 != null) {
                        val i1 = s.pendingExclusions
                        if (i1 != null) {
                            val pair = PlayerInfoMerger.merge(k1, i1, b1, c1, s.intersectedCommands)
                            b1 = pair.first as PlayerInfo
                            c1 = pair.second as BundlingExclusions
                        }
                    }
                    s.pendingPlayerInfo = null
                    s.pendingExclusions = null
                    if (!s.pendingMaskingSequences.isEmpty()) {
                        s.pendingPlayerInfo = b1
                        s.pendingExclusions = c1
                    } else {
                        val o2 = s.playerInfo
                        val pair = PlayerInfoMerger.merge(o2, BundlingExclusions.NONE, b1, c1, s.intersectedCommands)
                        val first = pair.first as PlayerInfo
                        s.playerInfo = first
                        // Each reason is passed only when its field changed and is null otherwise,
                        // e.g. an unchanged timeline gives integer2 = null.
                        val integer1: Int? = if (o2.oldPositionInfo == b1.oldPositionInfo && o2.newPositionInfo == b1.newPositionInfo) null else first.discontinuityReason
                        val b: Int? = if (MediaUtil.areEqual(o2.currentMediaItem(), first.currentMediaItem())) null else first.mediaItemTransitionReason
                        val integer2: Int? = if (o2.timeline == first.timeline) null else first.timelineChangeReason
                        val integer3: Int? = if (o2.playWhenReady == first.playWhenReady) null else first.playWhenReadyChangeReason
                        s.updatePlayerInfo(o2, first, integer2, integer3, integer1, b)
                    }
                }
            }
            else -> {
                if (s.isConnected()) {
                    val r2 = s.sessionPlayerCommands
                    val c1 = second as PlayerCommands
                    val a1 = MediaUtil.areEqual(r2, c1)
                    val q = s.sessionCommands
                    val commands = first as SessionCommands
                    val a2 = MediaUtil.areEqual(q, commands)
                    // Other kinds return early when both the player commands and the session
                    // commands equal the current ones.
                    if (a1 && a2) {
                        return
                    }
                    var z = false
                    var z1 = false
                    var z3 = false
                    // New player commands recompute the intersection with the player's own
                    // commands, and an event is queued only when that intersection actually
                    // changed.
                    if (!a1) {
                        s.sessionPlayerCommands = c1
                        val t1 = s.intersectedCommands
                        val builder = MediaControllerImpl.intersect(c1, s.playerCommandsFromPlayer)
                        s.intersectedCommands = builder
                        z1 = builder != t1
                    }
                    if (!a2) {
                        s.sessionCommands = commands
                        val p = s.customLayout
                        // New session commands refilter the custom layout; onCustomLayoutChanged
                        // fires only when the filtered layout differs.
                        val layout = CommandLayout.filter(p, commands, s.intersectedCommands)
                        s.customLayout = layout
                        z3 = layout != p
                    }
                    if (z1) {
                        val w = ControllerEvent(s, 19)
                        s.listeners.queueEvent(13, w)
                    }
                    val a3 = s.controller
                    if (!a2) {
                        // Listener callbacks must run on the application handler's looper, which
                        // checkState enforces.
                        Diagnostics.checkState(Looper.myLooper() == a3.applicationHandler.looper)
                        a3.listener.onAvailableSessionCommandsChanged()
                    }
                    if (z3) {
                        Diagnostics.checkState(Looper.myLooper() == a3.applicationHandler.looper || z)
                        a3.listener.onCustomLayoutChanged()
                    }
                }
            }
        }
    }

    fun removeQueueItem(p0: ControllerInfo) {
        when (kind) {
            19 -> {
                val c1 = second as Bundle?
                val b1 = first as LegacyStub
                val bundle = c1 ?: Bundle.EMPTY
                // Kind 19 dispatches to the session with only the controller.
                b1.sessionImpl.dispatchCommand(p0)
            }
            else -> {
                val b1 = first as LegacyStub
                val a1 = (second as MediaDescriptionCompat).a
                // An empty or null media id only produces a warning.
                if (TextUtils.isEmpty(a1)) {
                    Diagnostics.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
                } else {
                    val o2 = b1.sessionImpl.playerWrapper
                    if (o2.isCommandAvailable(17)) {
                        val z = o2.currentTimeline()
                        val y1 = Window()
                        // The first window whose media id matches is removed and the search stops,
                        // so later duplicates stay; without command 17 no lookup is tried.
                        for (i2 in 0 until z.windowCount()) {
                            if (TextUtils.equals(z.getWindow(i2, y1, 0L).mediaItem.mediaId, a1)) {
                                o2.removeMediaItem(i2)
                                break
                            }
                        }
                    } else {
                        Diagnostics.warn("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available")
                    }
                }
            }
        }
    }

    fun invoke(o2: Any) {
        when (kind) {
            // Kinds 8 and 9 pass the stored event time and the format or video size to an
            // analytics listener. Kind 14 reports a transition to the stored media item, and any
            // other kind reads the current item from the info holder at call time.
            8 -> {
                (o2 as AnalyticsListener).onFormatChanged(first as EventTime, second as FormatInfo)
            }
            9 -> {
                val b = o2 as AnalyticsListener
                val b1 = first as EventTime
                val c1 = second as VideoSize
                b.onVideoSizeChanged(b1, c1)
                c1.width
                return
            }
            14 -> {
                val o = o2 as PlayerListener
                val c1 = first as MediaItem
                val c2 = second as Int?
                o.onMediaItemTransition(c2, c1)
            }
            else -> {
                val o = o2 as PlayerListener
                val f = ((first as InfoHolder).playerInfo as PlayerInfo).currentMediaItem()
                val c2 = second as Int?
                o.onMediaItemTransition(c2, f)
            }
        }
    }

    fun subscribeAnalysis(i: ItemEmitter) {
        when (kind) {
            27 -> {
                val b1 = first as BpmRepository
                val c1 = second as List<*>
                val j = b1.analyzerProvider.get() as BpmAnalyzer
                // The analyzer's release is registered as the emitter's cancellable before the
                // plugin check and the song loop.
                i.setCancellable(AnalyzerRelease(j, 0))
                val wrapper = PluginWrapper()
                val o = PluginWrapper.loadState
                val loaded = synchronized(o) {
                    o.loaded
                }
                // If the plugin is not loaded, the whole job fails with OpenAnalyzerException(2)
                // before any song is analyzed.
                if (!loaded) {
                    throw OpenAnalyzerException(2)
                }
                j.wrapper = wrapper
                val i1 = AudioProcessor(j.context)
                j.processor = i1
                i1.wrapper = j.wrapper
                j.closed = false
                val c2 = b1.logger
                for (music in c1 as List<LocalMusic>) {
                    // The store is reread for every song, so values written in earlier iterations
                    // count as done; a null store acts as an empty map.
                    var map = b1.bpmStore.read() as Map<String?, Float>?
                    if (map == null) {
                        map = emptyMap()
                    }
                    // A song is skipped when either its hashed identity or its media id is already
                    // a key.
                    if (map.containsKey(music.hashedIdentity) || map.containsKey(music.mediaId)) {
                        continue
                    }
                    try {
                        c2.logStart(music)
                        val currentTimeMillis = System.currentTimeMillis()
                        val e1 = j.analyze(music.uri)
                        // Elapsed wall-clock milliseconds, e.g. start 1000 and end 1450 logs 450.
                        val l1 = System.currentTimeMillis() - currentTimeMillis
                        BpmLogger.log("ended time=" + l1 + ", song=[" + BpmLogger.describe(music) + "]")
                        var hashedIdentity = music.hashedIdentity
                        if (hashedIdentity == null) {
                            hashedIdentity = music.mediaId
                        }
                        val f1: Float = e1
                        // The value is keyed by hashed identity, falling back to media id, and the
                        // whole map is written back with the one new entry before changes emits.
                        val map1 = map + Pair(hashedIdentity, f1)
                        b1.bpmStore.write(map1)
                        b1.changes.emit(Unit)
                    } catch (e: Exception) {
                        // A failed song does not stop the loop: other exceptions, incorrect URIs
                        // and invalid BPMs are logged, and a missing BPM value is passed over
                        // silently. Any other analyzer error throws NoWhenBranchMatchedException,
                        // which ends the job.
                        if (e !is AnalyzerException) {
                            BpmRepository.logFailure(e, music)
                        } else {
                            val a2 = e.error
                            if ((a2 is IncorrectUri) || (a2 is InvalidBpm)) {
                                BpmRepository.logFailure(e, music)
                            } else if (a2 !is NoBpmValue) {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                // Emit and complete run only after every song has been handled.
                i.emit(Unit)
                i.complete()
            }
            else -> {
                val a1 = GlobalScope
                val b1 = Dispatchers.Unconfined
                val context = first as CoroutineContext
                // Because context is added after Dispatchers.Unconfined, a dispatcher inside
                // context replaces Unconfined.
                val launchContext = b1.plus(context)
                val mode = CoroutineStart.ATOMIC
                // CoroutineStart.ATOMIC starts the collection even if the job is cancelled before
                // it runs; the Job, wrapped in JobCancellable, becomes the emitter's cancellable.
                val c0 = a1.launch(launchContext, mode, FlowEmitterBlock(second as SourceFlow, i, null))
                val b = JobCancellable(c0)
                i.setCancellable(b)
            }
        }
    }

    fun runTraced(j: ComponentContainer): Any {
        val b1 = first as String
        val c1 = second as TracedComponent
        try {
            // endSection in finally pairs every beginSection even when the factory throws; the
            // first slot names the section.
            Trace.beginSection(b1)
            return c1.factory.runTraced(j)
        } finally {
            Trace.endSection()
        }
    }

    fun subscribeFlow(a: ResultEmitter) {
        // The default dispatcher is added only when the context has no interceptor of its own.
        val combined = GlobalScope.newCoroutineContext(first as CoroutineContext)
        val e = SingleCoroutine(combined, a)
        val b = JobCancellable(e)
        DisposableSlots.set(a, ActionDisposable(b, 1))
        // The coroutine is set on the emitter as a disposable before the block starts, and it
        // serves as both receiver and completion when the block is started.
        CoroutineStart.DEFAULT.invoke(second as Function2<Any?, Any?, Any?>, e, e)
    }

}

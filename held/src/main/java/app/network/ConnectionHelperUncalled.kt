/*
 * Packs many unrelated roles into one class: each constructor records a kind and fills three
 * untyped slots, first, second and third. Each method casts those slots to the types its matching
 * constructor stored, so calling it on an instance built another way fails with a cast error. The
 * roles are a subtitle cue store over interleaved start/end times, a timestamped subtitle sample
 * writer that initTrack must set up first, and a pointer-input hit tree with interop dispatch.
 * They also include a per-track output wrapper, a keyed data tree with path building and
 * traversal, prefixed logging through a LogSink, a websocket handshake builder, a cached
 * view-binding delegate and a type variable with value equality. Only kind 0 overrides equals and
 * hashCode; every other kind keeps identity semantics.
 */
package app.network

import actions.InteropDispatchAction
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import arguments.FragmentArgumentFactory
import audio.AudioFormat
import audio.AudioProcessor
import audio.SonicAudioProcessor
import audiosink.SilenceSkippingAudioProcessor
import binding.ViewBinding
import challenges.ChallengeLeaderboardFragment
import obnoRix.leaderboard.ChallengeViewModel
import collect.ImmutableList
import collect.ImmutableLists
import collection.MutableLongObjectMap
import collection.MutableObjectList
import collection.PointerChangeMap
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.updateEffectsAndRemoveTrimOptions
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.tubesock.WebSocketException
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.api.model.Video
import combined.CombinedFactory
import comparators.CueComparator
import components.InstanceSource
import contexts.ContextHolder
import core.CompoundWrite
import core.DataFlow
import core.TreeVisitor
import core.WriteTree
import cues.CueWithTiming
import databinding.SoundEffectBinding
import deferred.DeferredCache
import deferred.DeferredSource
import deferred.ListenableDeferredVideo
import app.lifecycle.LifecycleBinder
import di.AppComponent
import app.injection2.NavigationActivityComponent
import di.SearchComponent
import dispatchers.Dispatcher
import events.PreviewEffectEvent
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import app.bpm.ProviderFactory
import formats.FormatBuilder
import formats.MimeTypes
import fragments.FragmentArguments
import functions.Action1
import ids.ChallengeIds
import injection.MembersInjector
import input.InternalPointerEvent
import inputcontent.ContentInfo
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.net.URI
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty
import layout.LayoutCoordinates
import leaderboard.LeaderboardRepository
import app.home.UserRepository
import leaderboardmodule.ChallengeModule
import listeners.NodeDetachListener
import logger.LogSink
import logging.LogLevel
import mappers.toPlayerMedia
import mediacommon.Assertions
import mediacommon.ParsableByteArray
import mediacommon.TimestampAdjuster
import mediacommon.Util
import merged.SearchRepositoryFactory
import merged.SearchUseCaseFactory
import merged.ViewCache
import merged.WriteTreeRef
import modules.ContextModule
import navigation.Navigator
import node.ModifierNode
import operators.DisconnectAction
import operators.RefCountOperator
import operators.RefCountSubscriber
import platform.AppInstance
import playback.ReadCycle
import app.playlist.add.AddToPlaylistPresenter
import playlist.LocaleEffect
import playlists.PlaylistRepository
import pointer.FilterCallback
import pointer.FocusState
import pointer.KeyEvent
import pointer.MotionEventDispatch
import pointer.NodeParent
import pointer.PointerInputChange
import pointer.PointerInteropFilter
import pointer.PointerNode
import dagger.internal.DoubleCheck
import providers.FactoryHolder
import providers.Provider
import app.challenges.cache.ChallengeRepository
import repositories.ProfileRepository
import repositories.SwitchingFactory
import resources.ResourceProvider
import runloop.ContentCallback
import runloop.MainThreadReporter
import rx.Subscriber
import rx.Subscription
import screens.ScreenComponent
import scoping.ScopedProvider
import app.search6.VideoSearchScreen
import searchdata.SearchRepositoryProvider
import searchhistory.SearchHistoryModule
import searchresults.SearchInteractor
import searchresults.SearchViewModelCreator
import app.flow2.SearchViewModelFactory
import searchresults.SearchViewModelFactoryHolder
import searchvm.SearchViewModelProvider
import settings.Settings
import snapshot.Index
import snapshot.Key
import snapshot.NamedNode
import snapshot.Node
import subscriptions.ActionSubscription
import subtitle.OutputConsumerAdapterV30
import subtitle.Subtitle
import subtitle.SubtitleParserFactory
import tasks.PendingTaskRegistry
import text.Cue
import ts.SectionPayloadReader
import ts.TrackIdGenerator
import utilities.ChildNode
import utilities.RunLoopExecutor
import utilities.RunLoopThreadFactory
import utilities.Utilities
import vector.MutableVector

/**
 * Implements several interfaces at once so that one object can be passed wherever any of them is
 * expected. Which interface methods give a meaningful result depends on the kind the instance was
 * built with.
 */
class ConnectionHelperUncalled : ExtractorOutput, OnCompleteListener<Any?>, Action1<Any?>, ChildSource, Subtitle,
    SectionPayloadReader, InstanceSource<Any?>, ContentInfo {
    /**
     * Records which constructor built the instance. equals and hashCode branch on it, and only
     * kind 0 gets value semantics.
     */
    var kind: Int = 0
    /**
     * Untyped state whose meaning depends on kind. For example, kind 13 keeps the cue list in
     * first, the per-cue times in second and the sorted times in third.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Leaves all three slots null, so methods that cast a slot to a non-null type throw.
     * formatMessage still works, because a null third just means no prefix.
     */
    public constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The argument order differs from the slot order: the second argument goes into third, and
     * first and second are filled from the third and fourth arguments.
     */
    public constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Kind 6 keeps the native byte order in first, the read cycle in second and a direct buffer of
     * capacity bytes in third. allocateDirect throws on a negative capacity.
     */
    public constructor(capacity: Int, readCycle: ReadCycle) {
        this.kind = 6
        val order = ByteOrder.nativeOrder()
        this.first = order
        this.second = readCycle
        this.third = ByteBuffer.allocateDirect(capacity)
    }

    /**
     * Kind 15 registers a LifecycleBinder on the fragment's lifecycle at construction, and
     * getBinding later caches the built binding in first.
     */
    public constructor(fragment: Fragment, viewBindingFactory: (View) -> Any?) {
        this.kind = 15
        this.second = fragment
        this.third = viewBindingFactory
        fragment.lifecycle.addObserver(LifecycleBinder(this))
    }

    /**
     * Kind 13 keeps an unmodifiable copy of the cues, with times laid out as start and end per
     * cue. For example, cues (0,5) and (2,3) give second = [0,5,2,3] and third = [0,2,3,5]. Every
     * element must be a CueWithTiming, and an empty list gives two empty arrays.
     */
    public constructor(list: ArrayList<*>) {
        this.kind = 13
        this.first = Collections.unmodifiableList(ArrayList(list))
        this.second = LongArray(list.size * 2)
        // Fill in the start and end times
        for (i in 0 until list.size) {
            val cueWithTiming = list[i] as CueWithTiming
            val j = i * 2
            val times = this.second as LongArray
            times[j] = cueWithTiming.startTimeUs
            times[j + 1] = cueWithTiming.endTimeUs
        }
        // And keep a sorted copy
        val times = this.second as LongArray
        // The sorted copy is kept separate so that second keeps each cue's start/end pairing for
        // getCuesAt, while findSampleIndex, getLongAt and size2 work on the sorted third.
        val sorted = Arrays.copyOf(times, times.size)
        this.third = sorted
        Arrays.sort(sorted)
    }

    /**
     * Kind 10 holds the layout coordinates, an empty root NodeParent, and a map from pointer id to
     * the nodes it hit, starting with capacity 10.
     */
    public constructor(layoutCoordinates: LayoutCoordinates) {
        this.kind = 10
        this.first = layoutCoordinates
        this.second = NodeParent()
        this.third = MutableLongObjectMap<Any?>(10)
    }

    /**
     * Kind 11 starts in FocusState.Unknown with first null. dispatchFocus throws until layout
     * coordinates are stored in first.
     */
    public constructor(filter: PointerInteropFilter) {
        this.kind = 11
        this.third = filter
        this.second = FocusState.Unknown
    }

    /**
     * Kind 17 starts with a format that carries only the normalized sample MIME type. initTrack
     * later fills second and third, and writeSample needs both.
     */
    public constructor(mimeType: String) {
        this.kind = 17
        val builder = FormatBuilder()
        builder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType)
        this.first = androidx.media3.common.b_2(builder)
    }

    /**
     * Kind 4 wraps another ExtractorOutput. The SparseArray caches one wrapped output per track
     * index for tracks of type 3.
     */
    public constructor(extractorOutput: ExtractorOutput, parserFactory: SubtitleParserFactory) {
        this.kind = 4
        this.first = extractorOutput
        this.second = parserFactory
        this.third = SparseArray<Any?>()
    }

    /**
     * A null app is rejected after three error log lines by throwing a RuntimeException. Otherwise
     * checkNotDeleted runs first, and the app's context is stored in first.
     */
    public constructor(app: AppInstance?) {
        this.kind = 3
        this.second = HashSet<Any?>()
        this.third = app
        if (app == null) {
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            Log.e(
                "FirebaseDatabase",
                "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database."
            )
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            throw RuntimeException(
                "You need to call FirebaseApp.initializeApp() before using Firebase Database."
            )
        }
        app.checkNotDeleted()
        this.first = app.context
    }

    /**
     * Kind 2 keeps the logger in second and the context holder in third, both of which
     * reportUncaughtError reads. It also builds a run-loop executor in first whose thread factory
     * and executor both refer back to this instance. Idle threads are kept alive for 3 seconds.
     */
    public constructor(contextHolder: ConnectionHelper, logger: ConnectionHelper) {
        this.kind = 2
        this.third = contextHolder
        this.second = logger
        val threadFactory = RunLoopThreadFactory(this, 0)
        val executor: ThreadPoolExecutor = RunLoopExecutor(this, threadFactory)
        this.first = executor
        executor.setKeepAliveTime(3L, TimeUnit.SECONDS)
    }

    /**
     * Kind 19 keeps the runnable in first, an empty copy-on-write list in second and an empty map
     * in third.
     */
    public constructor(runnable: Runnable) {
        this.kind = 19
        this.second = CopyOnWriteArrayList<Any?>()
        this.third = HashMap<Any?, Any?>()
        this.first = runnable
    }

    /**
     * Kind 24 comes in two forms. This one stores the bytes in first and leaves second null, and
     * the callback is kept in third either way.
     */
    public constructor(bytes: ByteArray, callback: ContentCallback) {
        this.kind = 24
        this.first = bytes
        this.second = null
        this.third = callback
    }

    /**
     * The Uri form of kind 24 stores the Uri in second and leaves first null.
     */
    public constructor(uri: Uri, callback: ContentCallback) {
        this.kind = 24
        this.first = null
        this.second = uri
        this.third = callback
    }

    /**
     * The caller's processors are followed by a silence-skipping processor and a sonic processor.
     * For example, 2 processors give an array of 4 with these two at indices 2 and 3. The sonic
     * processor starts at unity speed and pitch, unset formats, empty buffers and a pending output
     * sample rate of -1.
     */
    public constructor(audioProcessors: Array<AudioProcessor>) {
        this.kind = 16
        val silenceSkippingAudioProcessor = SilenceSkippingAudioProcessor()
        val sonicAudioProcessor = SonicAudioProcessor()
        sonicAudioProcessor.speed = 1.0f
        sonicAudioProcessor.pitch = 1.0f
        val notSet = AudioFormat.NOT_SET
        sonicAudioProcessor.pendingInputAudioFormat = notSet
        sonicAudioProcessor.pendingOutputAudioFormat = notSet
        sonicAudioProcessor.inputAudioFormat = notSet
        sonicAudioProcessor.outputAudioFormat = notSet
        val emptyBuffer = AudioProcessor.EMPTY_BUFFER
        sonicAudioProcessor.buffer = emptyBuffer
        sonicAudioProcessor.shortBuffer = emptyBuffer.asShortBuffer()
        sonicAudioProcessor.outputBuffer = emptyBuffer
        sonicAudioProcessor.pendingOutputSampleRate = -1
        val processors = arrayOfNulls<AudioProcessor>(audioProcessors.size + 2)
        this.first = processors
        System.arraycopy(audioProcessors, 0, processors, 0, audioProcessors.size)
        this.second = silenceSkippingAudioProcessor
        this.third = sonicAudioProcessor
        processors[audioProcessors.size] = silenceSkippingAudioProcessor
        processors[audioProcessors.size + 1] = sonicAudioProcessor
    }

    /**
     * Kind 0 validates the bounds before anything is stored. A null declaration or name throws at
     * the !! assertion. The bounds are kept as an immutable copy, and equals and hashCode compare
     * these slots.
     */
    public constructor(genericDeclaration: GenericDeclaration?, name: String?, bounds: Array<Type>) {
        this.kind = 0
        TypeChecks.validate(bounds, "bound for type variable")
        this.first = genericDeclaration!!
        this.second = name!!
        this.third = ImmutableLists.copyOf(bounds)
    }

    /**
     * Kind 25 keeps the session in third and, in first, an object built around this instance.
     */
    public constructor(session: androidx.media3.session.a_2) {
        this.kind = 25
        this.third = session
        this.kind = 25
        this.first = android.support.v4.media.a_2(this)
    }

    /**
     * Kind 27 keeps the component, the factory and the fragment in slots. The module argument is
     * not stored.
     */
    public constructor(
        component: AppComponent,
        factory: CombinedFactory,
        module: ChallengeModule,
        fragment: ChallengeLeaderboardFragment
    ) {
        this.kind = 27
        this.second = component
        this.third = factory
        this.first = fragment
    }

    /**
     * Walks the path one key at a time and stacks a kind-9 helper for each key, with the previous
     * helper as parent. Each helper reuses the matching child node when one exists and otherwise
     * uses a fresh ChildNode, which this code does not add to the parent's children. For example,
     * path a/b returns helper(b) whose parent is helper(a) on top of this. An empty path returns
     * this unchanged.
     */
    public fun nestUnder(path: DataFlow): ConnectionHelper {
        var currentPath = path
        var next = currentPath.getFront()
        var tree = this
        while (next != null) {
            val node = tree.third as ChildNode
            val nextChild = if (node.children.containsKey(next)) node.children.get(next) as ChildNode else ChildNode()
            tree = ConnectionHelper(next, tree, nextChild, 9)
            currentPath = currentPath.popFront()
            next = currentPath.getFront()
        }
        return tree
    }

    /**
     * String.format runs only when arguments are passed, so a message containing % with no
     * arguments is returned unchanged. With prefix "Repo", message "x %d" and argument 3, the
     * result is "Repo - x 3". A null third means no prefix is added.
     */
    public fun formatMessage(message: String, vararg args: Any?): String {
        var result = message
        if (args.size > 0) {
            result = String.format(result, *args)
        }
        val prefix = this.third as String? ?: return result
        return prefix + " - " + result
    }

    /**
     * Passes no arguments to formatMessage, so s is never treated as a format string. The tag sent
     * to the sink comes from second.
     */
    public fun logWarning(s: String) {
        val message = formatMessage(s)
        val level = LogLevel.WARN
        System.currentTimeMillis()
        (this.first as LogSink).onLogMessage(level, this.second as String?, message)
    }

    /**
     * Requires initTrack to have stored the TimestampAdjuster in second and the TrackOutput in
     * third, and checkStateNotNull guards the adjuster. The timestamp is the last unadjusted
     * timestamp plus the offset, or the first sample timestamp when no last timestamp exists. It
     * is read inside the adjuster's lock. If either the timestamp or the offset is TIME_UNSET, the
     * data is not written at all.
     */
    public override fun writeSample(data: ParsableByteArray) {
        Assertions.checkStateNotNull(this.second as TimestampAdjuster?)
        Util.SDK_INT
        val adjuster = this.second as TimestampAdjuster
        val timeUs: Long = synchronized(adjuster) {
            val lastUnadjusted = adjuster.lastUnadjustedTimestampUs
            if (lastUnadjusted != TIME_UNSET) lastUnadjusted + adjuster.offsetUs else adjuster.getFirstSampleTimestampUs()
        }
        val offsetUs = (this.second as TimestampAdjuster).getTimestampOffsetUs()
        if (timeUs != TIME_UNSET && offsetUs != TIME_UNSET) {
            val format = this.first as androidx.media3.common.b_2
            // When the offset differs from the format's E field, a rebuilt format with the new
            // subsampleOffsetUs is stored and sent to the track before the sample.
            if (offsetUs != format.E) {
                val builder = format.c()
                builder.subsampleOffsetUs = offsetUs
                val updatedFormat = androidx.media3.common.b_2(builder)
                this.first = updatedFormat
                (this.third as TrackOutput).format(updatedFormat)
            }
            // All remaining bytes are written as one sample with flags 1 at the computed
            // timestamp.
            val sampleSize: Int = data.bytesLeft()
            (this.third as TrackOutput).sampleData(sampleSize, data)
            (this.third as TrackOutput).sampleMetadata(timeUs, 1, sampleSize, 0, null)
        }
    }

    /**
     * Searches the sorted times with binarySearchCeil. An index equal to the array length means no
     * entry, which is returned as -1.
     */
    public override fun findSampleIndex(timeUs: Long): Int {
        val times = this.third as LongArray
        val index = Util.binarySearchCeil(times, timeUs, false)
        return if (index < times.size) index else -1
    }

    /**
     * Must run before writeSample. It stores the adjuster, generates a track id and requests a
     * type-5 output for that id, then immediately publishes the current format to that output.
     */
    public override fun initTrack(
        timestampAdjuster: TimestampAdjuster,
        extractorOutput: ExtractorOutput,
        idGenerator: TrackIdGenerator
    ) {
        this.second = timestampAdjuster
        idGenerator.generateNewId()
        idGenerator.ensureInitialized()
        val output = extractorOutput.getOutputForTrack(idGenerator.trackId, 5)
        this.third = output
        output.format(this.first as androidx.media3.common.b_2)
    }

    /**
     * Expects the caller to already hold the operator's lock. The finally block unlocks it and
     * clears the flag in second even when subscribing throws. The new subscription joins the base
     * subscription, and the subscriber gets a disconnect action tied to that base. The source is
     * then subscribed through a RefCountSubscriber.
     */
    public override fun call(value: Any?) {
        val subscription = value as Subscription
        try {
            (this.third as RefCountOperator).baseSubscription.add(subscription)
            val operator = this.third as RefCountOperator
            val subscriber = this.first as Subscriber<*>
            val baseSubscription = operator.baseSubscription
            val disconnect = DisconnectAction(0, operator, baseSubscription)
            val disconnectSubscription = ActionSubscription(disconnect)
            subscriber.subscriptions.add(disconnectSubscription)
            val refCountSubscriber = RefCountSubscriber(operator, subscriber, subscriber, baseSubscription, 1)
            operator.source.unsafeSubscribe(refCountSubscriber)
        } finally {
            (this.third as RefCountOperator).lock.unlock()
            (this.second as AtomicBoolean).set(false)
        }
    }

    /**
     * Indexes the sorted times, and checkArgument rejects an index below 0 or at or beyond the
     * array length.
     */
    public override fun getLongAt(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        val times = this.third as LongArray
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Uses the server node in third, or, when that is null, the view cache's server node. Visible
     * writes at the reference's path give a complete node when one exists; otherwise they are
     * applied over the server node. With neither available, it returns null.
     */
    public override fun findNextEntry(keyConfig: Index, i: NamedNode, isAscending: Boolean): NamedNode? {
        var completeServerNode = this.third as Node?
        if (completeServerNode == null) {
            completeServerNode = (this.second as ViewCache).getServerNode()
        }
        val ref = this.first as WriteTreeRef
        val childMerge = ((ref.writeTree as WriteTree).visibleWrites as CompoundWrite).childCompoundWrite(ref.path as DataFlow)
        var entries: Iterable<*>? = childMerge.getCompleteNode(DataFlow.EMPTY)
        var bestMatch: NamedNode? = null
        if (entries == null) {
            if (completeServerNode == null) {
                return bestMatch
            }
            entries = childMerge.applyTo(completeServerNode)
        }
        // Reading compare's sign as order: with isAscending, entries below i qualify and the
        // largest one wins; otherwise entries above i qualify and the smallest one wins. For
        // example, with keys 1, 3, 5 and i = 4, isAscending gives 3 and false gives 5.
        for (entry in entries as Iterable<NamedNode>) {
            // Keep the closest entry on the requested side of the given one
            if ((if (isAscending) keyConfig.compare(i, entry) else keyConfig.compare(entry, i)) > 0 &&
                (bestMatch == null ||
                    (if (isAscending) keyConfig.compare(bestMatch, entry) else keyConfig.compare(entry, bestMatch)) < 0)
            ) {
                bestMatch = entry
            }
        }
        return bestMatch
    }

    /**
     * Kind 0 compares in one of two modes. In native-only mode, the other object must be a proxy
     * whose handler is a TypeVariableInvocationHandler, and name, declaration and bounds must all
     * match. In the other mode, any TypeVariable with the same name and declaration is equal, and
     * bounds are not compared. Every other kind falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        when (this.kind) {
            0 -> {
                val nativeOnly = NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY
                val declaration = this.first as GenericDeclaration
                val name = this.second as String
                if (nativeOnly) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass) ||
                        Proxy.getInvocationHandler(other) !is TypeVariableInvocationHandler
                    ) {
                        return false
                    }
                    val that = (Proxy.getInvocationHandler(other) as TypeVariableInvocationHandler).typeVariableImpl
                    if (name != that.second as String? || declaration != that.first as GenericDeclaration? ||
                        (this.third as ImmutableList<*>) != that.third as ImmutableList<*>?
                    ) {
                        return false
                    }
                } else {
                    if (other !is TypeVariable<*>) {
                        return false
                    }
                    val typeVariable = other
                    if (name != typeVariable.name || declaration != typeVariable.genericDeclaration) {
                        return false
                    }
                }
                return true
            }
            else -> return super.equals(other)
        }
    }

    /**
     * Returns first as a Uri.
     */
    public override fun getUri(): Uri? {
        return this.first as Uri?
    }

    /**
     * Does nothing.
     */
    public override fun onCompleteDummy() {
    }

    /**
     * Returns second as a ClipDescription.
     */
    public override fun getDescription(): ClipDescription? {
        return this.second as ClipDescription?
    }

    /**
     * Returns third as a Uri.
     */
    public override fun getFallbackUri(): Uri? {
        return this.third as Uri?
    }

    /**
     * Kind 0 hashes the declaration xor the name, the same fields that both equals modes compare.
     * Bounds are left out, so objects that are equal always hash alike.
     */
    public override fun hashCode(): Int {
        when (this.kind) {
            0 -> return (this.first as GenericDeclaration).hashCode() xor (this.second as String).hashCode()
            else -> return super.hashCode()
        }
    }

    /**
     * A cue is active when start <= timeU < end; for example, a cue spanning [2,5) is active at 2
     * but not at 5. Active cues whose line holds the exact value tested below are set aside, and
     * every other active cue is returned unchanged in list order.
     */
    public override fun getCuesAt(timeU: Long): List<Cue> {
        val normalCues = ArrayList<Cue>()
        val scrollingCues = ArrayList<CueWithTiming>()

        for (i in (this.first as List<*>).indices) {
            // Select cues that are active at the given time.
            val times = this.second as LongArray
            if (times[2 * i] <= timeU && timeU < times[2 * i + 1]) {
                val cueWithTiming = (this.first as List<*>).get(i) as CueWithTiming
                val cue: Cue = cueWithTiming.cue
                if (cue.line == -3.4028235E38f) {
                    scrollingCues.add(cueWithTiming)
                } else {
                    normalCues.add(cue)
                }
            }
        }

        // The set-aside cues are sorted with CueComparator(4) and rebuilt with lines -1, -2, … in
        // that order and lineType 1. They are appended after the other cues, so with two of them
        // the first gets line -1 and the second -2.
        Collections.sort(scrollingCues, CueComparator(4))
        for (i in scrollingCues.indices) {
            val builder = scrollingCues.get(i).cue.buildUpon()
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            normalCues.add(builder.build())
        }
        return normalCues
    }

    /**
     * Returns the length of the sorted times array, which is twice the number of cues.
     */
    public override fun size2(): Int {
        return (this.third as LongArray).size
    }

    /**
     * Returns null for every kind.
     */
    public override fun getOrNull(): Any? {
        return null
    }

    /**
     * Forwards the seek map to the wrapped output in first.
     */
    public override fun setOutput(seekMap: SeekMap) {
        (this.first as ExtractorOutput).setOutput(seekMap)
    }

    /**
     * Rebuilds the pointer-to-node map from scratch and walks the hit nodes in order, descending
     * one tree level per attached node. Unattached nodes are skipped without descending, and each
     * attached node gets a detach listener tied to this instance.
     */
    public fun updateSubscriptions(pointerId: Long, pointerInputNodes: List<*>, prune: Boolean) {
        val root = this.second as NodeParent
        val nodesByPointer = this.third as MutableLongObjectMap<Any?>
        nodesByPointer.clear()
        val size = pointerInputNodes.size
        var parent: NodeParent = root
        var merging = true
        for (i in 0 until size) {
            val modifierNode = pointerInputNodes.get(i) as ModifierNode
            if (!modifierNode.isAttached) {
                continue
            }
            modifierNode.detachedListener = NodeDetachListener(3, this, modifierNode)

            // Reuse a matching child while the path still matches the existing tree
            var node: PointerNode? = null
            // While every level so far has matched, a child with the same modifier node is reused.
            // The first level with no match switches merging off for good. For example, with an
            // existing tree root→A→B and hits [A, C], A is reused and C is created under A.
            if (merging) {
                val children = parent.children
                val content = children.content
                val childCount = children.size
                var index = 0
                while (index < childCount) {
                    val candidate = content[index] as PointerNode
                    if (candidate.modifierNode == modifierNode) {
                        node = candidate
                        break
                    }
                    index++
                }
                if (node != null) {
                    node.isIn = true
                    node.pointerIds.add(pointerId)
                    var hitNodes = nodesByPointer.get(pointerId)
                    if (hitNodes == null) {
                        hitNodes = MutableObjectList<Any?>()
                        nodesByPointer.set(pointerId, hitNodes)
                    }
                    (hitNodes as MutableObjectList<Any?>).add(node)
                } else {
                    merging = false
                }
            }

            // A node created here is recorded under the pointer id and added under the current
            // parent, so the rest of the path grows as a fresh branch.
            if (node == null) {
                node = PointerNode(modifierNode)
                node.pointerIds.add(pointerId)
                var hitNodes = nodesByPointer.get(pointerId)
                if (hitNodes == null) {
                    hitNodes = MutableObjectList<Any?>()
                    nodesByPointer.set(pointerId, hitNodes)
                }
                (hitNodes as MutableObjectList<Any?>).add(node)
                parent.children.add(node)
            }
            parent = node
        }

        // Because the map was cleared at the start, it holds only the current pointerId at this
        // point. Pruning asks each root child to drop pointer ids that no longer match the
        // recorded hits.
        if (prune) {
            val keys: LongArray = nodesByPointer.keys
            val values = nodesByPointer.values
            val metadata: LongArray = nodesByPointer.metadata

            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                // Walk every occupied slot of the map and drop pointer ids that are no longer hit
                var i = 0
                while (true) {
                    var word = metadata[i]
                    // Each metadata word covers eight slots. A group is skipped when this test on
                    // its word finds nothing to visit, and within a group a slot is visited only
                    // when its low byte is below 128.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // This gives eight slots for every group before the last index and a
                        // possibly smaller count for the last group. The return after a short
                        // count ends the walk there.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            if ((word and 0xffL) < 128L) {
                                val slot = (i shl 3) + j
                                val key = keys[slot]
                                val hitNodes = values[slot] as MutableObjectList<Any?>
                                val children = root.children
                                val content = children.content
                                val childCount = children.size
                                for (k in 0 until childCount) {
                                    (content[k] as PointerNode).removeInvalidPointerIds(key, hitNodes)
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) return
                    i++
                }
            }
        }
    }

    /**
     * Does nothing unless the sink's level allows debug output. When a Throwable is given, a
     * newline and its full stack trace are appended to the formatted message.
     */
    public fun logDebug(s: String, t: Throwable?, vararg args: Any?) {
        if (isDebugEnabled()) {
            var message: String = formatMessage(s, *args)
            if (t != null) {
                val sb: StringBuilder = StringBuilder().append(message)
                    .append("\n")
                val sw = StringWriter()
                t.printStackTrace(PrintWriter(sw))
                message = sb.append(sw.toString()).toString()
            }
            System.currentTimeMillis()
            (this.first as LogSink).onLogMessage(LogLevel.DEBUG, this.second as String?, message)
        }
    }

    /**
     * Removes the key from the pending tasks while holding their lock, then cancels the scheduled
     * future without interrupting it.
     */
    public override fun onComplete(task: Task<Any?>) {
        val registry = this.first as PendingTaskRegistry
        val key = this.second as String?
        val future: Future<*> = this.third as ScheduledFuture<*>
        synchronized(registry.pendingTasks) {
            registry.pendingTasks.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Forwards to the wrapped output in first.
     */
    public override fun stopTracks() {
        (this.first as ExtractorOutput).stopTracks()
    }

    /**
     * If buildCache reports no hits, the method returns false without dispatching anything.
     */
    public fun handlePointerEvent(candidateEvent: InternalPointerEvent, skipLayout: Boolean): Boolean {
        val root = this.second as NodeParent
        if (root.buildCache(
                candidateEvent.changes as PointerChangeMap<*>,
                this.first as LayoutCoordinates?,
                candidateEvent,
                skipLayout
            )
        ) {
            val children = root.children
            val content = children.content
            val childCount = children.size
            var hasRelevantEvents = false
            for (index in 0 until childCount) {
                // The dispatch call comes before the || operator, so every child still receives
                // the main pass after an earlier child has returned true.
                if ((content[index] as PointerNode).dispatchMainEventPass(candidateEvent, skipLayout) ||
                    hasRelevantEvents
                ) {
                    hasRelevantEvents = true
                }
            }

            // The children are read again after the main pass, so the final pass sees the list as
            // the main pass left it.
            val finalContent = children.content
            val finalCount = children.size
            var hasChildrenReleased = false
            for (index in 0 until finalCount) {
                if ((finalContent[index] as PointerNode).dispatchFinalEventPass(candidateEvent) || hasChildrenReleased) {
                    hasChildrenReleased = true
                }
            }

            // Hits are cleaned up whatever the passes returned, so the result reports only whether
            // either pass returned true.
            root.cleanUpHits(candidateEvent)

            if (hasChildrenReleased || hasRelevantEvents) {
                return true
            }
        }
        return false
    }

    /**
     * Throws IllegalStateException when no layout coordinates are stored in first and a dispatch
     * is needed.
     */
    public fun dispatchFocus(keyEvent: KeyEvent) {
        val changes = keyEvent.changes
        val size = (changes as Collection<*>).size
        var index = 0
        while (index < size) {
            val filter = this.third as PointerInteropFilter
            // Any consumed change ends the method. If a dispatch was in progress, a cancel
            // dispatch is sent first. In every case the state becomes NotDispatching.
            if (((changes as List<*>).get(index) as PointerInputChange).isConsumed()) {
                // A consumed change cancels any dispatch in progress
                if ((this.second as FocusState) == FocusState.Dispatching) {
                    val layoutCoordinates = this.first as LayoutCoordinates?
                        ?: throw IllegalStateException("layoutCoordinates not set")
                    MotionEventDispatch.dispatch(
                        keyEvent,
                        layoutCoordinates.localToRoot(0L),
                        FilterCallback(filter, 0),
                        true
                    )
                }
                this.second = FocusState.NotDispatching
                return
            }
            index++
        }
        // With no consumed change, the event is dispatched through an InteropDispatchAction, which
        // can change the focus state read just after.
        val filter = this.third as PointerInteropFilter
        val layoutCoordinates = this.first as LayoutCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        MotionEventDispatch.dispatch(
            keyEvent,
            layoutCoordinates.localToRoot(0L),
            InteropDispatchAction(15, this, filter),
            false
        )
        // Once dispatching, all changes are consumed so other handlers skip them. Movement
        // consumption is suppressed unless the filter disallows intercepting.
        if ((this.second as FocusState) == FocusState.Dispatching) {
            val changeCount = (changes as Collection<*>).size
            for (i in 0 until changeCount) {
                ((changes as List<*>).get(i) as PointerInputChange).consume()
            }
            val internalEvent = keyEvent.internalEvent
            if (internalEvent != null) {
                internalEvent.suppressMovementConsumption = !filter.disallowIntercept
            }
        }
    }

    /**
     * t must be non-null, because the !! assertion throws on null. The stack trace is always
     * appended, and the message is never formatted because no arguments are passed.
     */
    public fun logError(s: String, t: Throwable?) {
        var message: String = formatMessage(s)
        val sw = StringWriter()
        t!!.printStackTrace(PrintWriter(sw))
        message = message + "\n" + sw.toString()
        System.currentTimeMillis()
        (this.first as LogSink).onLogMessage(LogLevel.ERROR, this.second as String?, message)
    }

    /**
     * Visits the tree pre-order: this node is reported only when snapshot is true, but every
     * descendant is reported. The child entries are copied to an array before iterating, and each
     * child is wrapped in a new kind-9 helper whose parent is this instance.
     */
    public fun traverse(visitor: TreeVisitor, snapshot: Boolean) {
        if (snapshot) {
            visitor.callback.onTree(this)
        }
        val children = (this.third as ChildNode).children.entries.toTypedArray()
        for (i in children.indices) {
            val entry = children[i] as Map.Entry<*, *>
            ConnectionHelper(entry.key as Key?, this, entry.value as ChildNode?, 9).traverse(visitor, true)
        }
    }

    /**
     * Builds the request target from the path plus "?query" when a query exists, so "/p" with
     * "a=1" gives "/p?a=1". The Host header includes ":port" only when the URI has an explicit
     * port.
     */
    public fun buildHandshakeRequest(): ByteArray {
        val uriobj = this.first as URI
        val path = uriobj.path
        val query = uriobj.query
        val resource = StringBuilder().append(path).append(if (query == null) "" else "?" + query).toString()
        val host = uriobj.host
        val hostHeader =
            if (uriobj.port != -1) StringBuilder().append(host).append(":").append(uriobj.port).toString() else host

        // The standard websocket headers come first, followed by any extra headers not already set.
        val requiredHeaders = LinkedHashMap<String, String?>()
        // The header map is insertion-ordered, so the required headers go out first in this order
        // and the protocol version is always 13. A user header is added only when its exact key is
        // not already present, so it cannot replace a required header.
        requiredHeaders["Host"] = hostHeader
        requiredHeaders["Upgrade"] = "websocket"
        requiredHeaders["Connection"] = "Upgrade"
        requiredHeaders["Sec-WebSocket-Version"] = "13"
        requiredHeaders["Sec-WebSocket-Key"] = this.second as String?
        val userHeaders = this.third as HashMap<String, String?>
        for (userHeader in userHeaders.keys) {
            if (!requiredHeaders.containsKey(userHeader)) {
                requiredHeaders.put(userHeader, userHeaders.get(userHeader))
            }
        }

        val handshake = StringBuilder().append("GET " + resource + " HTTP/1.1\r\n")
        var result = ""
        for (currentHeader in requiredHeaders.keys) {
            result = StringBuilder().append(result).append(currentHeader).append(": ")
                .append(requiredHeaders.get(currentHeader)).append("\r\n").toString()
        }

        // The headers follow the request line, and a blank line ends the head. The text is encoded
        // with the platform default charset and returned as a separate copy of those bytes.
        val bytes: ByteArray = (handshake.append(result).toString() + "\r\n").toByteArray(Charset.defaultCharset())
        val asciiHandshake = ByteArray(bytes.size)
        System.arraycopy(bytes, 0, asciiHandshake, 0, bytes.size)
        return asciiHandshake
    }

    /**
     * Builds this node's full path, including its own name, by recursing up through the parents. A
     * node with a parent must have a name, which the hard assert checks. A root with a name gives
     * a one-key path, and a root without a name gives EMPTY.
     */
    public fun getParentPath(): DataFlow {
        val name: Key? = this.first as Key?
        val parent: ConnectionHelper? = this.second as ConnectionHelper?
        if (parent != null) {
            Utilities.hardAssert(name != null)
            return parent.getParentPath().child(name)
        }
        if (name != null) {
            return DataFlow(name)
        }
        return DataFlow.EMPTY
    }

    /**
     * Returns the cached binding, creating it from the fragment's view while the view lifecycle is alive.
     */
    public fun getBinding(
        thisRef: Fragment,
        property: KProperty<*>
    ): ViewBinding {
        val binding = this.first as ViewBinding?
        if (binding != null) {
            // Once cached, the binding is returned without checking the lifecycle again, and
            // nothing here clears it.
            return binding
        }
        val viewLifecycleOwner = thisRef.viewLifecycleOwner
        val lifecycle = viewLifecycleOwner.lifecycle
        // Casts the view lifecycle to LifecycleRegistry and refuses to build a binding unless its
        // state is at least INITIALIZED.
        if (!(lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        // requireView throws if the fragment has no view, and the factory's result must be a
        // ViewBinding.
        val view = thisRef.requireView()
        val fragmentBinding = (this.third as (View) -> Any?).invoke(view) as ViewBinding
        this.first = fragmentBinding
        return fragmentBinding
    }

    /**
     * Only track type 3 is wrapped, and every other type goes straight to the inner output without
     * caching.
     */
    override fun getOutputForTrack(trackIndex: Int, trackType: Int): TrackOutput {
        val extractorOutput = this.first as ExtractorOutput
        if (trackType != 3) {
            return extractorOutput.getOutputForTrack(trackIndex, trackType)
        }
        val outputs = this.third as SparseArray<Any?>
        // Reusing the wrapper for a track index keeps repeated requests on the same output, and
        // the first request creates and stores it.
        val previousOutput = outputs.get(trackIndex) as OutputConsumerAdapterV30?
        if (previousOutput != null) {
            return previousOutput
        }
        val output = OutputConsumerAdapterV30(
            extractorOutput.getOutputForTrack(trackIndex, trackType),
            this.second as SubtitleParserFactory
        )
        outputs.put(trackIndex, output)
        return output
    }

    /**
     * Picks a message by exception type, and a DatabaseException gets an empty message. The error
     * is logged through the logger in second, then posted to the main looper of the context held
     * by the helper in third.
     */
    public fun reportUncaughtError(e: Throwable) {
        val message = when (e) {
            is OutOfMemoryError ->
                "Firebase Database encountered an OutOfMemoryError. You may need to reduce the amount of data you are syncing to the client (e.g. by using queries or syncing a deeper path). See https://firebase.google.com/docs/database/ios/structure-data#best_practices_for_data_structure and https://firebase.google.com/docs/database/android/retrieve-data#filtering_data"
            is NoClassDefFoundError ->
                "A symbol that the Firebase Database SDK depends on failed to load. This usually indicates that your project includes an incompatible version of another Firebase dependency. If updating your dependencies to the latest version does not resolve this issue, please file a report at https://github.com/firebase/firebase-android-sdk"
            is DatabaseException -> ""
            else ->
                "Uncaught exception in Firebase Database runloop (21.0.0). If you are not already on the latest version of the Firebase SDKs, try updating your dependencies. Should this problem persist, please file a report at https://github.com/firebase/firebase-android-sdk"
        }
        (this.second as ConnectionHelper).logError(message, e)

        val handler = Handler(((this.third as ConnectionHelper).first as Context).mainLooper)
        // The executor in first is shut down only after the error has been logged and the report
        // posted, so nothing else runs on it afterwards.
        handler.post(MainThreadReporter(4, message, e))

        (this.first as RunLoopExecutor).shutdownNow()
    }

    /**
     * Enabled when the sink's level is DEBUG or any level declared before it in LogLevel.
     */
    public fun isDebugEnabled(): Boolean {
        return ((this.first as LogSink).level as LogLevel).ordinal <= LogLevel.DEBUG.ordinal
    }

    /**
     * Each call pulls fresh values from both sources and builds a new ListenableDeferredVideo;
     * nothing is cached here.
     */
    public override fun provide(): Any? {
        val source = (this.first as InstanceSource<*>).provide()
        val cache = (this.second as InstanceSource<*>).provide() as DeferredCache
        val context = ((this.third as ContextModule).holder as ContextHolder).context as Context
        return ListenableDeferredVideo(source as DeferredSource, cache, context)
    }
}

// The ChallengeLeaderboardFragment branch (kind 27) of ConnectionHelper.injectFields, another version's leaderboard screen
// that exists nowhere in the tree; the live kind 27 (PresenterFactory 5) injects QuickActionsTip. Moved verbatim.
private class ConnectionHelperUncalledKind27(val first: Any?, val second: Any?, val third: Any?) {
    /**
     * The when always takes the 27 branch. The object being injected is obj, but the challenge
     * arguments are read from the fragment stored in first.
     */
    fun injectFields(obj: Any?) {
        when (27) {
            27 -> {
                val target = obj as ChallengeLeaderboardFragment
                target.androidInjector = (this.third as CombinedFactory).androidInjector()
                val appComponent = this.second as AppComponent
                target.analytics = appComponent.analytics()
                val ioDispatcher = appComponent.ioDispatcherProvider.get() as Dispatcher
                val challengeRepository = appComponent.challengeRepositoryProvider.get() as ChallengeRepository
                val leaderboardRepository = appComponent.leaderboardRepositoryProvider.get() as LeaderboardRepository
                val userRepository = appComponent.userRepositoryProvider.get() as UserRepository
                val profileRepository = appComponent.profileRepositoryProvider.get() as ProfileRepository
                val resourceProvider = appComponent.resourceProvider.get() as ResourceProvider
                val fragment = this.first as ChallengeLeaderboardFragment
                // The !! assertion throws when the challenge_id argument is missing, and the id is
                // validated before the view model is built.
                val challengeId = FragmentArguments.require(fragment).getString("challenge_id")!!
                ChallengeIds.validate(challengeId)
                val isObnoRix = FragmentArguments.require(fragment).getBoolean("is_after_gameplay")
                target.viewModel = ChallengeViewModel(
                    ioDispatcher,
                    challengeRepository,
                    leaderboardRepository,
                    userRepository,
                    profileRepository,
                    resourceProvider,
                    challengeId,
                    isObnoRix
                )
                target.navigator = appComponent.navigatorProvider.get() as Navigator
            }
        }
    }
}

// Another version's constructors of ConnectionHelper (kinds 28, 26, 29 over di.AppComponent, which exists nowhere; the live
// factories build kind 26 from (AppMembersInjector, ActivityMembersInjector, AddToPlaylistFragment)), their injectFields
// branches (LocaleEffect, the ProviderFactory form of VideoSearchScreen, SearchViewModelFactoryHolder) and the kind-9
// toString of the database tree (only runnable/DispatchTaskUncalled builds kind 9). Moved verbatim.
private class ConnectionHelperUncalledOtherVersion {
    /**
     * kind chooses the injectFields branch, and the three slots hold the component pieces each
     * constructor stored.
     */
    var kind: Int = 0
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Kind 28 builds a search repository from the search API, history and settings providers and
     * wraps it as a provider. It combines that with scoped history/search use cases into a
     * view-model provider. The resulting ProviderFactory is stored in third.
     */
    public constructor(component: AppComponent, activityComponent: NavigationActivityComponent) {
        this.kind = 28
        this.first = activityComponent
        val searchApi = component.searchApiProvider
        val searchApiFactory = SwitchingFactory(searchApi, 17)
        val historyModule = SearchHistoryModule()
        val historyFactory = ProviderFactory(historyModule, 1)
        val apiClient = component.apiClient
        val settings = component.settingsProvider
        val repositoryFactory = SearchRepositoryFactory(searchApiFactory, apiClient, historyFactory, settings)
        this.second = FactoryHolder.of(SearchRepositoryProvider(repositoryFactory))
        val history = component.searchHistoryProvider
        val historyFactory11 = SwitchingFactory(history, 11)
        val searchApi16 = component.searchApiProvider
        val searchApiFactory16 = SwitchingFactory(searchApi16, 16)
        val historyFactory12 = SwitchingFactory(history, 12)
        val historyFactory7 = SwitchingFactory(history, 7)
        val settings2 = component.settingsProvider
        val useCases = ScopedProvider.of(
            CombinedFactory(historyFactory11, searchApiFactory16, historyFactory12, historyFactory7, settings2, 4)
        )
        val repository = this.second as FactoryHolder<*>
        val viewModelProvider = SearchViewModelProvider(repository, useCases, 1)
        this.third = ProviderFactory(viewModelProvider, 11)
    }

    /**
     * Kind 26 wraps the dialog's argument factory with DoubleCheck.provider, so every get()
     * returns the same instance once it has been created.
     */
    public constructor(component: AppComponent, screenComponent: ScreenComponent, dialog: LocaleEffect) {
        this.kind = 26
        this.first = component
        this.second = screenComponent
        val dialogFactory = FactoryHolder.of(dialog)
        this.third = DoubleCheck.provider(FragmentArgumentFactory(dialogFactory, 3))
    }

    /**
     * Kind 29 builds the same repository and scoped use cases as kind 28, then chains a use-case
     * factory, an interactor and a view-model creator. The resulting factory is stored in third.
     */
    public constructor(component: AppComponent, searchComponent: SearchComponent) {
        this.kind = 29
        this.first = searchComponent
        val searchApi = component.searchApiProvider
        val searchApiFactory = SwitchingFactory(searchApi, 17)
        val historyModule = SearchHistoryModule()
        val historyFactory = ProviderFactory(historyModule, 1)
        val apiClient = component.apiClient
        val settings = component.settingsProvider
        val repositoryFactory = SearchRepositoryFactory(searchApiFactory, apiClient, historyFactory, settings)
        this.second = FactoryHolder.of(SearchRepositoryProvider(repositoryFactory))
        val history = component.searchHistoryProvider
        val historyFactory11 = SwitchingFactory(history, 11)
        val searchApi16 = component.searchApiProvider
        val searchApiFactory16 = SwitchingFactory(searchApi16, 16)
        val historyFactory12 = SwitchingFactory(history, 12)
        val historyFactory7 = SwitchingFactory(history, 7)
        val settings2 = component.settingsProvider
        val useCases = ScopedProvider.of(
            CombinedFactory(historyFactory11, searchApiFactory16, historyFactory12, historyFactory7, settings2, 4)
        )
        val repository = this.second as FactoryHolder<*>
        val analyticsModule = component.analyticsModule
        val settings3 = component.settingsProvider
        val useCaseFactory = SearchUseCaseFactory(13, repository, useCases, analyticsModule, settings3)
        val interactor = FactoryHolder.of(SearchInteractor(useCaseFactory))
        val viewModelCreator = SearchViewModelCreator(interactor)
        this.third = FactoryHolder.of(SearchViewModelFactory(viewModelCreator))
    }

    /**
     * Kind 26 injects a LocaleEffect with a presenter built from the provided Video and three
     * dispatchers. Kind 28 injects a VideoSearchScreen. Every other kind is cast to
     * SearchViewModelFactoryHolder.
     */
    fun injectFields(obj: Any?) {
        when (this.kind) {
            26 -> {
                val target = obj as LocaleEffect
                target.androidInjector = (this.second as ScreenComponent).androidInjector()
                val video = (this.third as Provider<*>).get() as Video
                val appComponent = this.first as AppComponent
                val playlistRepository = appComponent.playlistRepositoryProvider.get() as PlaylistRepository
                val ioDispatcher = appComponent.ioDispatcherProvider.get() as Dispatcher
                val mainDispatcher = appComponent.mainDispatcherProvider.get() as Dispatcher
                val defaultDispatcher = appComponent.defaultDispatcherProvider.get() as Dispatcher
                target.presenter =
                    AddToPlaylistPresenter(video, playlistRepository, ioDispatcher, mainDispatcher, defaultDispatcher)
                target.analytics = appComponent.analytics()
                target.settings = appComponent.settingsProvider.get() as Settings
            }
            28 -> {
                val target = obj as VideoSearchScreen
                target.androidInjector = (this.first as NavigationActivityComponent).androidInjector()
                target.viewModelFactory = this.third as ProviderFactory
            }

            else -> {
                val target = obj as SearchViewModelFactoryHolder
                target.androidInjector = (this.first as SearchComponent).androidInjector()
                target.viewModelFactory = (this.third as FactoryHolder<*>).instance as SearchViewModelFactory
            }
        }
    }

    /**
     * Kind 9 prints the node's name, or "<anon>" when it has none, followed by the child tree
     * indented with a tab. Every other kind falls back to the default toString.
     */
    override fun toString(): String {
        when (this.kind) {
            9 -> {
                val name = this.first as Key?
                return "" + (if (name == null) "<anon>" else name.name) + "\n" + (this.third as ChildNode).toString("\t")
            }
            else -> return super.toString()
        }
    }
}

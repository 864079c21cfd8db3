package app.dispatch5

import adapters.StreamAdapter

import animation.AnimationStates
import animation.AnimationsByIndex
import animation.ArcSegment
import animation.FloatAnimationSpec
import animation.FloatDecaySpec

import ascii.AsciiText

import audio.AudioRenderer
import audio.DispatchTask

import bindings.BoundFunction

import bridge.CallBridge
import bridge.ResponseCallback
import bridge.ResponseConverter

import calls.Action
import app.callbacks.TernaryCall
import app.callbacks.UnaryCall
import app.callbacks.VarargsCall

import collect.CollectUtils

import collection.LongSparseMap

import components.Component

import contentinfo.ContentInfoWrapper

import core.ChangeAccumulator
import core.Path
import core.SyncPoint
import core.SyncTree

import cursors.CursorColumns

import database.DbQueries

import effects.ValueEffect

import events.Change
import events.EventType
import events.QueryView

import filter.ChildSource
import filter.NodeFilter

import foundation.FlingCalculator
import foundation.FlingSettings

import functions.Combiner
import functions.Transformer

import futures.FutureResults

import gestures.ScrollScope

import input.PointerInputEvent

import layout.PositionCalculator

import logging.MediaLog

import notifications.NotificationTokenDao

import platform.GamingAction
import platform.ServerProtocol
import platform.UriBuilder

import com.qualarel.zumba.utils.FileHelper
import player.PlayerSetup

import pointer.PointerInputChange
import pointer.PointerInputData
import pointer.PointerInputEventData

import queries.SqlQuery

import relations.RelationFetcher

import resume.ResumeInfo

import schedulers.LoopScheduler
import schedulers.LoopWorker
import schedulers.WorkerPool

import sdk.SdkSettings

import shared.MultiHolder

import snapping.AnimationResult
import snapping.ApproachAnimation
import snapping.ApproachContinuation
import snapping.DecayAnimations
import snapping.StepHandler

import snapshot.ChildKey
import snapshot.Index
import snapshot.IndexedNode
import snapshot.Node
import snapshot.PriorityIndex

import splitting.SplitIterable

import sql.Placeholders

import strings.StringBuilders

import taps.ValueTap

import transport.CallState

import units.Density
import units.TextUnitTypes
import units.TextUnits

import utilities.Checks
import utilities.TreeVisitor

import viewmodels.VideoViewModel

import work.WorkData

import android.content.ClipData
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.ContentInfo

import androidx.work.impl.WorkDatabase_Impl

import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.meldetor.shared.api.model.ToggleVideoType
import com.meldetor.shared.api.model.Video

import java.io.File
import java.io.IOException
import java.net.ProtocolException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody

import okio.Source
import okio.buffer
import okio.sink

import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * Each constructor fixes `kind` and stores its dependency in `target`; the overridden methods
 * switch on `kind` to decide how to cast and use `target`. A method called on an instance built
 * for another kind fails with a ClassCastException.
 */
class MultiAdapter : AnimationsByIndex, Transformer, TreeVisitor, VarargsCall, ApproachAnimation
    , Component, NodeFilter, UnaryCall, ContentInfoWrapper {
    val kind: Int
    var target:Any?

    constructor(kind: Int, flag: Boolean) : super() {
        this.kind = kind
        target = null
    }

    constructor(function: ValueEffect) : super() {
        this.kind = 9
        target = function;
    }

    constructor(function: ValueTap) : super() {
        this.kind = 12
        target = function;
    }

    constructor(target:Any?, kind:Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(notificationTokenDao: NotificationTokenDao) : super() {
        this.kind = 5
        target = notificationTokenDao;
    }

    constructor(helper: FileHelper) : super() {
        this.kind = 7
        target = helper;
    }

    // A null bundle becomes an empty Bundle. Known gaming dialog actions get a URI on the fixed
    // authority with no API version. Any other action goes to the server dialog authority, with
    // the path prefixed by the Graph API version.
    constructor(bundle: Bundle?, dialogAction: String) : super() {
        this.kind = 14
        val extras = bundle ?: Bundle()
        val actions = GamingAction.values()
        val rawValues = ArrayList<String?>(actions.size)
        for (action in actions) {
            rawValues.add(action.getRawValue())
        }
        // This is a plain membership test against the raw values of every GamingAction, so an
        // unknown or null raw value simply falls to the else branch.
        target = if (rawValues.contains(dialogAction)) {
            UriBuilder.buildUri(
                String.format(
                    "%s",
                    *arrayOf<Any?>("fb.gg"),
                ),
                "/dialog/$dialogAction",
                extras,
            )
        } else {
            UriBuilder.buildUri(
                    ServerProtocol.getDialogAuthority(),
                    "${SdkSettings.getGraphApiVersion()}/dialog/$dialogAction",
                    extras,
                )
        }
    }

    // Kind 22 gets the pointer map that buildTimeline reads and updates between events. Any kind
    // other than 17 or 22 gets a Handler bound to the main looper.
    constructor(kind: Int) : super() {
        this.kind = kind
        when (kind) {
            17 -> target = ConcurrentHashMap<Any, Any>()
            22 -> target = LongSparseMap<PointerInputData>(null)
            else -> target = Handler(Looper.getMainLooper())
        }
    }

    constructor(density: Density) : super() {
        this.kind = 1
        target = FlingCalculator(FlingSettings.friction, density)
    }

    // Builds one row of arc segments per interval between consecutive times. For example, 4 times
    // give 3 rows. Row v spans times[v]..times[v+1] and pairs values[v] with values[v+1]. So modes
    // needs at least times.size - 1 entries and values at least times.size.
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) : super() {
        this.kind = 3
        val segmentCount = times.size - 1
        val nb = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        // `last` starts at 1, so the first mode-3 segment starts in direction 2. Any mode outside
        // 0..5 keeps the previous segment's curve.
        var last = 1
        var curve = 1
        var v = 0
        while (v < segmentCount) {
            // Modes 1 and 2 set the arc start direction, mode 3 flips the previous one.
            when (modes[v]) {
                0 -> curve = 3
                1 -> {
                    last = 1
                    curve = last
                }
                2 -> {
                    last = 2
                    curve = last
                }
                3 -> {
                    last = if (last != 1) 1 else 2
                    curve = last
                }
                4 -> curve = 4
                5 -> curve = 5
            }
            val e = values[v]
            val next = values[v + 1]
            val dy = times[v]
            val m = times[v + 1]
            // Rounds the pair count up for an odd-length value array. For example, 4 values give 2
            // segments and 5 values give 3.
            val pairCount = e.size / 2 + e.size % 2
            val n = arrayOfNulls<ArcSegment>(pairCount)
            var z = 0
            while (z < pairCount) {
                n[z] = ArcSegment(curve, dy, m, e[2 * z], e[2 * z + 1], next[2 * z], next[2 * z + 1])
                ++z
            }
            nb[v] = n
            v++
        }
        target = nb
    }

    constructor(request: UrlRequest, callState: CallState)  : super(){
        this.kind = 25
        target = callState;
    }

    constructor(info: ContentInfo) : super() {
        this.kind = 29
        target = info;
    }

    override fun filtersNodes(): Boolean {
        return false
    }

    override fun getIndexedFilter(): MultiAdapter {
        return this
    }

    // Kind 11 stops listening for a sync point's queries. On a non-empty path that has a complete
    // view, only that view's query is stopped; otherwise every query view is untracked and
    // stopped. Other kinds return p1 unchanged when o is true, and otherwise delegate to the
    // wrapped visitor with a null value.
    override fun visit(path: Path, o: Any?, p1: Any?) : Any?{
        when(kind){
            11 -> {
                val revertSet = (o as SyncPoint)
                val nodeProto = p1 as Void?
                val empty = path.isEmpty()
                val syncTree = this.target as SyncTree
                if (!empty && revertSet.hasCompleteView()) {
                    val messageKey = revertSet.getCompleteView().querySpec
                    val listenProvider = syncTree.listenProvider
                    val listenQuery = SyncTree.listenQueryFor(messageKey)
                    syncTree.untrackQuery(messageKey)
                    listenProvider.stopListening(listenQuery)
                }
                else {
                    for(queryView in revertSet.getQueryViews() as ArrayList<QueryView>) {
                        val messageKey = queryView.querySpec
                        val listenProvider = syncTree.listenProvider
                        val listenQuery = SyncTree.listenQueryFor(messageKey)
                        syncTree.untrackQuery(messageKey)
                        listenProvider.stopListening(listenQuery)
                    }
                }
                return null
            }
            else -> return if ( o as Boolean )  p1 else (this.target as TreeVisitor).visit(path, null, p1)
        }
    }

    // Kind 26 is an isInstance check on the stored class. Otherwise the action goes round-robin to
    // the pool's workers: with coreCount 3 and counter 7, worker 1 is used and the counter moves
    // to 8. A pool with no workers hands the action to the shutdown worker.
    override fun call(p1: Any?) : Any?{
        when(kind){
            26 -> {
                return (this.target as Class<*>).isInstance(p1)
            }
            else -> {
                val action = p1 as Action
                val pool = (this.target as LoopScheduler).pool.get() as WorkerPool
                val l = pool.coreCount
                val worker: LoopWorker
                if (l == 0) {
                    worker = LoopScheduler.SHUTDOWN_WORKER
                } else {
                    val t = pool.counter++
                    worker = pool.workers[(t % l).toInt()]
                }
                return worker.scheduleActual(action, -1L, TimeUnit.NANOSECONDS)
            }
        }
    }

    override fun getClip(): ClipData? {
        return (target as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    // Kinds 9 and 12 run their side effect and return the input unchanged, so they can sit in a
    // chain without altering the value.
    override fun apply(p1: Any?): Any? {
        when (kind) {
            9 -> {
                (target as ValueEffect).invoke(p1)
                return p1
            }
            12 -> {
                (target as ValueTap).invoke(p1)
                return p1
            }
            20 -> {
                val array2 = p1 as Array<*>
                if (array2.size != 3) throw IllegalArgumentException("Array of size 3 expected but got ${array2.size}")
                val t1 = array2[0]
                val t2 = array2[1]
                val t3 = array2[2]
                val fun3 = this.target as Combiner
                return fun3.combine(t1, t2, t3)
            }
            else -> {
                // The default kind requires exactly six elements, none of them null, in the order
                // used by the PlayerSetup constructor. A null element throws before any cast.
                val array = p1 as Array<*>
                if (array.size != 6) throw IllegalArgumentException("Array of size 6 expected but got ${array.size}")
                val t1 = array[0]!!
                val t2 = array[1]!!
                val t3 = array[2]!!
                val t4 = array[3]!!
                val t5 = array[4]!!
                val t6 = array[5]!!
                val boundFunction = (this.target as BoundFunction)
                val receiver1 = boundFunction.receiver as VideoViewModel
                val toggleAbstractVideoType = t1 as ToggleVideoType
                val videoAnalyticsExtras = t2 as VideoPlayerInitData
                val resumeModel = t3 as ResumeInfo
                val video = t4 as Video
                val videoPlayerQueue = t5 as VideoPlayerQueue
                val tsMs = t6 as Long
                return (PlayerSetup(toggleAbstractVideoType, videoAnalyticsExtras, resumeModel, video, videoPlayerQueue, tsMs))

            }
        }
    }

    // The decay starts at 0 with the fling velocity. The target is |offset| signed like the
    // velocity, so an offset of -40 with positive velocity decays toward +40. A suspended
    // animation returns COROUTINE_SUSPENDED so the caller resumes through the continuation.
    override fun approach(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onStep: StepHandler,
        continuation: ApproachContinuation
    ): Any? {
        val animationState = AnimationStates.create(0.0f, velocity, 28)
        val abs = Math.abs(offset)
        val result = DecayAnimations.animateDecay(
            scope,
            Math.signum(velocity) * abs,
            offset,
            animationState,
            target as FloatDecaySpec,
            onStep,
            continuation
        )
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    override fun get(index: Int): FloatAnimationSpec? {
        return this.target as FloatAnimationSpec?
    }

    override fun getIndex(): Index {
        return this.target as Index
    }

    // An empty node is returned as is, since there is nothing to attach a priority to.
    override fun updatePriority(indexedNode: IndexedNode, newPriority: Node): IndexedNode {
        if (indexedNode.node.isEmpty()) {
            return indexedNode
        }
        return IndexedNode(indexedNode.node.updatePriority(newPriority), indexedNode.index, indexedNode.indexed)
    }

    // Returns the same node when the child is unchanged at prevKey and its emptiness is unchanged.
    // Otherwise it records at most one removed, added or changed event, indexed by priority,
    // before applying the update.
    override fun updateChild(
        indexedNode: IndexedNode,
        child: ChildKey,
        newChildNode: Node,
        prevKey: Path,
        source: ChildSource?,
        optChangeAccumualtor: ChangeAccumulator?
    ): IndexedNode {
        val yu = this.target as Index
        Checks.hardAssert("The index must match the filter", indexedNode.index == yu)
        val un = indexedNode.node
        val child1 = un.getImmediateChild(child)
        return if (!child1.getChild(prevKey).equals(newChildNode.getChild(prevKey)) || child1.isEmpty() != newChildNode.isEmpty()) {
            if (optChangeAccumualtor != null) {
                if (newChildNode.isEmpty()) {
                    if (un.hasChild(
                            child
                        )
                    ) {
                        val oldLeafNode = IndexedNode(
                            child1,
                            PriorityIndex.INSTANCE
                        )
                        optChangeAccumualtor.trackChildChange(
                            Change(
                                EventType.CHILD_REMOVED,
                                oldLeafNode,
                                child,
                                null
                            )
                        )
                    } else {
                        // Removing a child that isn't there is only valid when the current node is
                        // a leaf; anything else is treated as a broken invariant.
                        Checks.hardAssert(
                            "A child remove without an old child only makes sense on a leaf node",
                            un.isLeafNode()
                        )
                    }
                } else if (child1.isEmpty()) {
                    val newLeafNode = IndexedNode(
                        newChildNode,
                        PriorityIndex.INSTANCE
                    )
                    optChangeAccumualtor.trackChildChange(
                        Change(
                            EventType.CHILD_ADDED,
                            newLeafNode,
                            child,
                            null
                        )
                    )
                } else {
                    val newLeafNodeCopy = IndexedNode(
                        newChildNode,
                        PriorityIndex.INSTANCE
                    )
                    val oldLeafNode = IndexedNode(
                        child1,
                        PriorityIndex.INSTANCE
                    )
                    optChangeAccumualtor.trackChildChange(
                        Change(
                            EventType.CHILD_CHANGED,
                            newLeafNodeCopy,
                            child,
                            oldLeafNode
                        )
                    )
                }
            }
            // A leaf cannot lose a child, so deleting one from a leaf keeps the node as it was.
            if (un.isLeafNode() && newChildNode.isEmpty()) {
                indexedNode
            } else {
                indexedNode.updateChild(child, newChildNode)
            }
        } else {
            indexedNode
        }
    }

    override fun getWrapped(): ContentInfo? {
        return this.target as ContentInfo?
    }

    // Requires the new snapshot to use this filter's index. Removed children are reported first,
    // then changed and added ones; a leaf new snapshot reports only removals. The result is always
    // newSnap, whether or not changes are tracked.
    override fun updateFullNode(oldSnap: IndexedNode, newSnap: IndexedNode, optChangeAccumulator: ChangeAccumulator?): IndexedNode {
        val yu = this.target as Index
        Checks.hardAssert("Can't use IndexedNode that doesn't have filter's index", newSnap.index == yu)
        return if (optChangeAccumulator != null) {
            for (nx in oldSnap.node) {
                val v = nx.name
                val nl = nx.node
                if (!newSnap.node.hasChild(
                        v
                    )
                ) {
                    val childLeafNode = IndexedNode(
                        nl,
                        PriorityIndex.INSTANCE
                    )
                    optChangeAccumulator.trackChildChange(
                        Change(
                            EventType.CHILD_REMOVED,
                            childLeafNode,
                            v,
                            null
                        )
                    )
                }
            }
            if (!newSnap.node.isLeafNode()) {
                for (nl1 in newSnap.node) {
                    val v1 = nl1.name
                    val nl2 = nl1.node
                    if (oldSnap.node.hasChild(v1)) {
                        val oldChild = oldSnap.node.getImmediateChild(
                            v1
                        )
                        if (!oldChild.equals(nl2)) {
                            val childLeafNodea = IndexedNode(
                                nl2,
                                PriorityIndex.INSTANCE
                            )
                            val oldLeafNode = IndexedNode(
                                oldChild,
                                PriorityIndex.INSTANCE
                            )
                            optChangeAccumulator.trackChildChange(
                                Change(
                                    EventType.CHILD_CHANGED,
                                    childLeafNodea,
                                    v1,
                                    oldLeafNode
                                )
                            )
                        }
                    } else {
                        val childLeafNodea = IndexedNode(
                            nl2,
                            PriorityIndex.INSTANCE
                        )
                        optChangeAccumulator.trackChildChange(
                            Change(
                                EventType.CHILD_ADDED,
                                childLeafNodea,
                                v1,
                                null
                            )
                        )
                    }
                }
            }
            newSnap
        } else {
            newSnap
        }
    }

    // More than 999 keys are split into batches through RelationFetcher, which keeps the IN list
    // within SQLite's bound-parameter limit. An empty map runs no query.
    fun loadWorkProgress(map: HashMap<String, ArrayList<WorkData>>) {
        var z: Boolean
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            RelationFetcher.fetchInBatches(map, BatchCallback(this, 1));
            return;
        }
        val bgTasksSql = StringBuilders.startWith("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (")
        val size = keySet.size
        Placeholders.append(size, bgTasksSql)
        bgTasksSql.append(")")
        val statement = SqlQuery.acquire(size, bgTasksSql.toString())
        // SQLite bind parameters are 1-based, so the first work spec id binds at 1.
        var index = 1
        for (workSpecId in keySet) {
            statement.bindString(index, workSpecId)
            index++
        }
        val database = target as WorkDatabase_Impl
        val rawQuery = DbQueries.query(database, statement, false)
        try {
            val x = CursorColumns.indexOf(rawQuery, "work_spec_id")
            // If the cursor has no work_spec_id column, the loop is skipped and no progress is
            // added.
            if (x == -1) {
                z = false;
            } else {
                z = true;
            }
            while(z) {
                if (!rawQuery.moveToNext()) {
                    return
                }
                // Rows whose id isn't a key in the map are ignored. Column 0 is the `progress`
                // blob selected first.
                val list = map[rawQuery.getString(x)]
                if (list != null) {
                    list.add(WorkData.fromByteArray(rawQuery.getBlob(0)))
                }
            }
            return
        }finally{
            rawQuery.close()
        }

    }

    // Same batching, binding and cursor rules as loadWorkProgress, collecting the `tag` column
    // (column 0) instead of progress.
    fun loadWorkTags(map: HashMap<String, ArrayList<String>>) {
        var z: Boolean
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            RelationFetcher.fetchInBatches(map, BatchCallback(this, 0));
            return;
        }
        val bgTasksSql = StringBuilders.startWith("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (")
        val size = keySet.size
        Placeholders.append(size, bgTasksSql)
        bgTasksSql.append(")")
        val statement = SqlQuery.acquire(size, bgTasksSql.toString())
        var index = 1
        for (workSpecId in keySet) {
            statement.bindString(index, workSpecId)
            index++
        }
        val database = target as WorkDatabase_Impl
        val rawQuery = DbQueries.query(database, statement, false)
        try {
            val x = CursorColumns.indexOf(rawQuery, "work_spec_id")
            if (x == -1) {
                 z = false;
            } else {
                z = true;
            }
            while(z) {
                if (!rawQuery.moveToNext()) {
                    return
                }
                val list = map[rawQuery.getString(x)]
                if (list != null) {
                    list.add(rawQuery.getString(0))
                }
            }
            return
        }finally{
            rawQuery.close()
        }

    }

    fun writeByte2(b : Byte){
        (this.target as Parcel).writeByte(b)
    }

    fun writeFloat2(f : Float){
        (this.target as Parcel).writeFloat(f)
    }

    // Writes the unit type as 0, 1 or 2, followed by the value unless the unit is unspecified.
    fun writeCompressedFloat(value: Long){
        val type = TextUnits.rawType(value)
        val unspecified = TextUnitTypes.isSame(type, 0x0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitTypes.isSame(type, 1L shl 32)) {
                code = 1
            } else if (TextUnitTypes.isSame(type, 1L shl 33)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        if(!TextUnitTypes.isSame(
                TextUnits.rawType(value), 0x0L))
            writeFloat2(TextUnits.value(value))
    }

    // Blocks until the response headers and body source are ready. A failure of either future is
    // rethrown as IOException.
    @Throws(IOException::class)
    fun buildResponse(): Response {
        val callState = target as CallState
        val route = (callState.bridge as CallBridge).responseConverter
        val response = Response.Builder()
        val callback = callState.callback as ResponseCallback
        val future = callback.responseInfoFuture
        val executor = ResponseConverter.SUPPORTED_ENCODINGS
        val urlResponseInfo: UrlResponseInfo
        val info: Any?
        try {
            info = FutureResults.getUninterruptibly(future)
        } catch (e: ExecutionException) {
            throw IOException(e)
        }
        urlResponseInfo = info as UrlResponseInfo
        val headerListA: List<String>? = urlResponseInfo.allHeaders["Content-Type"]
        // When Content-Type is repeated, the last value wins.
        val rawContentType = if (headerListA == null || headerListA.isEmpty()) null else CollectUtils.last(headerListA) as String?

        val headerListB = ArrayList<String>()
        var headerList: List<String>? = urlResponseInfo.allHeaders["Content-Encoding"]
        if (headerList == null) {
            headerList = Collections.emptyList()
        }
        val encodings: List<String> = headerList!!

        // Every Content-Encoding header is split into individual tokens, so "gzip, br" counts as
        // two encodings.
        for (rawEncoding in encodings) {
            val encoding = rawEncoding as String
            val tokens = SplitIterable(ResponseConverter.ENCODING_SPLITTER, encoding)
            if ((tokens as Any) is Collection<*>) {
                headerListB.addAll(tokens as Collection<String>)
            } else {
                CollectUtils.addAll(headerListB, tokens.iterator())
            }
        }
        // Content-Length is kept only when there is no encoding or some encoding lies outside
        // SUPPORTED_ENCODINGS. In the remaining case the length describes encoded bytes, which
        // differ from the body that is delivered.
        val transparentCompressionUsed = headerListB.isEmpty() || !ResponseConverter.SUPPORTED_ENCODINGS.containsAll(headerListB)
        val headerListC: List<String>? = if (transparentCompressionUsed) urlResponseInfo.allHeaders["Content-Length"] else null
        val rawContentLength: String? = if (transparentCompressionUsed && headerListC != null && !headerListC.isEmpty()) CollectUtils.last(headerListC) as String? else null

        val code = urlResponseInfo.httpStatusCode
        val inputStream = callback.bodySourceFuture
        val result: Any?
        try {
            result = FutureResults.getUninterruptibly(inputStream)
        } catch (e: ExecutionException) {
            throw IOException(e)
        }
        val task = result as Source
        val copied = callState.request as Request

        val contentType = rawContentType
        val contentLength: Long
        // A HEAD response never has a body, so its length is 0 whatever the header says. A missing
        // or non-numeric length becomes -1, meaning unknown.
        if (copied.method == "HEAD") {
            contentLength = 0
        } else {
            contentLength = rawContentLength?.toLongOrNull(10) ?: -1
        }
        val declaredContentLength = contentLength

        // 204 and 205 must not carry a body, so a positive declared length is rejected rather than
        // read.
        if ((code == 204 /* No Content */ || code == 205 /* Reset Content */) && declaredContentLength > 0) {
            throw ProtocolException(
                "HTTP $code had non-zero Content-Length: $rawContentLength",
            )
        }
        val mediaType = if (contentType != null) MediaType.Companion.b(contentType) else null
        val body = task.buffer().asResponseBody(mediaType, declaredContentLength)
        val negotiatedProtocol = urlResponseInfo.negotiatedProtocol
        return response
                .request(copied)
                .code(urlResponseInfo.httpStatusCode)
                .message(urlResponseInfo.httpStatusText)
                .protocol(
                    when {
                        negotiatedProtocol.contains("quic") -> Protocol.QUIC
                        negotiatedProtocol.contains("h3") -> Protocol.QUIC
                        negotiatedProtocol.contains("spdy") -> Protocol.HTTP_2
                        negotiatedProtocol.contains("h2") -> Protocol.HTTP_2
                        negotiatedProtocol.contains("http1.1") -> Protocol.HTTP_1_1
                        else -> Protocol.HTTP_1_0
                    },
                )
                .body(body)
                .apply {
                    for ((key, value) in urlResponseInfo.allHeadersAsList) {
                        if (!transparentCompressionUsed && (AsciiText.equalsIgnoreCase(key, "Content-Length") || AsciiText.equalsIgnoreCase(key, "Content-Encoding"))) {
                            continue // Strip content-encoding and content-length if transparent uncompression was performed.
                        }
                        addHeader(key, value)
                    }
                }
                .build()
    }

    // The name is fixed, so every call points to the same cache file and a later write replaces
    // the earlier one.
    fun tempCellFile(): File {
        val helper = this.target as FileHelper
        val cacheDir = helper.context.cacheDir
        val absolutePath = File(cacheDir, "tmp_file_cell").absolutePath
        return File(absolutePath)
    }

    // The error is always logged. It reaches listeners only when the renderer's dispatcher has a
    // handler, and then it is posted to that handler's thread.
    fun reportAudioSinkError(audioSinkError: java.lang.Exception?) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val renderer = (target as AudioRenderer)
        val eventDispatcher: EventDispatcher = renderer.eventDispatcher
        val handler: Handler? = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(eventDispatcher, audioSinkError, 1))
        }

    }

    // Pairs each pointer with its state from the previous event. A pointer seen for the first time
    // uses its current uptime and position as the previous values and counts as not previously
    // down. positionCalculator must be non-null whenever a pointer has earlier state.
    fun buildTimeline(s: PointerInputEvent, positionCalculator: PositionCalculator?): MultiHolder {
        val cnt = (s.pointers as ArrayList<PointerInputEventData>).size
        val cns = LongSparseMap<PointerInputChange>(cnt)
        for (v in s.pointers as ArrayList<PointerInputEventData>) {
            var ci = v.id
            var dur: Long
            var seekable: Long
            var dyn: Boolean
            val storage = target as LongSparseMap<PointerInputData>
            val previous = storage.get(ci)
            if (previous == null) {
                dur = v.uptime
                seekable = v.position
                dyn = false
            } else {
                seekable = positionCalculator!!.screenToLocal(previous.positionOnScreen)
                dur = previous.uptime
                dyn = previous.down
            }
            val w = v.historical
            val uid = v.scrollDelta
            val durationMillis = v.originalEventPosition

            cns.put(ci, PointerInputChange(
                v.id,
                v.uptime,
                v.position,
                v.down,
                v.pressure, dur, seekable, dyn, v.type,
                w, uid, durationMillis
            ))
                // Remember the pointer while it is down, forget it once it is released.
                ci = v.id
                val rewind = v.down
                // Storage is updated after the change is built, so this event becomes the
                // "previous" state for the next one.
                if (rewind) {
                    val position = v.uptime
                    val windowSeek = v.positionOnScreen
                    storage.put(ci, PointerInputData(position, windowSeek, rewind))
                } else {
                    storage.remove(ci)
                }
            }
            return MultiHolder(2, cns, s)
    }

    // The JPEG (quality 80) goes to the shared temp cell file, replacing any previous content. The
    // sink is closed by `use` before the copy is recycled.
    fun saveBitmapAsJpeg(bitmap: Bitmap?) {
        val bitmap = Bitmap.createBitmap(bitmap)
        val bufferedSink = tempCellFile().sink().buffer()
        bufferedSink.use {
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                80,
                StreamAdapter(it, 2)
            )
        }
        bitmap.recycle()
    }

    override fun call(vararg args: Any?): Any? {
        // Requires exactly three arguments, which are passed in order to the wrapped ternary call.
        if (args.size != 3) throw IllegalArgumentException("Func3 expecting 3 arguments.")
        val t = args[0]
        val p = args[1]
        val p2 = args[2]
        val fun3 = this.target as TernaryCall
        return fun3.apply3(t, p, p2)
    }

    override fun toString(): String {
        when (kind) {
            29 -> {
                return "ContentInfoCompat{" + target.toString() + "}"
            }
            else -> return super.toString()
        }
    }

}

/*
 * Provides one adapter type that takes many roles, chosen by kind, with target holding the object
 * that role works on. Each constructor sets the pair. The methods then cast target to what they
 * need: a SyncTree or TreeVisitor for visit, an Index for the node-filter updates, a ContentInfo
 * for the clip accessors and toString, a CallState for buildResponse, a Parcel for the write
 * helpers, a LongSparseMap for buildTimeline, and a FloatDecaySpec for approach. A method called
 * on an adapter built for another role fails at its cast. Only buildTimeline keeps state between
 * calls, in the pointer map held by target.
 */
package app.dispatch5

import animation.AnimationStates
import animation.ArcSegment
import animation.FloatAnimationSpec
import animation.FloatDecaySpec
import ascii.AsciiText
import audio.AudioRenderer
import audio.DispatchTask
import bridge.CallBridge
import bridge.ResponseCallback
import bridge.ResponseConverter
import collect.CollectUtils
import collection.LongSparseMap
import core.ChangeAccumulator
import core.Path
import core.SyncPoint
import core.SyncTree
import events.Change
import events.EventType
import events.QueryView
import filter.ChildSource
import foundation.FlingCalculator
import foundation.FlingSettings
import futures.FutureResults
import gestures.ScrollScope
import input.PointerInputEvent
import layout.PositionCalculator
import logging.MediaLog
import notifications.NotificationTokenDao
import pointer.PointerInputChange
import pointer.PointerInputData
import pointer.PointerInputEventData
import shared.MultiHolder
import snapping.AnimationResult
import snapping.ApproachContinuation
import snapping.DecayAnimations
import snapping.StepHandler
import snapshot.ChildKey
import snapshot.Index
import snapshot.IndexedNode
import snapshot.Node
import snapshot.PriorityIndex
import splitting.SplitIterable
import transport.CallState
import units.Density
import units.TextUnitTypes
import units.TextUnits
import utilities.Checks
import android.content.ClipData
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.ContentInfo
import java.io.IOException
import java.net.ProtocolException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Source
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo
import animation.AnimationsByIndex
import utilities.TreeVisitor
import snapping.ApproachAnimation
import components.Component
import filter.NodeFilter
import contentinfo.ContentInfoWrapper

// Members of MultiAdapter that no caller constructs or calls, moved verbatim.
private class MultiAdapterUncalledMembers {
    /**
     * Tag that chooses behaviour in the constructor taking an int, in visit and in toString; the
     * other constructors set it to a fixed value.
     */
    private var kind: Int = 0
    /**
     * The per-role object that every method casts to its expected type.
     */
    private var target: Any? = null

    constructor(kind: Int, flag: Boolean) : super() {
        this.kind = kind
        target = null
    }

    constructor(notificationTokenDao: NotificationTokenDao) : super() {
        this.kind = 5
        target = notificationTokenDao;
    }

    /**
     * Kind 17 gets an empty ConcurrentHashMap, and kind 22 gets the pointer map that buildTimeline
     * reads and updates. Every other kind gets a Handler on the main looper.
     */
    constructor(kind: Int) : super() {
        this.kind = kind
        when (kind) {
            17 -> target = ConcurrentHashMap<Any, Any>()
            22 -> target = LongSparseMap<PointerInputData>(null)
            else -> target = Handler(Looper.getMainLooper())
        }
    }

    /**
     * Stores a FlingCalculator built from the shared friction setting and the given density.
     */
    constructor(density: Density) : super() {
        this.kind = 1
        target = FlingCalculator(FlingSettings.friction, density)
    }

    /**
     * Builds one row of ArcSegments for each interval between consecutive times, so times of size
     * 3 give 2 rows. values needs an entry for every time, and modes one for every interval. Modes
     * 0, 4 and 5 fix the curve at 3, 4 and 5. Any other mode keeps the previous curve. For
     * example, modes [1, 3, 3] give curves 1, 2, 1.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) : super() {
        this.kind = 3
        val segmentCount = times.size - 1
        val nb = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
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
                    // Mode 3 switches the remembered direction between 1 and 2, so consecutive
                    // mode-3 intervals alternate.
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
            // Rounds up to whole coordinate pairs: 4 values give 2 segments.
            val pairCount = e.size / 2 + e.size % 2
            val n = arrayOfNulls<ArcSegment>(pairCount)
            var z = 0
            while (z < pairCount) {
                // Segment z runs from times[v] to times[v + 1], from point (e[2z], e[2z+1]) to the
                // same pair in the next row.
                n[z] = ArcSegment(curve, dy, m, e[2 * z], e[2 * z + 1], next[2 * z], next[2 * z + 1])
                ++z
            }
            nb[v] = n
            v++
        }
        target = nb
    }

    /**
     * Only the CallState is stored; buildResponse later reads the request, callback and bridge
     * from it.
     */
    constructor(request: UrlRequest, callState: CallState)  : super(){
        this.kind = 25
        target = callState;
    }

    /**
     * The wrapped ContentInfo serves the clip, flags and source getters, getWrapped and the
     * kind-29 toString.
     */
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

    /**
     * For kind 11, untracks and stops listening to queries at the visited sync point. Any other
     * kind returns p1 when o is true, and otherwise passes the path and p1 to the TreeVisitor in
     * target, with null in place of o.
     */
    override fun visit(path: Path, o: Any?, p1: Any?) : Any?{
        when(kind){
            11 -> {
                val revertSet = (o as SyncPoint)
                val nodeProto = p1 as Void?
                val empty = path.isEmpty()
                val syncTree = this.target as SyncTree
                // Below the root, a point with a complete view releases only that view's query. At
                // the root, or without one, it releases each query view. Every query is untracked
                // before its listener stops.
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

    /**
     * Each of these getters reads the field straight from the wrapped ContentInfo.
     */
    override fun getClip(): ClipData? {
        return (target as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Starts a decay animation at 0 with the given velocity, aiming at the size of offset carried
     * with the sign of velocity. For example, offset -120 with velocity 300 aims at 120.
     */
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
        // A suspended decay call returns the suspension marker unchanged, so the caller's
        // coroutine resumes later.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    /**
     * The index is ignored, so every index gets the same spec.
     */
    override fun get(index: Int): FloatAnimationSpec? {
        return this.target as FloatAnimationSpec?
    }

    override fun getIndex(): Index {
        return this.target as Index
    }

    /**
     * An empty node has no priority to change and is returned as is.
     */
    override fun updatePriority(indexedNode: IndexedNode, newPriority: Node): IndexedNode {
        if (indexedNode.node.isEmpty()) {
            return indexedNode
        }
        return IndexedNode(indexedNode.node.updatePriority(newPriority), indexedNode.index, indexedNode.indexed)
    }

    /**
     * Reports at most one child event to the accumulator, then returns the node with the child
     * replaced.
     */
    override fun updateChild(
        indexedNode: IndexedNode,
        child: ChildKey,
        newChildNode: Node,
        prevKey: Path,
        source: ChildSource?,
        optChangeAccumualtor: ChangeAccumulator?
    ): IndexedNode {
        val yu = this.target as Index
        // The node must be indexed by this filter's Index; a mismatch fails the assertion.
        Checks.hardAssert("The index must match the filter", indexedNode.index == yu)
        val un = indexedNode.node
        val child1 = un.getImmediateChild(child)
        // A change counts when the child at prevKey differs between old and new, or when exactly
        // one of the two is empty. Otherwise the node is returned untouched and nothing is
        // reported.
        return if (!child1.getChild(prevKey).equals(newChildNode.getChild(prevKey)) || child1.isEmpty() != newChildNode.isEmpty()) {
            if (optChangeAccumualtor != null) {
                // Empty new child means a removal. It is reported only if the old node had the
                // child; otherwise the old node must be a leaf.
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
            // A leaf cannot take a removed child, so it is returned unchanged.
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

    /**
     * Compares two snapshots and reports removals first, then changes and additions. newSnap is
     * returned whether or not an accumulator was given.
     */
    override fun updateFullNode(oldSnap: IndexedNode, newSnap: IndexedNode, optChangeAccumulator: ChangeAccumulator?): IndexedNode {
        val yu = this.target as Index
        // newSnap must carry this filter's Index; oldSnap is not checked.
        Checks.hardAssert("Can't use IndexedNode that doesn't have filter's index", newSnap.index == yu)
        return if (optChangeAccumulator != null) {
            // Reports every child of the old snapshot that the new one lacks as removed.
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
            // A leaf new snapshot has no children to compare, so only removals are reported.
            if (!newSnap.node.isLeafNode()) {
                for (nl1 in newSnap.node) {
                    val v1 = nl1.name
                    val nl2 = nl1.node
                    if (oldSnap.node.hasChild(v1)) {
                        val oldChild = oldSnap.node.getImmediateChild(
                            v1
                        )
                        // A child in both snapshots is reported only when its value differs, with
                        // the old value attached.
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

    /**
     * Both write helpers need target to be a Parcel.
     */
    fun writeByte2(b : Byte){
        (this.target as Parcel).writeByte(b)
    }

    fun writeFloat2(f : Float){
        (this.target as Parcel).writeFloat(f)
    }

    // Writes the unit type as 0, 1 or 2, followed by the value unless the unit is unspecified.
    fun writeCompressedFloat(value: Long){
        val type = TextUnits.rawType(value)
        // Type 0 writes code 0 and no float. Type 1 shl 32 writes 1 and type 1 shl 33 writes 2,
        // each followed by the value. Any other type writes code 0 but still writes the float.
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

    /**
     * Waits for the response info, then the body source, then builds an OkHttp Response. Headers,
     * content length and protocol all come from the response info, and the request comes from the
     * call state.
     */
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
            // Blocks without being interrupted; a failed future is rethrown as IOException.
            info = FutureResults.getUninterruptibly(future)
        } catch (e: ExecutionException) {
            throw IOException(e)
        }
        urlResponseInfo = info as UrlResponseInfo
        val headerListA: List<String>? = urlResponseInfo.allHeaders["Content-Type"]
        // When several Content-Type headers exist, the last one is used.
        val rawContentType = if (headerListA == null || headerListA.isEmpty()) null else CollectUtils.last(headerListA) as String?

        val headerListB = ArrayList<String>()
        var headerList: List<String>? = urlResponseInfo.allHeaders["Content-Encoding"]
        if (headerList == null) {
            headerList = Collections.emptyList()
        }
        val encodings: List<String> = headerList!!

        // Splits each Content-Encoding header into tokens, so one header listing two encodings
        // adds two entries.
        for (rawEncoding in encodings) {
            val encoding = rawEncoding as String
            val tokens = SplitIterable(ResponseConverter.ENCODING_SPLITTER, encoding)
            if ((tokens as Any) is Collection<*>) {
                headerListB.addAll(tokens as Collection<String>)
            } else {
                CollectUtils.addAll(headerListB, tokens.iterator())
            }
        }
        // True when no encoding was declared, or when any encoding is not in SUPPORTED_ENCODINGS.
        // Only then is Content-Length read. For example, a response with no Content-Encoding keeps
        // its length and all of its headers.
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
        if (copied.method == "HEAD") {
            contentLength = 0
        } else {
            // A HEAD request always has length 0. A missing or non-numeric Content-Length gives
            // -1.
            contentLength = rawContentLength?.toLongOrNull(10) ?: -1
        }
        val declaredContentLength = contentLength

        // A 204 or 205 with a positive length closes the body source and throws, so no body is
        // built.
        if ((code == 204 /* No Content */ || code == 205 /* Reset Content */) && declaredContentLength > 0) {
            task.close()
            throw ProtocolException(
                "HTTP $code had non-zero Content-Length: $rawContentLength",
            )
        }
        // With no Content-Type header, the body gets a null media type.
        val mediaType = if (contentType != null) MediaType.Companion.b(contentType) else null
        val body = task.buffer().asResponseBody(mediaType, declaredContentLength)
        // Substring checks run in order: "quic" or "h3" maps to QUIC, "spdy" or "h2" to HTTP_2,
        // and "http1.1" to HTTP_1_1. Anything else, including an empty string, becomes HTTP_1_0.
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
                    // When the flag is false, Content-Length and Content-Encoding headers are
                    // skipped, matching the -1 length given to the body.
                    for ((key, value) in urlResponseInfo.allHeadersAsList) {
                        if (!transparentCompressionUsed && (AsciiText.equalsIgnoreCase(key, "Content-Length") || AsciiText.equalsIgnoreCase(key, "Content-Encoding"))) {
                            continue // Strip content-encoding and content-length if transparent uncompression was performed.
                        }
                        addHeader(key, value)
                    }
                }
                .build()
    }

    /**
     * Always logs the error. It is dispatched on the renderer's event handler only when that
     * handler exists; otherwise it is only logged.
     */
    fun reportAudioSinkError(audioSinkError: java.lang.Exception?) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val renderer = (target as AudioRenderer)
        val eventDispatcher: EventDispatcher = renderer.eventDispatcher
        val handler: Handler? = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(eventDispatcher, audioSinkError, 1))
        }

    }

    /**
     * For each pointer, pairs the current sample with the last stored sample for its id. A new id
     * uses its own uptime and position as the previous values, with previous down set to false.
     * Returns the changes and the event in a MultiHolder tagged 2.
     */
    fun buildTimeline(s: PointerInputEvent, positionCalculator: PositionCalculator?): MultiHolder {
        val cnt = (s.pointers as ArrayList<PointerInputEventData>).size
        val cns = LongSparseMap<PointerInputChange>(cnt)
        for (v in s.pointers as ArrayList<PointerInputEventData>) {
            var ci = v.id
            var dur: Long
            var seekable: Long
            var dyn: Boolean
            // The map from the kind-22 constructor, which keeps pointer state from one event to
            // the next.
            val storage = target as LongSparseMap<PointerInputData>
            val previous = storage.get(ci)
            if (previous == null) {
                dur = v.uptime
                seekable = v.position
                dyn = false
            } else {
                // A stored pointer needs a non-null positionCalculator; the !! throws otherwise.
                // The stored screen position is converted to local coordinates.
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
                // The map is updated after the change is built, so the next event sees this sample
                // as its previous one. A pointer that is up is removed.
                val rewind = v.down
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


    /**
     * Kind 29 wraps the ContentInfo text in ContentInfoCompat{…}; every other kind uses the
     * default text.
     */
    override fun toString(): String {
        when (kind) {
            29 -> {
                return "ContentInfoCompat{" + target.toString() + "}"
            }
            else -> return super.toString()
        }
    }
}

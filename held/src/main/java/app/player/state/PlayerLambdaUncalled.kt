/*
 * Runs one of nineteen bodies chosen by selector. Each body reads first, second and third as
 * captures of the types it needs, and most of them also cast the single argument. The bodies cover
 * queue track picking, placement of sound effect icons, sheet settling, layout placement,
 * navigation, lifecycle observers, custom drawing and cache lookups. A selector must be paired
 * with matching capture types. A mismatch fails with a cast exception only when the lambda is
 * invoked, not when it is built. The two secondary constructors fix selectors 0 and 18 and order
 * their captures to match those bodies.
 */
package app.player.state

// Nothing in the tree constructs or names PlayerLambda: the whole file stays out of the build, verbatim.

import actions.PendingAction
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.music.list.VideoListHost
import app.search.SearchResultTransform
import app.search.SearchState
import app.search.SearchViewModel
import qualarel.com.zumbacommons.extensions.applyMappers
import categories.PlayerCategoriesAdapter
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.widget.PlayerEffects
import com.qualarel.zumba.widget.infinitescroll.InfiniteScrollManager.InfiniteScrollLayoutManager
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.SongOption
import com.meldetor.shared.api.model.MiniPlayerArgs
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import common.AsyncResult
import common.RoundRects
import components.BadgeOffsets
import components.SheetCompletion
import components.SheetController
import components.SheetModel
import components.SheetPosition
import databinding.AudioPlayerBinding
import app.dispatch2.DispatchTask2
import dragging.AnchoredDragNode
import drawing.DrawOps
import flow.EventSink
import flow.ValueSource
import geometry.Rects
import gestures.DragAxis
import graphics.FillBrush
import graphics.Fills
import graphics.LayerScope
import graphics.Paths
import java.net.UnknownHostException
import kotlin.collections.L_2
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.CachedEntry
import loading.ContentLoader
import loading.LoadResult
import logging.AppLogger
import mapping.mapItems
import mappers.Mapper
import motion.AnimatedFloat
import nav.BackStackEntry
import nav.HostNavigator
import nav.Navigator
import navhost.DialogHost
import observers.EffectLifecycleObserver
import observers.LifecycleEffectScope
import offline.OfflineStore
import outcome.Outcome
import paint.ContentCanvasScope
import playback.PlayDirection
import playback.PlayRequest
import playback.PlaybackController
import playback.TrackListProvider
import queue.TrackPicker
import reactive.JustSource
import recommendations.RecommendationsFlow
import recommendations.ResultsDestination
import recommendations.RootDestination
import records.CachePolicy
import repository.PlaylistStore
import repository.RequestKey
import results.SearchResults
import routes.NavOptionsAction
import runtime.ObservedState
import scroll.LoopScrollListener
import sessions.SessionMode
import sessions.SessionModeStore
import shapes.CornerShape
import shapes.RoundedShape
import sizes.BadgeDimens
import snapshots.EntryList
import suppliers.ValueSupplier
import support.DisposeAction
import support.DrawContexts
import text.MessageText
import transform.CanvasTransform
import ui.ErrorReports
import ui.MeasureContext
import ui.PlacedItem
import ui.Placement
import units.PixelDensity

// One Function1 shared by several call sites; `selector` picks the body, the other fields are its captures.
@Suppress("UNCHECKED_CAST")
class PlayerLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * The last two arguments swap places: effectViews is stored in second and effects in third.
     * That is the order invoke0 reads them in.
     */
    constructor(
        soundEffects: LinkedHashMap<*, *>,
        effects: PlayerEffects,
        effectViews: LinkedHashMap<*, *>,
    ) : this(soundEffects, effectViews, effects, 0)

    /**
     * No branch of the dispatch matches 18, so this lambda always reaches invoke18 through the
     * fallback.
     */
    constructor(loader: ContentLoader, policy: CachePolicy, fetch: Function2<*, *, *>) : this(loader, policy, fetch, 18)

    /**
     * Branch order does not matter, because every case is a distinct constant.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return invoke0(p1)
            1 -> return invoke1(p1)
            2 -> return invoke2(p1)
            3 -> return invoke3(p1)
            4 -> return invoke4(p1)
            6 -> return invoke6(p1)
            7 -> return invoke7(p1)
            8 -> return invoke8(p1)
            9 -> return invoke9(p1)
            10 -> return invoke10(p1)
            11 -> return invoke11(p1)
            12 -> return invoke12(p1)
            13 -> return invoke13(p1)
            14 -> return invoke14(p1)
            15 -> return invoke15(p1)
            16 -> return invoke16(p1)
            17 -> return invoke17(p1)

            5 -> return invoke5(p1)
        }
        // Any selector outside 0 to 17 lands here, including 18 and negative values.
        return invoke18(p1)
    }

    // Opens the mini player for the clicked video, flagging whether it is already in the list.
    private fun invoke5(p1: Any?): Unit {
        val video = p1 as Video
        val miniPlayer = (first as VideoListHost).miniPlayer
        // The click action is built before the list check and is handed to the mini player either
        // way.
        val clickAction = PendingAction(10, third as EventSink, video)
        val videos = (second as ValueSource<*>).value as Iterable<Video>
        // Videos are compared by mediaId only, so a different Video object with the same id counts
        // as present. An empty list gives false.
        val isInPlaylist = videos.any { it.mediaId == video.mediaId }
        miniPlayer.open(MiniPlayerArgs(video, clickAction, isInPlaylist))
    }

    // Whether the track at the given index can be played (and is available offline when required).
    private fun invoke4(p1: Any?): Boolean {
        val index = p1 as Int
        val offlineOnly = second as Boolean
        // The list is fetched afresh from the provider on every call. An index outside it throws
        // IndexOutOfBoundsException.
        val track = ((third as TrackListProvider).invoke() as List<*>)[index] as AudioTrack
        val picker = first as TrackPicker
        // The offline check runs only when offlineOnly is true. Accessibility is checked in both
        // modes.
        if (offlineOnly && !(picker.offlineStore as OfflineStore).isAvailableOffline(track.mediaItem as MusicItem)) {
            return false
        }
        return track.isAccessible
    }

    // Finds the first playable track, walking from the requested position in the request's direction.
    private fun invoke3(p1: Any?): JustSource {
        val offlineOnly = p1 as Boolean
        val picker = first as TrackPicker
        val request = third as PlayRequest
        // The when covers all three directions. AT_POSITION walks forward like NEXT, and offset 0
        // tries the requested position itself first.
        val step = when (request.direction) {
            PlayDirection.NEXT, PlayDirection.AT_POSITION -> 1
            PlayDirection.PREVIOUS -> -1
        }
        val tracks = second as List<AudioTrack>
        val size = tracks.size
        // Candidate positions wrap around the end of the queue
        val position = (0 until size).map { offset ->
            var candidate = (offset * step + request.position) % size
            // Kotlin's % keeps the sign of the dividend, so a backward walk can go negative. With
            // size 5, position 3 and PREVIOUS, offsets 0 to 4 give 3, 2, 1, 0 and then -1, which
            // becomes 4. With NEXT they give 3, 4, 0, 1, 2.
            if (candidate < 0) {
                candidate += size
            }
            candidate
        }.firstOrNull { candidate ->
            val track = tracks[candidate]
            (!offlineOnly || (picker.offlineStore as OfflineStore).isAvailableOffline(track.mediaItem as MusicItem)) &&
                track.isAccessible
        } ?: -1
        // An empty queue gives an empty range, so no modulo by zero runs. The result is -1, and so
        // the error outcome.
        return if (position == -1) {
            JustSource(Outcome(null, Throwable("Offline mode, no songs available")))
        } else {
            (picker.logger as AppLogger).debug("AudioPlayer", "Ready for prepare song at position: $position")
            JustSource(Outcome(position, null))
        }
    }

    // Positions the sound effect icons along the player at their song offsets.
    private fun invoke0(p1: Any?): Unit {
        val soundEffects = first as LinkedHashMap<String?, ApiSoundEffect?>
        // Options whose id has no entry in soundEffects map to null and are skipped in the loop
        // below.
        val effectsByPosition = (p1 as Map<Int, SongOption.SoundEffect>).mapValues { soundEffects[it.value.id] }
        for ((position, soundEffect) in effectsByPosition) {
            val effects = third as PlayerEffects
            if (soundEffect == null) {
                continue
            }
            val view = (second as LinkedHashMap<String, ImageView>)[soundEffect.id.toString()]
            if (view != null) {
                // Centres the icon on its position, clamped at the left edge. With position 100
                // and spacing 40 this gives 80, and with position 10 it gives 0.
                view.translationX = max(0.0f, position - effects.horizontalSpacing / 2.0f)
                // Views already inside effects are only moved. They are neither added again nor
                // reset to transparent.
                if (view.parent != effects) {
                    view.alpha = 0.0f
                    effects.addView(view)
                }
                // Posted for every view found, new or not, so it runs after this pass on the
                // view's message queue.
                view.post(DispatchTask2(3, effects, view))
            }
        }
    }

    private fun invoke8(p1: Any?): Any? {
        // The mappers go in the order they are stored: first, second, third.
        return applyMappers(first as Mapper, second as Mapper, third as Mapper, p1)
    }

    // Settles the sheet with the given velocity and reports completion.
    private fun invoke10(p1: Any?): Unit {
        val velocity = p1 as Float
        val sheet = second as SheetController
        val job = (first as CoroutineScope).launch { sheet.settle(velocity) }
        // The completion handler runs whether settle finishes, fails or is cancelled, so the
        // callback in third is passed on in every case.
        job.invokeOnCompletion(SheetCompletion(sheet, third as () -> Unit, 1))
    }

    private fun invoke12(p1: Any?): Unit {
        val scope = p1 as Placement
        val lookingAhead = (first as MeasureContext).isLookahead()
        val node = second as AnchoredDragNode
        // During lookahead the node is placed at the anchor of its target value, so the lookahead
        // pass sees where the drag will settle. Otherwise it uses the live offset.
        val offset = if (lookingAhead) {
            node.state.anchors().positionOf(node.state.targetValue.value)
        } else {
            node.state.requireOffset()
        }
        val orientation = node.orientation
        // Only the axis matching the orientation gets the offset, and the other stays 0. Fractions
        // are rounded, so 12.6 becomes 13.
        val x = if (orientation == DragAxis.Horizontal) offset else 0.0f
        val y = if (orientation != DragAxis.Vertical) 0.0f else offset
        // The flag is set only around this one place call and cleared straight after it.
        scope.inMotionFrame = true
        scope.place(third as PlacedItem, x.roundToInt(), y.roundToInt(), 0.0f)
        scope.inMotionFrame = false
    }

    // Opens the recommendation results and hands them the list and the source screen's settings.
    private fun invoke14(p1: Any?): Unit {
        val recommendations = p1 as List<*>
        val navigator: Navigator = first as HostNavigator
        val noPrevious = navigator.previousEntry() == null
        // With no previous entry, navigation pops to the root. Otherwise it pops to the results
        // destination.
        val popTarget: Any = if (noPrevious) RootDestination else ResultsDestination
        val destination = ResultsDestination
        navigator.navigate(NavOptionsAction(popTarget, 28), destination)
        val entry = navigator.backStack.current()
        // Saved state is written only if a current entry exists after navigating. If there is
        // none, nothing is stored.
        if (entry != null) {
            val recommendationsFlow = second as RecommendationsFlow
            entry.savedState().set("recommendations", ArrayList<Any?>(recommendations))
            // True exactly when there was a previous entry to navigate back to.
            entry.savedState().set("customization_applied", !noPrevious)
            val source = third as BackStackEntry
            // The bpm and the filters are both read from the source entry, not from the new one.
            val bpm = recommendationsFlow.bpmOf(source)
            entry.savedState().set("key_bpm", bpm)
            recommendationsFlow.applyFilters(entry, recommendationsFlow.filtersOf(source))
        }
    }

    private fun invoke15(p1: Any?): DisposeAction {
        // The same reference is given to the observer and to the dispose action, so disposal can
        // reach whatever the observer stores in it.
        val observerRef = Ref.ObjectRef<Any?>()
        val effectScope = second as LifecycleEffectScope
        val onEvent = third as Function1<*, *>
        val observer = EffectLifecycleObserver(effectScope, observerRef, onEvent)
        val owner = first as LifecycleOwner
        // The observer is registered as soon as this runs. The argument p1 is not used.
        owner.lifecycle.addObserver(observer)
        return DisposeAction(owner, observer, observerRef, 3)
    }

    // Shows the loaded categories and sets up infinite scrolling on their list.
    private fun invoke16(p1: Any?): Unit {
        val items = p1 as List<*>?
        val binding = first as AudioPlayerBinding
        // Fades the list from 0.1 to full opacity over 2000 ms.
        ObjectAnimator.ofFloat(binding.playerCategoriesRecyclerView, View.ALPHA, 0.1f, 1.0f).setDuration(2000L).start()
        val adapter = second as PlayerCategoriesAdapter
        // A null list throws a NullPointerException here, before the adapter is touched.
        adapter.items = items!!
        adapter.loading = false
        adapter.notifyDataSetChanged()
        val activity = third as AudioPlayerActivity
        val recyclerView = binding.playerCategoriesRecyclerView
        val itemOffset = activity.resources.getDimensionPixelSize(2131165936)
        val scrollController = activity.infiniteScrollController
        // The controller gets its view and offset before the layout manager that uses it is built.
        scrollController.recyclerView = recyclerView
        scrollController.itemOffset = itemOffset
        recyclerView.adapter = adapter
        val manager = InfiniteScrollLayoutManager(scrollController, recyclerView, adapter)
        recyclerView.layoutManager = manager
        // Clearing first keeps repeated calls from stacking scroll listeners.
        recyclerView.clearOnScrollListeners()
        // A list with zero or one item gets no looping listener.
        if (adapter.items.size > 1) {
            recyclerView.addOnScrollListener(LoopScrollListener(scrollController, adapter.items.size, manager))
        }
    }

    // Either fetches through the captured function or wraps the cached payload in an empty result.
    private fun invoke18(p1: Any?): AsyncResult {
        // The entry is destructured into its key and its cached record.
        val (key, record) = p1 as CachedEntry
        val loader = first as ContentLoader
        val shouldFetch = loader.shouldFetch(record, second as CachePolicy)
        val payload = record.payload
        // When a fetch is due, the captured function is called with the key and the cached
        // payload. Otherwise a result that is already complete is built from the cache under
        // RequestKey(key, payload), and the fetch function is not called.
        return if (shouldFetch) {
            (third as Function2<String, Any?, AsyncResult>).invoke(key, payload)
        } else {
            val noItems = L_2.a
            AsyncResult.fromSupplier(ValueSupplier(LoadResult(noItems, RequestKey(key, payload))))
        }
    }

    // Reports a failed reorder and restores the playlist as it was before.
    private fun invoke6(p1: Any?): Unit {
        val error = p1 as Throwable
        var causes = ""
        var cause: Throwable? = error
        var depth = 0
        // Collects at most three messages, each prefixed by ". ". An error with one cause gives ".
        // outer. inner", and deeper causes are cut off.
        while (depth < 3 && cause != null) {
            causes = causes + ". " + MessageText.clean(cause.message)
            cause = cause.cause
            depth++
        }
        val message = "TAG: PlatlistsDao , message: Cannot reorder songs , throwable message: " + causes +
            " throwable class: " + error.javaClass.name
        val wrapped = Throwable(message, error)
        // UnknownHostException failures are not recorded, but the playlist is still restored.
        if (error !is UnknownHostException) {
            ErrorReports.record(wrapped, "throwable", wrapped)
        }
        wrapped.message
        val previous = first as Playlist?
        if (previous != null) {
            val id = (third as Playlist).id
            val entry = (second as PlaylistStore).entryFor(id)
            // The earlier playlist is published to the entry of the playlist in third, looked up
            // by its id.
            entry.updates.publish(previous)
        }
    }

    private fun invoke7(p1: Any?): DisposeAction {
        val entry = second as BackStackEntry
        val transitions = first as EntryList
        // The entry is added as soon as this runs. The returned action holds the host, the entry
        // and the list.
        transitions.add(entry)
        return DisposeAction(third as DialogHost, entry, transitions)
    }

    // Places the anchor at the origin and the badge at its corner, kept inside the bounds.
    private fun invoke9(p1: Any?): Unit {
        val scope = p1 as Placement
        val badge = first as PlacedItem
        val badgeWidth = badge.width
        val threshold = BadgeDimens.contentThreshold
        val density: PixelDensity = second as MeasureContext
        // The badge counts as having content when its width exceeds the threshold in pixels, and
        // that picks the larger offsets.
        val hasContent = badgeWidth > density.roundToPx(threshold)
        val horizontalOffset = if (hasContent) BadgeOffsets.contentHorizontal else BadgeOffsets.plain
        val verticalOffset = if (hasContent) BadgeOffsets.contentVertical else BadgeOffsets.plain
        val anchor = third as PlacedItem
        Placement.placeRelative(scope, anchor, 0, 0)
        val x = min(
            anchor.width - density.roundToPx(horizontalOffset),
            scope.bound(BadgeOffsets.endLine, Float.POSITIVE_INFINITY).toInt() - badge.width,
        )
        // A negative y lifts the badge above the anchor. The max against the top line keeps it
        // from rising past that line.
        val negativeHeight = -badge.height
        Placement.placeRelative(
            scope,
            badge,
            x,
            max(
                density.roundToPx(verticalOffset) + negativeHeight,
                scope.bound(BadgeOffsets.topLine, Float.NEGATIVE_INFINITY).toInt(),
            ),
        )
    }

    // Shows the first three results unless the list is expanded.
    private fun invoke1(p1: Any?): SearchState {
        val state = p1 as SearchState
        val results = first as SearchResults?
        val mapped = if (results != null) {
            results.mapItems(SearchResultTransform(third as SearchViewModel, 0))
        } else {
            null
        }
        // An explicit Boolean in second overrides the state's own flag. Null falls back to it.
        val expanded = (second as Boolean?) ?: state.expanded
        return if (expanded) {
            // An expanded list shows every mapped result, so hasMore is false.
            state.copy(results = mapped, hasMore = false, expanded = true)
        } else {
            val preview = mapped?.copy(items = mapped.items.take(3))
            // hasMore counts the raw results. Five items show three with hasMore true, three items
            // give false, and null results give a null preview with hasMore false.
            state.copy(results = preview, hasMore = (results?.items?.size ?: 0) > 3, expanded = false)
        }
    }

    private fun invoke2(p1: Any?): Unit {
        val request = second as PlayRequest
        val controller = first as PlaybackController
        // Only AT_POSITION requests act. Other directions do nothing.
        if (request.direction == PlayDirection.AT_POSITION) {
            val sessionState = controller.sessionState
            val modeStore = sessionState.modeStore as SessionModeStore
            val sessionId = third as String
            if (modeStore.isTracked(sessionId)) {
                // The session is released from the tracker first, and then its mode is cleared
                // unless it is already OFF.
                controller.tracker.release(sessionId)
            }
            val currentStore = sessionState.modeStore as SessionModeStore
            if (currentStore.modeFor(sessionId) != SessionMode.OFF) {
                modeStore.clear(sessionId)
            }
        }
    }

    private fun invoke11(p1: Any?): SheetModel {
        val position = p1 as SheetPosition
        // p1 becomes the position, and the three captures are passed on in their stored order.
        return SheetModel(position, first as PixelDensity, second as Function1<*, *>, third as Function1<*, *>)
    }

    // Draws a rotated circle, then the rounded-corner path, then the content.
    private fun invoke13(p1: Any?): Unit {
        val brush = third as FillBrush
        val scope = p1 as ContentCanvasScope
        // The angle is read from the observed state on every draw.
        val degrees = ((second as ObservedState<*>).value as Number).toFloat()
        val center = scope.canvasScope.center()
        val canvasScope = scope.canvasScope
        val context = canvasScope.context
        val previousSize = context.size()
        // Save and restore bracket only the rotation, so the rounded path and the content below
        // are drawn unrotated. The restore runs even if drawing the circle throws.
        context.canvas().save()
        try {
            (context.transform as CanvasTransform).rotate(degrees, center)
            val size = scope.size()
            // Radius is the larger absolute dimension of the packed size
            DrawOps.circle(
                scope,
                brush,
                max(
                    Float.fromBits((size shr 32 and 0x7fffffffL).toInt()),
                    Float.fromBits((size and 0x7fffffffL).toInt()),
                ),
                0L,
                124,
            )
        } finally {
            DrawContexts.restore(context, previousSize)
        }
        // A null shape gives 0 for every corner, which makes a plain rectangle.
        val shape: CornerShape? = first as RoundedShape?
        val topStart = shape?.topStart?.toPx(canvasScope.context.size(), scope) ?: 0.0f
        val topEnd = shape?.topEnd?.toPx(canvasScope.context.size(), scope) ?: 0.0f
        val bottomStart = shape?.bottomStart?.toPx(canvasScope.context.size(), scope) ?: 0.0f
        val bottomEnd = shape?.bottomEnd?.toPx(canvasScope.context.size(), scope) ?: 0.0f
        val path = Paths.create()
        // Bounds run from the packed origin (0, 0) to the current canvas size.
        val bounds = Rects.of(
            (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
            canvasScope.context.size(),
        )
        // Each radius is packed with the same value in both halves, so every corner has equal x
        // and y radii.
        val topStartRadius = (topStart.toRawBits().toLong() shl 32) or (topStart.toRawBits().toLong() and 0xffffffffL)
        val topEndRadius = (topEnd.toRawBits().toLong() shl 32) or (topEnd.toRawBits().toLong() and 0xffffffffL)
        val bottomStartRadius = (bottomStart.toRawBits().toLong() shl 32) or (bottomStart.toRawBits().toLong() and 0xffffffffL)
        // The corners are passed as topStart, topEnd, bottomEnd, bottomStart, with bottomEnd ahead
        // of bottomStart.
        DrawOps.addRoundRect(
            path,
            RoundRects.of(
                bounds,
                topStartRadius,
                topEndRadius,
                (bottomEnd.toRawBits().toLong() shl 32) or (bottomEnd.toRawBits().toLong() and 0xffffffffL),
                bottomStartRadius,
            ),
        )
        DrawOps.path(scope, path, Fills.DEFAULT, null, 28)
        // The content is drawn last, on top of the circle and the path.
        scope.drawContent()
    }

    private fun invoke17(p1: Any?): Unit {
        val layer = p1 as LayerScope
        val horizontalFraction = ((first as AnimatedFloat).value as Number).toFloat()
        // Translation is the width times the animated fraction. A width of 200 with fraction 0.25
        // gives 50.
        layer.setTranslationX(Float.fromBits((layer.size shr 32).toInt()) * horizontalFraction)
        val verticalFraction = ((second as AnimatedFloat).value as Number).toFloat()
        // The height comes from the low 32 bits of the packed size.
        layer.setTranslationY(Float.fromBits((layer.size and 0xffffffffL).toInt()) * verticalFraction)
        val scale = third as AnimatedFloat
        // One animated value drives both axes, so scaling is always uniform.
        layer.setScaleX((scale.value as Number).toFloat())
        layer.setScaleY((scale.value as Number).toFloat())
    }
}

/*
 * Implements one two-argument function object whose behaviour is picked by the integer type, so a
 * single class can stand in for many small callbacks that each close over three values. Most types
 * treat p1 as the UiComposer, get flags from ChangedFlags.update, and pass the three captured
 * values to one composable renderer, each cast to the type that branch expects. Type 10 instead
 * uses p1 as a scroll offset and launches an animation. Type 15 reads a Bundle from p2 and
 * forwards an item id to one of three captured ActionForwarders. Every path returns Unit unless a
 * cast or check throws first.
 */
package app.ui.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import managers.adapter.AdapterItem
import addmusic.AddMusicState
import app.addmusic.ui.AddMusicViews
import app.effects.AddVideoState
import app.alerts.AlertState
import app.alerts.ui.AlertViews
import app.animation.AnimatedValue
import app.animation.ScrollTarget
import app.bundles.BundleUtils
import app.carousel.model.CarouselModel
import app.carousel.ui.CarouselViews
import app.common.AppUtils
import app.composables.ComposableBlock
import app.search4.ComposeUtils
import app.composeutils.PanelViews
import app.concurrent.TaskLaunchers
import app.concurrent.TaskScope
import app.dialogs.UiSupportUtilsHolder
import app.dialogs.config.DialogSettings
import app.effects.EffectHelper
import app.functional.Action3
import app.history.HistoryState
import app.items.ItemModel
import app.main.ScreenModel
import app.main.ScreenState
import app.material.HostState
import app.galvinix.MusicSearchViewModel
import app.network2.AccessTokenManager
import app.pager.PagerModel
import app.panel.PanelState
import app.placement.PlacementSpec
import app.playlist.PlaylistState
import app.playlist.ui.PlaylistViews
import app.scrolling.ScrollToOffset
import app.search.SearchViewModel
import app.search5.SearchUiState
import app.sections.MusicSearchTabState
import app.sections.ui.ComposeSectionHolder
import app.filters.SheetAcceptor
import app.sheets.ui.SheetViews
import app.state.StateHolder
import app.state.StateStream
import app.ui.playlist.PlaylistUiUtils
import app.uilayout.PaddingSpec
import app.uimodifier.UiModifier
import app.uimodifier.UiModifierRoot
import app.uiruntime.ChangedFlags
import app.uiruntime.UiComposer
import app.video.VideoItem
import app.video.presenter.ActionForwarder
import com.qualarel.zumba.view.video.bottomsheet.VideoPlaylistBottomSheetCommunicator

/**
 * Two-argument lambda whose body is selected by [type]. Most variants render a composable from
 * the captured values; others launch an animation or dispatch a bottom sheet result.
 */
class ParameterizedLambda(
    val capturedValue: Any?,
    val extraCaptured: Any?,
    val extraCaptured2: Any?,
    val type: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * This secondary constructor has an extra Int slot between capturedValue and extraCaptured,
     * and that Int is dropped. Both constructors therefore build identical instances from the same
     * other arguments.
     */
    constructor(
        capturedValue: Any?,
        ignored: Int,
        extraCaptured: Any?,
        extraCaptured2: Any?,
        type: Int,
    ) : this(capturedValue, extraCaptured, extraCaptured2, type)

    /**
     * The captured fields are typed Any? and are cast only inside each branch. A value of the
     * wrong type therefore fails with ClassCastException when that branch runs, not when the
     * object is built. Every cast of a captured value is to a non-null type, so a null in any slot
     * a branch reads also throws. In the composable branches, p1 is cast to UiComposer before any
     * captured value, so a wrong composer fails first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Types 0 to 22 each have their own branch. Any other value, including a negative one,
        // falls to the else branch. The flags handed to each renderer come only from the constant
        // that branch passes to ChangedFlags.update, never from p2.
        when (type) {
            // Type 0 hosts an AdapterItem through AppUtils.AndroidViewComposable, together with an
            // ItemModel and a UiModifier.
            0 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                AppUtils.AndroidViewComposable(
                    capturedValue as AdapterItem,
                    extraCaptured as ItemModel,
                    extraCaptured2 as UiModifier,
                    composer,
                    flags,
                )
            }
            // The two ComposableBlock slots reach ComposeSectionHolder.render in captured order:
            // extraCaptured first, then extraCaptured2.
            1 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                ComposeSectionHolder.render(
                    capturedValue as MusicSearchTabState,
                    extraCaptured as ComposableBlock,
                    extraCaptured2 as ComposableBlock,
                    composer,
                    flags,
                )
            }
            // Types 2 and 3 take the same ItemModel and PaddingSpec pair but differ in the view
            // model. Type 2 needs a MusicSearchViewModel for ItemListScreen, and type 3 needs a
            // SearchViewModel for PlaylistUiUtils.searchResults. Building one type with the
            // other's view model fails at invoke time.
            2 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                com.bumptech.glide.ItemListScreen(
                    capturedValue as MusicSearchViewModel,
                    extraCaptured as ItemModel,
                    extraCaptured2 as PaddingSpec,
                    composer,
                    flags,
                )
            }
            3 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                PlaylistUiUtils.searchResults(
                    capturedValue as SearchViewModel,
                    extraCaptured as ItemModel,
                    extraCaptured2 as PaddingSpec,
                    composer,
                    flags,
                )
            }
            // Because of generic erasure, the cast of extraCaptured2 to Function1<Any?, Unit>
            // checks only that it is a Function1. A callback with a different parameter type
            // passes here and fails later, inside the callee, when it is called.
            4 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                SheetViews.sheetContent(
                    capturedValue as SheetAcceptor,
                    extraCaptured as Action3,
                    extraCaptured2 as Function1<Any?, Unit>,
                    composer,
                    flags,
                )
            }
            5 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                ComposeUtils.screenState(
                    capturedValue as ScreenState,
                    extraCaptured as Function0<Unit>,
                    extraCaptured2 as StateStream,
                    composer,
                    flags,
                )
            }
            // capturedValue must be a non-null String. It is handed to ComposeUtils.titleRow along
            // with a Function0 callback and a UiModifierRoot.
            6 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                ComposeUtils.titleRow(
                    capturedValue as String,
                    extraCaptured as Function0<Unit>,
                    extraCaptured2 as UiModifierRoot,
                    composer,
                    flags,
                )
            }
            // Types 7, 8, 9, 11 and 12 pass 385 to ChangedFlags.update, and type 16 passes 7.
            // Every other composable branch passes 1.
            7 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(385)
                ComposeUtils.hostedScreen(
                    capturedValue as ScreenModel,
                    extraCaptured as Function1<Any?, Unit>,
                    extraCaptured2 as HostState,
                    composer,
                    flags,
                )
            }
            // In this branch the Function0 comes first and the DialogSettings second. Most other
            // branches put their state object in capturedValue.
            8 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(385)
                UiSupportUtilsHolder.dialogHost(
                    capturedValue as Function0<Unit>,
                    extraCaptured as DialogSettings,
                    extraCaptured2 as ComposableBlock,
                    composer,
                    flags,
                )
            }
            9 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(385)
                com.bumptech.glide.ProvideLocalsContent(
                    capturedValue as PagerModel,
                    extraCaptured as PlacementSpec,
                    extraCaptured2 as ComposableBlock,
                    composer,
                    flags,
                )
            }
            // p1 must be a boxed Float, so an Int or Double offset fails the cast, and p2 is not
            // read. capturedValue is the TaskScope the work goes into. extraCaptured and
            // extraCaptured2 are built into ScrollToOffset along with the offset. Nothing is read
            // back from launchTask, and the branch returns Unit once that call returns.
            10 -> {
                // Animates to the given offset in a coroutine started in the captured scope.
                val offset = p1 as Float
                val animation = ScrollToOffset(
                    offset,
                    extraCaptured as AnimatedValue,
                    extraCaptured2 as PagerModel,
                    null,
                )
                TaskLaunchers.launchTask(capturedValue as TaskScope, null, null, animation, 3)
            }
            // Types 11 and 12 share one shape: a state, a Function1 callback and a
            // ComposableBlock. They differ only in the state type and the renderer called.
            11 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(385)
                AddMusicViews.addMusicContent(
                    capturedValue as AddMusicState,
                    extraCaptured as Function1<Any?, Unit>,
                    extraCaptured2 as ComposableBlock,
                    composer,
                    flags,
                )
            }
            12 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(385)
                ComposeUtils.addVideoContent(
                    capturedValue as AddVideoState,
                    extraCaptured as Function1<Any?, Unit>,
                    extraCaptured2 as ComposableBlock,
                    composer,
                    flags,
                )
            }
            13 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                PlaylistUiUtils.historyList(
                    capturedValue as HistoryState,
                    extraCaptured as Function0<Unit>,
                    extraCaptured2 as Action3,
                    composer,
                    flags,
                )
            }
            14 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                PlaylistUiUtils.stateList(
                    capturedValue as StateHolder,
                    extraCaptured as Function0<Unit>,
                    extraCaptured2 as Action3,
                    composer,
                    flags,
                )
            }
            // p1 is not read here, and p2 must be a non-null Bundle. If the lookup by the event
            // key yields null, the !! below throws NullPointerException before any forwarder runs.
            15 -> {
                // Dispatches a bottom sheet result to the callback for its event kind.
                val bundle = p2 as Bundle
                val parcelable = BundleUtils.getParcelableCompat(
                    bundle,
                    "video_playlist_bottom_sheet_communicator_event_key",
                    VideoPlaylistBottomSheetCommunicator.Event::class.java,
                ) as Parcelable?
                val event = parcelable!! as VideoPlaylistBottomSheetCommunicator.Event
                // Each event kind goes to its own captured forwarder, and each receives the
                // event's itemId. DeleteItem goes to capturedValue, ReplaceItem to extraCaptured,
                // and SwitchToggleableVideo to extraCaptured2. For example, a ReplaceItem carrying
                // itemId x calls extraCaptured with x and touches neither of the other two. Any
                // other Event subtype throws NoWhenBranchMatchedException.
                when (event) {
                    is VideoPlaylistBottomSheetCommunicator.Event.DeleteItem ->
                        (capturedValue as ActionForwarder).invoke(event.itemId)
                    is VideoPlaylistBottomSheetCommunicator.Event.ReplaceItem ->
                        (extraCaptured as ActionForwarder).invoke(event.itemId)
                    is VideoPlaylistBottomSheetCommunicator.Event.SwitchToggleableVideo ->
                        (extraCaptured2 as ActionForwarder).invoke(event.itemId)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // capturedValue must be the Unit object itself. It is passed on as the first argument
            // of lifecycleEffect, followed by the LifecycleOwner and a Function1 callback.
            16 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(7)
                EffectHelper.lifecycleEffect(
                    capturedValue as Unit,
                    extraCaptured as LifecycleOwner,
                    extraCaptured2 as Function1<Any?, Unit>,
                    composer,
                    flags,
                )
            }
            // Types 17 and 18 both take a Function1 callback and a UiModifier. Type 17 needs a
            // SearchUiState for AccessTokenManager.searchContent, and type 18 needs a VideoItem
            // for ComposeSectionHolder.renderVideo.
            17 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                AccessTokenManager.searchContent(
                    capturedValue as SearchUiState,
                    extraCaptured as Function1<Any?, Unit>,
                    extraCaptured2 as UiModifier,
                    composer,
                    flags,
                )
            }
            18 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                ComposeSectionHolder.renderVideo(
                    capturedValue as VideoItem,
                    extraCaptured as Function1<Any?, Unit>,
                    extraCaptured2 as UiModifier,
                    composer,
                    flags,
                )
            }
            19 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                CarouselViews.carousel(
                    capturedValue as CarouselModel,
                    extraCaptured as ScrollTarget,
                    extraCaptured2 as UiModifierRoot,
                    composer,
                    flags,
                )
            }
            // Types 20 and 21 take a StateStream before a Function0 callback. This order is the
            // reverse of types 5, 13 and 14, which take the callback earlier.
            20 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                PlaylistViews.playlistContent(
                    capturedValue as PlaylistState,
                    extraCaptured as StateStream,
                    extraCaptured2 as Function0<Unit>,
                    composer,
                    flags,
                )
            }
            21 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                PanelViews.panelContent(
                    capturedValue as PanelState,
                    extraCaptured as StateStream,
                    extraCaptured2 as Function0<Unit>,
                    composer,
                    flags,
                )
            }
            // Type 22 and the else branch both take two Function0 callbacks after the state. Here
            // the state must be an AlertState.
            22 -> {
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                AlertViews.alertContent(
                    capturedValue as AlertState,
                    extraCaptured as Function0<Unit>,
                    extraCaptured2 as Function0<Unit>,
                    composer,
                    flags,
                )
            }
            else -> {
                // This branch is reached for every type above 22 and for every negative type. It
                // has the same shape as type 22, but capturedValue must be a StateHolder and
                // AlertViews.stateAlert is the renderer.
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(1)
                AlertViews.stateAlert(
                    capturedValue as StateHolder,
                    extraCaptured as Function0<Unit>,
                    extraCaptured2 as Function0<Unit>,
                    composer,
                    flags,
                )
            }
        }
        // Every branch that does not throw reaches this line. Callers therefore always get Unit,
        // never a result from a renderer, launcher or forwarder.
        return Unit
    }
}

/*
 * Draws one piece of Compose UI per kind from the two untyped slots, primary and secondary. Many
 * kinds show a screen state's error through PagerContent with a snackbar host. The rest build top
 * bars, a filter sheet, a rhythm list, action buttons, a naming dialog, a feedback overlay and
 * music item rows, or call a composable held in one slot with the value in the other. Callbacks
 * that wrap a function or view model pass through remember, keyed on that function or view model.
 */
package app.galvinix

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.account.FeedFragment
import app.account.SettingsState
import addmusic.AddMusicState
import app.effects.AddVideoState
import ai.telvelio.AiTelveLioState
import beltara.createplaylist.CreateBeltaRaPlaylistState
import evbevia.NameValdeDexState
import app.appcomponent.AuthDependencyHolder
import app.buttons.DialogButtons
import app.coroutine2.RhythmViewModel
import app.coroutine2.RhythmsState
import app.effects.PlaylistAction
import app.feedback.AiFeedbackState
import app.filters.SheetContent
import app.musicitem.MusicItemInfoRow
import app.musicitem.MusicItemSubtitle
import app.musicscreen.MusicScreenState
import app.nameplaylist.NameValdeDexViews
import app.network.ViewUtils
import app.pager.PagerContent
import app.provider.ForwardingFunction
import app.search5.AllMusicState
import app.search6.AllVideosState
import app.search3.CustomizeAiRecommendedSongsState
import search.VideoSearchTabState
import app.search.ZinMusicSectionState
import app.search4.CoroutineRunner
import app.sheet.SheetViews
import app.theme.TextStyles
import app.ui.Spacing
import com.meldetor.shared.interfaces.MusicItem
import java.util.Locale

/**
 * Composable content, selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) {

    /**
     * The argument order is swapped: the second parameter is stored as secondary and the third, a
     * function, as primary, so ComposeContentLambda(k, state, onEvent) yields primary equal to
     * onEvent.
     */
    constructor(kind: Int, secondary: Any?, primary: Function1<*, *>) : this(kind, primary, secondary as Any?)

    @Composable
    operator fun invoke() {
        // Each branch casts primary and secondary to the types it expects, so an instance must be
        // built with the pair that matches its kind or the cast throws. A kind outside 0..28 falls
        // to the else branch. Every remembered callback is rebuilt only when its key changes, so
        // its identity stays the same across recompositions.
        when (kind) {
            0 -> {
                val onBack = primary as Function1<Any?, Unit>
                // Kinds 0, 1 and 2 build the same top bar and differ only in the tag given to
                // PlaylistDetailsFragment and in the state type that supplies the title.
                val onBackClick = remember(onBack) { PlaylistDetailsFragment(3, onBack) } as Function0<Unit>
                AuthDependencyHolder.topBar((secondary as BaseActivity).title, 0, onBackClick)
            }

            1 -> {
                val onBack = primary as Function1<Any?, Unit>
                val onBackClick = remember(onBack) { PlaylistDetailsFragment(7, onBack) } as Function0<Unit>
                AuthDependencyHolder.topBar((secondary as ZinMusicSectionState).title, 0, onBackClick)
            }

            2 -> {
                val onBack = primary as Function1<Any?, Unit>
                val onBackClick = remember(onBack) { PlaylistDetailsFragment(10, onBack) } as Function0<Unit>
                AuthDependencyHolder.topBar((secondary as VideoSearchTabState).title, 0, onBackClick)
            }

            // Nothing is remembered here: onBack is passed straight through.
            3 -> SheetViews.sheetContent(secondary as SheetContent, primary as Function1<Any?, Unit>)

            4 -> {
                // Reading the MutableState's value during composition subscribes this composition
                // to it, so a new RhythmsState recomposes the list.
                val value = (secondary as MutableState<*>).value as RhythmsState
                val viewModel = primary as RhythmViewModel
                // One forwarding function with tag 26 is kept per view model.
                val onEvent = remember(viewModel) { ForwardingFunction(viewModel, 26) } as Function1<Any?, Unit>
                ViewUtils.rhythmsList(value, onEvent)
            }

            // Kinds 5, 14, 17, 20, 21, 24, 25, 26, 28 and the else branch share this shape:
            // primary is the snackbar host, and secondary is the screen state whose error field is
            // shown.
            5 -> PagerContent(primary as SnackbarHostState, (secondary as SettingsState).error)

            6 -> {
                val content = (primary as T3.n_2).i as @Composable (NavBackStackEntry) -> Unit
                content(secondary as NavBackStackEntry)
            }

            7 -> com.bumptech.glide.ProvideViewModel(primary as androidx.compose.runtime.saveable.SaveableStateHolder, secondary as @Composable () -> Unit)

            8 -> {
                val entry = primary as NavBackStackEntry
                val content = (entry.destination as T3.h_2).f as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                content(secondary as AnimatedContentScope, entry)
            }

            // Kind 9 lays out button content at no less than the ButtonDefaults minimum width and
            // height, with padding from primary and centring on both axes; secondary is called
            // with the row's scope as receiver.
            9 -> Row(
                Modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight).padding(primary as PaddingValues),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                (secondary as @Composable RowScope.() -> Unit)(this)
            }

            // The content in secondary is composed with the bodyLarge style of the Typography in
            // primary as its default text style.
            10 -> ProvideTextStyle((primary as Typography).bodyLarge, secondary as @Composable () -> Unit)

            // Kinds 11, 13 and 19 call the composable in primary with secondary as its argument;
            // only kind 11 wraps the call in a Box.
            11 -> Box(Modifier) { (primary as @Composable (app.ui.lambda.D1_2) -> Unit)(secondary as app.ui.lambda.D1_2) }

            12 -> {
                // A null secondary throws NullPointerException here and never reaches the content.
                val scope = (secondary as SnackbarData?)!!
                (primary as @Composable (SnackbarData) -> Unit)(scope)
            }

            13 -> (primary as @Composable (app.ui.lambda.E2_2) -> Unit)(secondary as app.ui.lambda.E2_2)

            14 -> PagerContent(primary as SnackbarHostState, (secondary as AddMusicState).error)

            15 -> {
                val addMusicState = secondary as AddMusicState
                val viewModel = primary as Function1<Any?, Unit>
                val onClick = remember(viewModel) { FeedFragment(7, viewModel) } as Function0<Unit>
                // Kind 15 takes canSubmit straight from AddMusicState, whereas kind 18 below works
                // it out from the state.
                CoroutineRunner.actionButton(addMusicState.action, addMusicState.actionLabel, addMusicState.canSubmit, onClick)
            }

            16 -> {
                val res = (secondary as Context).resources
                val string = res.getString(
                    when (primary as PlaylistAction) {
                        PlaylistAction.ADD -> 2131886110
                        PlaylistAction.REPLACE -> 2131886355
                        PlaylistAction.CREATE -> 2131886318
                    }
                )
                // Uppercasing uses the device's default locale, so the label can differ between
                // locales; for example, a Turkish locale maps i to a dotted capital İ.
                val text = string.uppercase(Locale.getDefault())
                Text(text, style = MaterialTheme.typography.labelLarge)
            }

            17 -> PagerContent(primary as SnackbarHostState, (secondary as AddVideoState).error)

            18 -> {
                val addVideoState = secondary as AddVideoState
                // Submitting is allowed only when not loading and at least one item is selected:
                // loading false with two items selected gives true, and loading true gives false
                // whatever is selected.
                val canSubmit = !addVideoState.loading && !addVideoState.selectedItems.isEmpty()
                val viewModel = primary as Function1<Any?, Unit>
                val onClick = remember(viewModel) { FeedFragment(11, viewModel) } as Function0<Unit>
                CoroutineRunner.actionButton(addVideoState.action, addVideoState.actionLabel, canSubmit, onClick)
            }

            19 -> (primary as @Composable (String) -> Unit)(secondary as String)

            20 -> PagerContent(primary as SnackbarHostState, (secondary as CreateBeltaRaPlaylistState).error)

            21 -> PagerContent(primary as SnackbarHostState, (secondary as NameValdeDexState).error)

            // Kind 22 stacks a spacer, a 32 dp element, the uppercased heading, the name input and
            // the confirm and cancel buttons, full width, 12 dp apart and centred.
            22 -> Column(
                Modifier.fillMaxWidth(1.0f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacing.spacer(0f)
                com.bumptech.glide.d_2.j(Modifier.size(32.dp))
                Text(stringResource(2131886322).uppercase(Locale.getDefault()), style = TextStyles.heading)
                val nameValdeDexState = secondary as NameValdeDexState
                val onEvent = primary as Function1<Any?, Unit>
                // The name input receives onEvent directly; only the two buttons receive
                // remembered wrappers.
                NameValdeDexViews.nameInput(nameValdeDexState, onEvent)
                // Tags 20 and 21 give two distinct callbacks over the same onEvent, each
                // remembered on its own.
                val onConfirm = remember(onEvent) { FeedFragment(20, onEvent) } as Function0<Unit>
                val onCancel = remember(onEvent) { FeedFragment(21, onEvent) } as Function0<Unit>
                DialogButtons.confirmAndCancel(onConfirm, onCancel)
            }

            // The box is never smaller than 250 dp by 250 dp, whatever size its content measures.
            23 -> Box(Modifier.sizeIn(minWidth = 250.dp, minHeight = 250.dp)) {
                val ai = secondary as AiFeedbackState
                val function2 = primary as Function1<Any?, Unit>
                AuthDependencyHolder.feedbackOverlay(ai, function2)
                // The inner column is laid out after feedbackOverlay, centred in the box.
                Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The gap of 24 is used both above the title and below the options, with 14
                    // between the title and the options.
                    val largeGap = 24f
                    Spacing.spacer(largeGap)
                    AuthDependencyHolder.feedbackTitle(ai)
                    Spacing.spacer(14f)
                    AuthDependencyHolder.feedbackOptions(ai, function2)
                    Spacing.spacer(largeGap)
                    AuthDependencyHolder.feedbackActions(ai, function2)
                }
            }

            24 -> PagerContent(primary as SnackbarHostState, (secondary as MusicScreenState).error)

            25 -> PagerContent(primary as SnackbarHostState, (secondary as AiTelveLioState).error)

            26 -> PagerContent(primary as SnackbarHostState, (secondary as CustomizeAiRecommendedSongsState).error)

            27 -> {
                val musicItem = primary as MusicItem
                MusicItemSubtitle(musicItem.displaySubtitle)
                Spacing.spacer(2f)
                // secondary may be null, since it is cast to Int?; the subtitle and a spacer of 2
                // come before the info row.
                MusicItemInfoRow(musicItem, secondary as Int?)
            }

            28 -> PagerContent(primary as SnackbarHostState, (secondary as AllMusicState).error)

            else -> PagerContent(primary as SnackbarHostState, (secondary as AllVideosState).error)
        }
    }
}

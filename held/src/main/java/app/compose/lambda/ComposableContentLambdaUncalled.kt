/*
 * Supplies several Compose content bodies through one Function3 class. Each instance keeps up to
 * three captured values and an index, and invoke picks a body by that index: a text field
 * decoration, a duration picker sheet, a loading switch for music or videos, a library chip label
 * or the rewind story screen. Every body follows the same order: read p2 as the Composer and p3 as
 * the changed bitmask, fold in the parameter's own change bits when the caller left them unknown,
 * skip to the group end when nothing changed and skipping is allowed, otherwise emit content.
 * Captures are cast to the types the chosen body expects, so an instance only works for the index
 * it was built with. Layout nodes are opened, updated and closed by hand, and callbacks are cached
 * in the slot table so they are rebuilt only when their inputs change.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.t0_2
import app.layout.NodeUpdates
import app.library.LibraryCategory
import app.library.LibraryChipStyle
import app.library.LibraryItem
import app.playlist.ValdeDexDurationItem
import app.rewind.RewindAction
import app.rewind.RewindComposeLambda
import app.rewind.RewindProgressCoroutine
import app.rewind.RewindState
import app.search5.AllMusicState
import app.search6.AllVideosState
import app.theme.Palette
import app.theme.Typography
import app.ui.DeferredAction
import app.ui.DeferredCallback
import app.ui.component.LineDivider
import app.ui.component.PrimaryButton
import app.util.AppUtils
import app.util2.ColumnSpacer
import com.bumptech.glide.StoryOverlay
import com.meldetor.appcompose.api.model.ValdeDexDuration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content lambdas selected by [lambdaIndex]. [invoke] receives the lambda argument,
 * the composer and the changed flags.
 */
class ComposableContentLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val lambdaIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Casts throw ClassCastException when the arguments or captures do not match the body chosen
     * by lambdaIndex; p1 is not read by bodies 1, 3 and 4.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any index outside 0 to 5 runs the rewind body, so an unexpected index fails in its casts
        // rather than here.
        when(lambdaIndex) {
            // Text field decoration: padded column with the placeholder, the inner text field and a divider
            0 -> {
                val innerTextField = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bits 1 to 2 (mask 6) hold innerTextField's change state; when the caller left
                // them 0, changedInstance compares by identity and records 4 for changed or 2 for
                // same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                // Skips only when bit 0 is clear, the parameter bits read 2 and bit 4 is set: with
                // changed 16 and an unchanged field the folding gives 18, and 18 and 0x13 is 18,
                // so it may skip; a changed field gives 20, and 20 and 0x13 is 16, so it
                // recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // firstCapture pads the whole column, so the placeholder, the text field and
                    // the divider all sit inside that padding.
                    val paddedModifier = modifier.padding(firstCapture as PaddingValues)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the column node, creating it from ComposeUiNode.Constructor while
                    // inserting and reusing the node already at this slot otherwise; the last
                    // endNode in this branch closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes the measure policy and locals to the node only on insert
                    // or when they differ from the value remembered for that slot.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash goes through NodeUpdates.setCompositeKeyHash only on insert or
                    // when the remembered hash differs, so an unchanged recomposition does not
                    // rewrite it.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // Box stacking the placeholder under the inner text field
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    // The box gets a bare Modifier, so it wraps its children inside the padded
                    // column.
                    val boxModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeUpdates.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    // The placeholder has its own replace group, so when it appears or disappears
                    // only this group's slots change and the text field after it keeps its slots.
                    composer.startReplaceGroup(370826083)
                    // The placeholder, showing thirdCapture, is emitted only while the String in
                    // secondCapture is empty; since it comes before the text field in the box, the
                    // text field is drawn over it.
                    if ((secondCapture as String).isEmpty()) {
                        // The hint uses the palette content color at 87 percent opacity.
                        val hintColor = Palette.content.copy(alpha = 0.87f)
                        Text(thirdCapture as String, null, hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 384, 0, 131066)
                    }
                    composer.endReplaceGroup()
                    // Masking with 0xe forwards only innerTextField's own change bits, so the
                    // inner field can decide on its own whether to skip.
                    innerTextField(composer, changed and 0xe)
                    // Closes the box; the second endNode closes the column, which puts the divider
                    // below the box instead of inside it.
                    composer.endNode()
                    // The divider uses the content color at 12 percent opacity.
                    LineDivider(0.0f, 48, 5, Palette.content.copy(alpha = 0.12f), composer, null)
                    composer.endNode()
                }
            }
            // Bottom sheet listing the AI playlist durations and a confirm button
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // No parameter is read, so only bit 0 and bit 4 matter: changed 16 gives 16 and
                // may skip, while 17 gives 17 and always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    val spacing = 16.dp
                    // Full width, with 16 dp padding on the sides and 24 dp at top and bottom.
                    val sheetModifier = fullWidth.padding(spacing, 24.dp)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(sheetModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The sheet title comes from a string resource and uses the sheetTitle
                    // typography.
                    Text(AppUtils.getString(composer, 2131886140), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        Typography.sheetTitle, composer, 0, 1572864, 65534)
                    ColumnSpacer(spacing, composer, 6)
                    composer.startReplaceGroup(-1761940311)
                    val durations = firstCapture as List<ValdeDexDuration>
                    val onSelect = secondCapture as (ValdeDexDuration) -> Unit
                    for (duration in durations) {
                        // Selection is plain equality against the nullable thirdCapture, so a null
                        // selection marks no item and every duration equal to it is marked.
                        val selected = (thirdCapture as ValdeDexDuration?) == duration
                        // Each item opens a group with the same key in turn, so its remembered
                        // click callback is tied to its position in the loop.
                        composer.startReplaceGroup(-27566644)
                        val invalid = composer.changed(onSelect) or composer.changed(duration)
                        var onClick = composer.rememberedValue()
                        // A new DeferredAction is built only when onSelect or this duration
                        // changed or the slot is still empty; otherwise the cached one is reused,
                        // so the item gets the same callback across recompositions.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = DeferredAction(22, onSelect, duration)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // Each duration row receives its value, its selected flag and its cached
                        // click callback.
                        ValdeDexDurationItem(duration, selected, onClick as () -> Unit, composer, 0)
                    }
                    composer.endReplaceGroup()
                    ColumnSpacer(12.dp, composer, 6)
                    val buttonLabel = AppUtils.getString(composer, 2131886133)
                    val locale = Locale.getDefault()
                    // The confirm label is upper-cased with the default locale, so the casing
                    // follows that locale's rules.
                    val upperLabel = buttonLabel.uppercase(locale)
                    composer.startReplaceGroup(-1761924484)
                    val selectChanged = composer.changed(onSelect)
                    var onConfirm = composer.rememberedValue()
                    // The confirm callback depends only on onSelect, not on which duration is
                    // selected.
                    if (selectChanged || onConfirm === Composer.Empty) {
                        onConfirm = DeferredCallback(17, onSelect)
                        composer.updateRememberedValue(onConfirm)
                    }
                    composer.endReplaceGroup()
                    PrimaryButton(upperLabel, onConfirm as () -> Unit, null, composer, 0, 4)
                    // A trailing 16 dp spacer ends the sheet before the column closes.
                    ColumnSpacer(spacing, composer, 6)
                    composer.endNode()
                }
            }
            // Shows the first content when true, otherwise the second with the inverted loading flag
            2 -> {
                val musicTag = p1 as Boolean
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The Boolean's change state is folded into bits 1 to 2 the same way as in the
                // text field body, and the skip check that follows is the same too.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(musicTag)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (musicTag) {
                    // Each branch has its own group key, so flipping musicTag replaces the whole
                    // content instead of matching slots across the two branches.
                    composer.startReplaceGroup(-1667462091)
                    (firstCapture as ComposableLambda).invoke(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1667403656)
                    // The second content gets the inverse of isLoadingVisible: while loading is
                    // visible it receives false.
                    val showLoading = !(thirdCapture as AllMusicState).isLoadingVisible
                    (secondCapture as ComposableLambda).invoke(showLoading, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            // Library chip label
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // No parameter is read, so the check is the same one the sheet body uses.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding comes from the itemChip style, so the label's inset matches the
                    // chip.
                    val labelModifier = Modifier.padding((firstCapture as LibraryChipStyle).itemChip.contentPadding)
                    val label = (secondCapture as LibraryItem).name
                    composer.startReplaceGroup(1018863461)
                    // The label reads the surrounding LocalTextStyle inside its own replace group,
                    // so it follows the text style in effect rather than a fixed one.
                    val style = composer.consume(LocalTextStyle)
                    composer.endReplaceGroup()
                    // The text is centered; the style read above is passed in as its style.
                    Text(label, labelModifier, 0L, 0L, null, 0L, TextAlign.Center, 0L, 2, false, 1, 0, style, composer,
                        0, 3072, 54780)
                }
            }
            // Category chip label: the same as the item label, except it uses the categoryChip
            // padding and the LibraryCategory name.
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val labelModifier = Modifier.padding((firstCapture as LibraryChipStyle).categoryChip.contentPadding)
                    val label = (secondCapture as LibraryCategory).name
                    composer.startReplaceGroup(54305593)
                    val style = composer.consume(LocalTextStyle)
                    composer.endReplaceGroup()
                    Text(label, labelModifier, 0L, 0L, null, 0L, TextAlign.Center, 0L, 2, false, 1, 0, style, composer,
                        0, 3072, 54780)
                }
            }
            // Shows the first content when true, otherwise the second with the inverted loading flag
            5 -> {
                val videoTag = p1 as Boolean
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same folding and skip check as the music body, with the video flag in
                // bits 1 to 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(videoTag)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (videoTag) {
                    composer.startReplaceGroup(2001360127)
                    (firstCapture as ComposableLambda).invoke(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2001418562)
                    // The second content again gets the inverse of isLoadingVisible, this time
                    // read from AllVideosState.
                    val showLoading = !(thirdCapture as AllVideosState).isLoadingVisible
                    (secondCapture as ComposableLambda).invoke(showLoading, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            // Rewind content with remembered callbacks and the progress effect keyed on story index and sound
            else -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // contentPadding's change state is folded into bits 1 to 2 as in the other
                    // bodies.
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = firstCapture as RewindState
                    val count = state.stories.size
                    val progress = secondCapture as Animatable<Float, *>
                    // Reading progress.value during composition makes this body recompose whenever
                    // the Animatable's value changes, because that value is backed by snapshot
                    // state.
                    val progressValue = progress.value
                    // All six callbacks share this one group and are read in a fixed order, so
                    // each remembered slot always holds the same callback.
                    composer.startReplaceGroup(864382026)
                    val onAction = thirdCapture as (Any?) -> Unit
                    val actionChanged = composer.changed(onAction)
                    var firstCallback = composer.rememberedValue()
                    // The first callback is rebuilt only when onAction changed or the slot is
                    // still empty.
                    if (actionChanged || firstCallback === Composer.Empty) {
                        firstCallback = RewindAction(17, onAction)
                        composer.updateRememberedValue(firstCallback)
                    }
                    // The other five take their invalid flag from t0_2.u, each called with
                    // onAction and its own key, and then follow the same read, check and store
                    // steps.
                    val secondChanged = t0_2.u(composer, false, 864384718, onAction)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === Composer.Empty) {
                        secondCallback = RewindAction(18, onAction)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val thirdChanged = t0_2.u(composer, false, 864379590, onAction)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdChanged || thirdCallback === Composer.Empty) {
                        thirdCallback = RewindAction(19, onAction)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    val fourthChanged = t0_2.u(composer, false, 864387270, onAction)
                    var fourthCallback = composer.rememberedValue()
                    if (fourthChanged || fourthCallback === Composer.Empty) {
                        fourthCallback = RewindAction(20, onAction)
                        composer.updateRememberedValue(fourthCallback)
                    }
                    val fifthChanged = t0_2.u(composer, false, 864389409, onAction)
                    var fifthCallback = composer.rememberedValue()
                    if (fifthChanged || fifthCallback === Composer.Empty) {
                        fifthCallback = RewindAction(21, onAction)
                        composer.updateRememberedValue(fifthCallback)
                    }
                    val sixthChanged = t0_2.u(composer, false, 864391459, onAction)
                    var sixthCallback = composer.rememberedValue()
                    if (sixthChanged || sixthCallback === Composer.Empty) {
                        sixthCallback = RewindAction(22, onAction)
                        composer.updateRememberedValue(sixthCallback)
                    }
                    composer.endReplaceGroup()
                    // The story content is remembered as a composable lambda under a fixed key,
                    // built from RewindComposeLambda with the state and onAction.
                    val storyContent = rememberComposableLambda(-127730047, RewindComposeLambda(state, onAction), composer)
                    // StoryOverlay receives the story count, the current index, the progress
                    // value, the playback state, the six callbacks in order and the content;
                    // masking with 0xe forwards contentPadding's change bits.
                    StoryOverlay(contentPadding, count, state.storyIndex, progressValue, state.playbackState,
                        firstCallback as () -> Unit, secondCallback as () -> Unit, thirdCallback as () -> Unit,
                        fourthCallback as () -> Unit, fifthCallback as () -> Unit, sixthCallback as () -> Unit,
                        storyContent, composer, changed and 0xe)
                    val storyIndex = state.storyIndex
                    val soundEnabled = state.isSoundEnabled
                    composer.startReplaceGroup(864475880)
                    // The coroutine block is rebuilt when state or onAction changed or when
                    // progress is a different Animatable instance.
                    val invalid = composer.changed(state) or composer.changedInstance(progress) or composer.changed(onAction)
                    var progressEffect = composer.rememberedValue()
                    if (invalid || progressEffect === Composer.Empty) {
                        progressEffect = RewindProgressCoroutine(state, progress, onAction, null)
                        composer.updateRememberedValue(progressEffect)
                    }
                    composer.endReplaceGroup()
                    // LaunchedEffect restarts only when storyIndex or soundEnabled changes; a
                    // rebuilt progressEffect alone does not restart a running effect, which keeps
                    // the block it started with.
                    LaunchedEffect(storyIndex, soundEnabled, progressEffect as suspend CoroutineScope.() -> Unit, composer)
                }
            }
        }
    }
}

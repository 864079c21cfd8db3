/*
 * Compose building blocks: a progress overlay that animates in and out and can be swiped away, a
 * crossfading controls bar with a corner icon, two wrappers that put navigation content under
 * lifecycle owners and saved state, and a story screen that takes press and tap gestures over its
 * whole area. The overlay keeps its shown and dismissed flags in remembered state. It hands them
 * on to the swipe callback (dismissed flag only), the launched effect and the content builder,
 * which are the only code here that receives them. The JvmName annotation sets the JVM class name
 * these top-level functions compile into.
 */
@file:JvmName("UiComposablesKtUncalled")
package com.bumptech.glide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.LocalOwnersProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.ui.zIndex
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.concurrent.ExecutionException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.lifecycle.HasDefaultViewModelProviderFactory

// Composables of UiComposablesKt.kt that nothing calls, moved verbatim.

@Composable
fun ValdeDexProgressOverlay(
    valdeDexProgress: gh.a0_2,
    onOpenPlaylist: (Any?) -> Unit,
    onDismissed: (Any?) -> Unit,
    onCleanup: () -> Unit,
) {
    val shownState = remember { androidx.compose.runtime.mutableStateOf(false) }
    val dismissedState = remember { androidx.compose.runtime.mutableStateOf(false) }
    // Recomputed only when progress or either flag changes. For example, shown true, dismissed
    // false and a progress other than app.search2.Z.b give true. Once dismissedState turns true,
    // the overlay stays hidden whatever progress arrives.
    val showOverlay = remember(valdeDexProgress, shownState.value, dismissedState.value) {
        shownState.value && !dismissedState.value && valdeDexProgress != app.search2.Z.b
    }
    // Remembered without keys. It stays bound to dismissedState, which is itself remembered and so
    // stays the same object for the life of this composition.
    val onSwipeDismiss = remember { Sg.m_2(dismissedState, 3) as (androidx.compose.material3.SwipeToDismissBoxValue) -> Boolean }
    val swipeState = androidx.compose.material3.rememberSwipeToDismissBoxState(confirmValueChange = onSwipeDismiss)
    // onOpenPlaylist is not among the effect's captures.
    LaunchedEffect(Unit, kg.d_2(shownState, dismissedState, onDismissed, valdeDexProgress, onCleanup, null) as suspend CoroutineScope.() -> Unit)
    // Inspection mode forces the overlay visible, so previews show it while both flags are still
    // false.
    androidx.compose.animation.AnimatedVisibility(
        showOverlay || androidx.compose.ui.platform.LocalInspectionMode.current,
        enter = A.a0_2.j(androidx.compose.animation.core.tween(300), remember { kg.a_2(0) } as (Int) -> Int),
        exit = A.a0_2.l(androidx.compose.animation.core.tween(300), remember { kg.a_2(0) } as (Int) -> Int),
        content = Gg.k_2(swipeState, valdeDexProgress, onOpenPlaylist, dismissedState) as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit
    )
}

@Composable
fun ControlsBar(
    boxScope: androidx.compose.foundation.layout.BoxScope,
    progress: gh.a0_2,
    onContentAction: (Any?) -> Unit,
    onIconClick: () -> Unit,
) {
    androidx.compose.animation.Crossfade(
        progress, animationSpec = androidx.compose.animation.core.tween(450, easing = B.E_2.d),
        content = Hg.M_2(9, onContentAction, onIconClick) as @Composable (gh.a0_2) -> Unit
    )
    val onClick = remember(onIconClick) { Ag.m_2(8, onIconClick) as () -> Unit }
    // align is a BoxScope extension, hence the with(boxScope). It pins the icon to the top-end
    // corner of the caller's Box.
    ClickableIcon(with(boxScope) { Modifier.align(Alignment.TopEnd) }, onClick)
}

@Composable
fun ClickableIcon(modifier: Modifier, onClick: () -> Unit) {
    val base = Modifier
    // The touch area is 32 by 28.5 dp, while the drawn icon is 16 dp with 2 dp padding at the
    // bottom-end corner.
    val sized = modifier.size(32.dp, 28.5.dp)
    val clickable = sized.composed(factory = Ag.q_2(7, onClick) as @Composable Modifier.() -> Modifier)
    Box(clickable) {
        val iconModifier = Ai.i_2.Q(base.align(Alignment.BottomEnd).size(16.dp), onClick).padding(2.dp)
        Icon(painterResource(2131231168), null, iconModifier)
    }
}

@Composable
fun ProvideLocalsContent(entry: androidx.navigation.NavBackStackEntry, stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder, content: @Composable () -> Unit) {
    entry.LocalOwnersProvider(stateHolder, content)
}

@Composable
fun ProvideViewModel(stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder, content: @Composable () -> Unit) {
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel { EntryIdViewModel(createSavedStateHandle()) }
    // A weak reference, refreshed on each recomposition, lets the ViewModel point at the holder
    // without keeping it alive, since the ViewModel can outlive this composition.
    viewModel.saveableStateHolderRef = java.lang.ref.WeakReference(stateHolder)
    // viewModel.id is the saved-state key, so the content's saved values follow the ViewModel
    // rather than this call site.
    stateHolder.SaveableStateProvider(viewModel.id, content)
}

// StoryOverlay and StoryControlsRow: their only caller (app/compose/lambda/ComposableContentLambda) is referenced by
// nothing; moved verbatim.
@Composable
fun StoryOverlay(
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    currentIndex: Int,
    itemCount: Int,
    progress: Float,
    soundState: timing.SoundState,
    onNextStoryClick: () -> Unit,
    onPreviousStoryClick: () -> Unit,
    onSoundClick: () -> Unit,
    onCloseClick: () -> Unit,
    onPress: () -> Unit,
    onUnpress: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The constants 200L and 0.25f are keys of the gesture handler along with the callbacks.
    val handler = remember(200L, onPress, 0.25f, onNextStoryClick, onPreviousStoryClick, onUnpress) {
        // Rebuilt whenever one of the four callbacks changes. The two constants never change, so
        // they never trigger a rebuild.
        T.M0_2(onPress, onNextStoryClick, onPreviousStoryClick, onUnpress) as PointerInputEventHandler
    }
    Box(Modifier.fillMaxSize().pointerInput(Unit, handler)) {
        // zIndex(1f) draws the controls above content, which is composed after them and would
        // otherwise cover them.
        StoryControlsRow(
            Modifier.padding(contentPadding).fillMaxWidth(1.0f).zIndex(1f), currentIndex, itemCount, progress,
            soundState, onSoundClick, onCloseClick
        )
        content()
    }
}

@Composable
fun StoryControlsRow(
    modifier: Modifier,
    currentIndex: Int,
    itemCount: Int,
    progress: Float,
    soundState: timing.SoundState,
    onSoundClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(24.dp))
        sa.n_2.k(progress, currentIndex, itemCount)
        Spacer(Modifier.height(10.dp))
        Row(Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            // NONE shows no sound button. The weighted Spacer still pushes the close button to the
            // end of the row.
            val soundIcon: Int? = when (soundState) {
                timing.SoundState.ON -> 2131231479
                timing.SoundState.OFF -> 2131231478
                timing.SoundState.NONE -> null
            }
            if (soundIcon != null) {
                IconButton(onSoundClick, content = Yg.f_2(soundIcon) as @Composable () -> Unit)
            }
            Spacer(Modifier.weight(1.0f))
            IconButton(onCloseClick, content = Yg.b_2.a as @Composable () -> Unit)
        }
    }
}


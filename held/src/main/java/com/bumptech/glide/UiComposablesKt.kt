@file:JvmName("UiComposablesKt")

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

// Bits 2 and 4 of [defaults] replace the matching string with null.
fun sendWithOptionalFields(target: app.analytics2.AnalyticsTracker, event: app.playlist2.PlaylistAnalyticsEvent, first: String?, second: String?, defaults: Int) {
    target.trackPlaylistAction(event, if ((defaults and 2) != 0) null else first, if ((defaults and 4) != 0) null else second)
}

@Throws(JSONException::class)
fun JSONObject?.mapJsonObjectEntries(block: (JSONObject, String) -> Any?): List<Any?> {
    if (this == null) return emptyList()
    val list = mutableListOf<Any?>()
    val keysIterator = this.keys()
    while (keysIterator.hasNext()) {
        val key = keysIterator.next()
        // Every value must be a JSON object, or getJSONObject throws and the partial list is lost.
        // A null from block is kept in the list.
        list.add(block.invoke(this.getJSONObject(key), key))
    }
    return list
}

@Throws(JSONException::class)
fun <T> JSONArray?.mapJsonArrayObjects(block: JSONObject.() -> T?): List<T> {
    if (this == null) return emptyList()
    val list = mutableListOf<T>()
    for (i in 0 until this.length()) {
        // A null from block is dropped. An element that is not an object throws.
        this.getJSONObject(i).block()?.let { list.add(it) }
    }
    return list
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Fraction 0 returns start and 1 returns stop, exactly. Values outside 0..1 extrapolate.
    // Example: lerp(10, 20, 0.25) is 12.5.
    return ((1 - fraction) * start) + (fraction * stop)
}

@Composable
fun ItemListContent(
    state: app.galvinix.GalviNixSectionState,
    submitAction: (Any?) -> Unit,
    itemViewCreator: app.sectionui.SectionDisplayOptions,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
) {
    // With the toggle hidden nothing is emitted.
    if (!state.isToggleVisible) return
    Column(Modifier.padding(Ba.h_2.l0(contentPadding))) {
        // Each Dg.l callback is rebuilt only when submitAction changes.
        Nb.b_2.r(
            stringResource(2131886900), state.isSeeAllVisible, remember(submitAction) { Dg.l(0, submitAction) as () -> Unit },
            state.isCollapsible, Dg.n_2(0, submitAction, state) as @Composable () -> Unit, Modifier.padding(top = 8.dp)
        )
        // Only one branch shows, in this order: permission denied, then an error, then no results,
        // then the list.
        if (state.isPermissionDenied) {
            RequestAudioPermission(remember(submitAction) { Dg.l(1, submitAction) as () -> Unit })
        } else if (state.error != null) {
            Ai.i_2.g(null, remember(submitAction) { Dg.l(2, submitAction) as () -> Unit })
        } else if (state.noResults) {
            Mc.b_2.g(Modifier.padding(top = 65.dp))
        } else {
            Na.a_2.l(itemViewCreator, state.musicItems, state.isExpanded, Ba.h_2.T(contentPadding))
        }
    }
}

@Composable
fun ItemListScreen(stateManager: app.galvinix.GalviNixViewModel, itemViewCreator: app.sectionui.SectionDisplayOptions, contentPadding: androidx.compose.foundation.layout.PaddingValues) {
    val state = stateManager.state.collectAsStateWithLifecycle().value
    ItemListContent(state, remember(stateManager) { stateManager::submitAction as (Any?) -> Unit }, itemViewCreator, contentPadding)
    ObserveSideEffects(stateManager._effect)
}

@Composable
fun ObserveSideEffects(effects: MutableSharedFlow<Any?>) {
    // The collector is rebuilt only when effects changes; the effect is keyed on Unit.
    val collector = remember(effects) { Dg.p_2(effects, null) }
    LaunchedEffect(Unit, collector as suspend CoroutineScope.() -> Unit)
}

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun RequestAudioPermission(onGranted: () -> Unit) {
    // READ_MEDIA_AUDIO exists from API 33. Older releases use READ_EXTERNAL_STORAGE.
    val permission = if (Build.VERSION.SDK_INT >= 33) {
        "android.permission.READ_MEDIA_AUDIO"
    } else {
        "android.permission.READ_EXTERNAL_STORAGE"
    }
    // In inspection mode the state is fixed at granted.
    val permissionState = com.google.accompanist.permissions.rememberPermissionState(permission)
    Column(Modifier.fillMaxWidth(1.0f).padding(60.dp, 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(2131231433), null, Modifier.size(32.dp))
        Spacer(Modifier.height(12.dp))
        Text(stringResource(2131886770), textAlign = androidx.compose.ui.text.style.TextAlign.Center, style = dh.f_2.o)
        Spacer(Modifier.height(6.dp))
        val context = androidx.compose.ui.platform.LocalContext.current
        a.a_2.c(stringResource(2131886509), onClick = remember(permissionState, context) { Bg.b_2(1, permissionState, context) as () -> Unit })
    }
    LaunchedEffect(Unit, remember(permissionState) { Dg.q_2(permissionState, null) } as suspend CoroutineScope.() -> Unit)
    // It is keyed on isGranted, so it runs again each time the granted status flips.
    val isGranted = permissionState.status == com.google.accompanist.permissions.PermissionStatus.Granted
    LaunchedEffect(isGranted, remember(permissionState, onGranted) { Dg.r_2(permissionState, onGranted, null) } as suspend CoroutineScope.() -> Unit)
}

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
        T.M0_2(onPress, onNextStoryClick, onPreviousStoryClick, onUnpress) as PointerInputEventHandler
    }
    Box(Modifier.fillMaxSize().pointerInput(Unit, handler)) {
        StoryControlsRow(
            Modifier.padding(contentPadding).fillMaxWidth(1.0f).zIndex(1f), currentIndex, itemCount, progress,
            soundState, onSoundClick, onCloseClick
        )
        // content is emitted after the controls, inside the same box.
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
            // For NONE there is no icon, and the sound button is left out.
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

@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        androidx.compose.material3.LocalContentColor provides androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
        eh.f_2.a provides eh.e_2(dh.c_2.f, dh.c_2.h),
        content = content,
    )
}


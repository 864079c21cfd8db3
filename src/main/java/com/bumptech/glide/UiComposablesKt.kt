/*
 * Draws a music section that shows one of four things, depending on its state: a request for audio
 * permission, a load error, a no-results notice or a list of songs. It also holds small JSON,
 * interpolation and analytics helpers. ItemListScreen collects the view model's state with
 * lifecycle awareness and passes it to ItemListContent. The header and branches of ItemListContent
 * send their events back through a single submitAction callback. RequestAudioPermission asks for
 * the media or storage permission on entry and calls onGranted when the status becomes granted.
 * SectionSongs draws a lazy, scrolling list when expanded and a plain column of a few items
 * otherwise.
 */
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
import androidx.compose.ui.input.pointer.PointerInputEventHandler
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
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.style.TextAlign
import app.galvinix.GalviNixEvent
import app.galvinix.GalviNixSectionShowAllClicked
import app.padding.PartialInsets
import app.search.NoSearchResults
import app.sectionui.SectionDisplayOptions
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.R

// Bits 2 and 4 of [defaults] replace the matching string with null.
fun sendWithOptionalFields(target: app.analytics2.AnalyticsTracker, event: app.playlist2.PlaylistAnalyticsEvent, first: String?, second: String?, defaults: Int) {
    // Example: defaults 6 nulls both strings, 2 nulls only the first, and 0 keeps both. Bit 1 and
    // any higher bits have no effect.
    target.trackPlaylistAction(event, if ((defaults and 2) != 0) null else first, if ((defaults and 4) != 0) null else second)
}

/**
 * Maps each key's nested object, together with the key, through block. Null results are kept, so
 * the list has one entry per key, in the iterator's order. A null receiver gives an empty list.
 */
@Throws(JSONException::class)
fun JSONObject?.mapJsonObjectEntries(block: (JSONObject, String) -> Any?): List<Any?> {
    if (this == null) return emptyList()
    val list = mutableListOf<Any?>()
    val keysIterator = this.keys()
    while (keysIterator.hasNext()) {
        val key = keysIterator.next()
        // If a key's value is not an object, getJSONObject throws JSONException, which ends the
        // whole mapping.
        list.add(block.invoke(this.getJSONObject(key), key))
    }
    return list
}

/**
 * Reads each array element as an object and maps it through block. Null results are dropped, so
 * the list can be shorter than the array. A null receiver gives an empty list.
 */
@Throws(JSONException::class)
fun <T> JSONArray?.mapJsonArrayObjects(block: JSONObject.() -> T?): List<T> {
    if (this == null) return emptyList()
    val list = mutableListOf<T>()
    for (i in 0 until this.length()) {
        // An element that is not an object makes getJSONObject throw JSONException.
        this.getJSONObject(i).block()?.let { list.add(it) }
    }
    return list
}

/**
 * Fraction 0 gives start and 1 gives stop. With start 0, stop 8 and fraction 0.25, the result is
 * 2. Fractions outside 0..1 extrapolate.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return ((1 - fraction) * start) + (fraction * stop)
}

@Composable
fun ItemListContent(
    state: app.galvinix.GalviNixSectionState,
    submitAction: (Any?) -> Unit,
    itemViewCreator: app.sectionui.SectionDisplayOptions,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    filters: @Composable () -> Unit = {},
) {
    // With the toggle hidden nothing is emitted.
    if (!state.isToggleVisible) return
    // Only the bottom inset goes on the column. The top and side insets are passed to the song
    // list, where an expanded LazyColumn applies them as content padding inside its scroll.
    Column(Modifier.padding(PartialInsets(contentPadding, PartialInsets.BOTTOM))) {
        // Each click callback is rebuilt only when submitAction changes.
        SectionHeader(
            stringResource(R.string.section_header_title), state.isSeeAllVisible, remember(submitAction) { { submitAction(GalviNixSectionShowAllClicked) } },
            state.isCollapsible, { Row { filters(); ClearFiltersButton(state.activeFiltersCount) { submitAction(GalviNixEvent.ClearFiltersClicked) } } }, Modifier.padding(top = 8.dp)
        )
        // Only one branch shows, in this order: permission denied, then an error, then no results,
        // then the list.
        if (state.isPermissionDenied) {
            // When the permission becomes granted, a Load event is sent so the section loads
            // again.
            RequestAudioPermission(remember(submitAction) { { submitAction(GalviNixEvent.Load) } })
        } else if (state.error != null) {
            // The retry button sends Refresh, not Load.
            SectionError(remember(submitAction) { { submitAction(GalviNixEvent.Refresh) } })
        } else if (state.noResults) {
            NoSearchResults(Modifier.padding(top = 65.dp))
        } else {
            SectionSongs(itemViewCreator, state.musicItems, state.isExpanded, PartialInsets(contentPadding, PartialInsets.TOP or PartialInsets.START or PartialInsets.END))
        }
    }
}

/**
 * State flows down to the content, and actions flow back through submitAction. That callback is
 * remembered per view model, so it keeps its identity across recompositions.
 */
@Composable
fun ItemListScreen(stateManager: app.galvinix.GalviNixViewModel, itemViewCreator: app.sectionui.SectionDisplayOptions, contentPadding: androidx.compose.foundation.layout.PaddingValues) {
    val state = stateManager.state.collectAsStateWithLifecycle().value
    // The expanded section's filters sheet: the applied filters reload the device music (FiltersChanged).
    ItemListContent(state, remember(stateManager) { stateManager::submitAction as (Any?) -> Unit }, itemViewCreator, contentPadding) {
        // The filters slot passes the view model's filter state to the filters button and reports
        // the chosen filters as a FiltersChanged action.
        app.sheet.SheetViews.filtersButton(stateManager.searchFiltersStateManager) { stateManager.submitAction(app.galvinix.FiltersChanged(it)) }
    }
    // The effect flow is collected only while this screen is in composition.
    ObserveSideEffects(stateManager._effect)
}

/**
 * The collect loop starts when this composable enters composition and is cancelled when it leaves.
 * Because it is keyed on Unit, it keeps collecting the first flow it was given even if a different
 * one is passed later. Every value it receives is discarded.
 */
@Composable
fun ObserveSideEffects(effects: MutableSharedFlow<Any?>) {
    // The collector is rebuilt only when effects changes; the effect is keyed on Unit.
    // The collector holds nothing but the flow: it drains the effects.
    LaunchedEffect(Unit) { effects.collect { } }
}

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun RequestAudioPermission(onGranted: () -> Unit) {
    // From API 33 on, access to audio files needs READ_MEDIA_AUDIO. Older versions use
    // READ_EXTERNAL_STORAGE.
    val permission = if (Build.VERSION.SDK_INT >= 33) {
        "android.permission.READ_MEDIA_AUDIO"
    } else {
        "android.permission.READ_EXTERNAL_STORAGE"
    }
    // In inspection mode the state is fixed at granted.
    val permissionState = com.google.accompanist.permissions.rememberPermissionState(permission)
    Column(Modifier.fillMaxWidth(1.0f).padding(60.dp, 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(R.drawable.audio_permission_icon), null, Modifier.size(32.dp))
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.permission_storage_rationale), textAlign = androidx.compose.ui.text.style.TextAlign.Center, style = app.theme.Typography.body2Medium)
        Spacer(Modifier.height(6.dp))
        val context = androidx.compose.ui.platform.LocalContext.current
        // The click handler is remembered per permission state and context. openPermissionSettings
        // decides whether to ask again or open the settings page.
        Button(onClick = remember(permissionState, context) { { openPermissionSettings(permissionState, context) } }) { Text(stringResource(R.string.open_settings)) }
    }
    // Asks once, when this composable enters composition, and only if the permission is not yet
    // granted.
    LaunchedEffect(Unit) { if (!permissionState.status.isGranted) permissionState.launchPermissionRequest() }
    val isGranted = permissionState.status == com.google.accompanist.permissions.PermissionStatus.Granted
    // Keyed on isGranted, so it reruns whenever the flag changes. It calls onGranted at entry if
    // the permission is already granted, and again on each later change to granted.
    LaunchedEffect(isGranted) { if (isGranted) onGranted() }
}

@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    // Gives descendants onBackground as their default content color and sets palette colors for
    // the text selection handles and highlight.
    CompositionLocalProvider(
        androidx.compose.material3.LocalContentColor provides androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
        androidx.compose.foundation.text.selection.LocalTextSelectionColors provides androidx.compose.foundation.text.selection.TextSelectionColors(app.theme.PaletteColors.palette5, app.theme.PaletteColors.palette7),
        content = content,
    )
}

/** A section's header: its title, "see all" while collapsed, and [trailing] while expanded. */
@Composable
fun SectionHeader(title: String, isSeeAllVisible: Boolean, onSeeAll: () -> Unit, isCollapsible: Boolean, trailing: @Composable () -> Unit, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // When isCollapsible is true, only trailing is shown. "See all" appears only when the
        // section is not collapsible and isSeeAllVisible is set.
        if (isCollapsible) trailing() else if (isSeeAllVisible) TextButton(onSeeAll) { Text(stringResource(R.string.see_all)) }
    }
}

/** Clears the section's filters; shown while any filter is set. */
@Composable
fun ClearFiltersButton(activeFiltersCount: Int, onClick: () -> Unit) {
    // The count also fills the label's format argument. A count of zero or less hides the button.
    if (activeFiltersCount > 0) TextButton(onClick) { Text(stringResource(R.string.clear_filters, activeFiltersCount)) }
}

/** The section's load failed: a message and a retry button. */
@Composable
fun SectionError(onRetry: () -> Unit) {
    // Uses the same 65 dp top offset as the no-results view.
    Column(Modifier.fillMaxWidth().padding(top = 65.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.error_default), textAlign = TextAlign.Center)
        TextButton(onRetry) { Text(stringResource(R.string.stateview_retry_button)) }
    }
}

/** The section's songs: the first few while collapsed, all of them in a scrolled list while expanded. */
@Composable
fun SectionSongs(options: SectionDisplayOptions, items: List<MusicItem>, isExpanded: Boolean, padding: PaddingValues) {
    if (isExpanded) {
        // When expanded, every item is drawn lazily by options.itemView.
        LazyColumn(contentPadding = padding) { items(items) { options.itemView(it) } }
    } else {
        // When collapsed, only the first collapsedItemCount items are drawn. take returns all
        // items when there are fewer.
        Column(Modifier.padding(padding)) { items.take(options.collapsedItemCount).forEach { options.itemView(it) } }
    }
}

/** "Open settings": asks again while the system still allows it, else opens the app's settings page. */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
fun openPermissionSettings(permissionState: com.google.accompanist.permissions.PermissionState, context: Context) {
    // When shouldShowRationale is true, the system still allows another prompt, so the request is
    // launched again. Otherwise the app's details page is opened. The NEW_TASK flag lets this
    // start from a context that is not an activity.
    if (permissionState.status.shouldShowRationale) {
        permissionState.launchPermissionRequest()
    } else {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

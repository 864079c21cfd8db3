/*
 * Renders the first creator step from the store's state alone: the theme list, a loading spinner,
 * the duration dialog and the error dialog are stacked in one Box, with later ones on top. Theme,
 * duration, create, cancel and error taps become store actions, while back taps call onBackClick
 * directly. Navigation never starts from a click; it waits for the store's OpenPlaylistNaming
 * effect. The only local state is the fade-in alpha, whose end is reported back as
 * IntroAnimationShown.
 */
package beltara.createplaylist.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sync.Action
import app.sync.BaseStore
import app.theme.AppColors
import beltara.createplaylist.CreateBeltaRaPlaylistState
import beltara.createplaylist.CreateBeltaRaPlaylistViewModel
import beltara.createplaylist.CreatePlaylist
import beltara.createplaylist.DurationPickerDismissed
import beltara.createplaylist.DurationSelected
import beltara.createplaylist.ErrorDismissed
import beltara.createplaylist.IntroAnimationShown
import beltara.createplaylist.OpenPlaylistNaming
import beltara.createplaylist.ThemeSelected
import com.qualarel.zumba.R

/**
 * First step of the AI playlist creator: the themes to pick from; picking one opens the duration
 * picker (shown while sortedDurationRanges is non-null), and confirming a duration sends
 * CreatePlaylist, whose OpenPlaylistNaming effect opens the naming step with the picked ids.
 */
@Composable
fun CreateBeltaRaPlaylistScreen(
    viewModel: CreateBeltaRaPlaylistViewModel,
    onBackClick: () -> Unit,
    onNavigateToNamePlaylist: (themeId: String, themeName: String, durationId: String) -> Unit,
) {
    // Only the BaseStore class is checked at runtime; the type arguments are erased, so a store of
    // another state type would fail later, at the first state read.
    @Suppress("UNCHECKED_CAST")
    val store = viewModel.container as BaseStore<CreateBeltaRaPlaylistState, Action, Any>
    val state by store.state.collectAsStateWithLifecycle()
    // Lets the effect collector call the newest navigation lambda without restarting when the
    // caller passes a new one.
    val onNavigate by rememberUpdatedState(onNavigateToNamePlaylist)
    // Keyed on the store, so one collector runs per store and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(store) {
        store.effects.collect { effect ->
            if (effect is OpenPlaylistNaming) onNavigate(effect.themeId, effect.themeName, effect.durationId)
        }
    }
    // The list fades in the first time only; the store remembers that it was shown.
    val alpha = remember { Animatable(if (state.wasIntroAnimationShown) 1f else 0f) }
    // Runs once per entry into composition; a screen whose intro was already shown starts at alpha
    // 1 and skips the fade.
    LaunchedEffect(Unit) {
        if (alpha.value < 1f) {
            // animateTo suspends for the 800 ms fade, so IntroAnimationShown goes out only after
            // it ends; leaving mid-fade cancels the coroutine, and the fade plays again next time.
            alpha.animateTo(1f, tween(800))
            store.dispatch(IntroAnimationShown)
        }
    }
    BackHandler(onBack = onBackClick)
    Box(Modifier.fillMaxSize()) {
        // Only this column fades; the spinner and dialogs sit outside it at full opacity.
        Column(Modifier.fillMaxSize().alpha(alpha.value)) {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_arrow_back), null, tint = AppColors.OnAccent)
            }
            Text(
                stringResource(R.string.ai_playlist_choose_theme),
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppColors.OnAccent,
                style = MaterialTheme.typography.titleLarge,
            )
            LazyColumn(Modifier.fillMaxSize()) {
                // Theme ids are the item keys and must be unique, since LazyColumn rejects
                // duplicate keys.
                items(state.themes, key = { it.id }) { theme ->
                    val selected = theme.id == state.selectedTheme?.id
                    // The tap only dispatches ThemeSelected; the highlight and the duration dialog
                    // follow from the new state.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { store.dispatch(ThemeSelected(theme)) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        Text(
                            theme.name,
                            color = if (selected) AppColors.Accent else AppColors.OnAccent,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(theme.description, color = AppColors.OnAccent, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        if (state.isLoadingVisible) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.Accent)
        }
        // Read into a local so the null check smart-casts it; the delegated state property would
        // not.
        val durations = state.sortedDurationRanges
        // Null hides the picker; an empty list still opens it, with no rows to choose from.
        if (durations != null) {
            // Create is enabled only with a picked duration and stays off while a creation runs;
            // outside taps and Cancel both send DurationPickerDismissed.
            AlertDialog(
                onDismissRequest = { store.dispatch(DurationPickerDismissed) },
                confirmButton = {
                    TextButton(
                        onClick = { store.dispatch(CreatePlaylist) },
                        enabled = state.selectedDuration != null && !state.isCreatingPlaylist,
                    ) { Text(stringResource(R.string.home_create_playlist)) }
                },
                dismissButton = {
                    TextButton(onClick = { store.dispatch(DurationPickerDismissed) }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(stringResource(R.string.ai_playlist_choose_duration)) },
                text = {
                    Column {
                        // One row per range in the store's sorted order; the row and its radio
                        // button send the same DurationSelected.
                        durations.forEach { duration ->
                            Row(
                                Modifier.fillMaxWidth().clickable { store.dispatch(DurationSelected(duration)) },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(
                                    selected = duration.id == state.selectedDuration?.id,
                                    onClick = { store.dispatch(DurationSelected(duration)) },
                                )
                                // The range's min and max fill the string's format arguments in
                                // that order.
                                Text(stringResource(R.string.ai_playlist_duration_range, duration.min, duration.max))
                            }
                        }
                    }
                },
            )
        }
        // Any non-null error shows the same fixed message; the error value itself is not
        // displayed.
        if (state.error != null) {
            // The dialog stays while error is non-null; OK and outside taps both send
            // ErrorDismissed.
            AlertDialog(
                onDismissRequest = { store.dispatch(ErrorDismissed) },
                confirmButton = {
                    TextButton(onClick = { store.dispatch(ErrorDismissed) }) { Text(stringResource(android.R.string.ok)) }
                },
                text = { Text(stringResource(R.string.create_playlist_error)) },
            )
        }
    }
}

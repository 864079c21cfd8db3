/*
 * Draws the naming dialog from the naming store's state and progress counter, and routes the
 * store's effects to the navigation callbacks. Typing dispatches PlaylistNameChanged through the
 * view model. The create button instead calls createNamedPlaylist on the store, in this screen's
 * coroutine scope.
 */
package beltara.nameplaylist.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppColors
import com.qualarel.zumba.R
import evbevia.NameEffect
import evbevia.NamePlaylistViewModel
import evbevia.PlaylistNameChanged
import evbevia.collectNameDialogEvents
import evbevia.createNamedPlaylist
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Second step of the AI playlist creator: names the playlist for the picked theme and duration.
 * The name dialog's effects go to the three callbacks in the order collectNameDialogEvents takes
 * them: dismissed -> onBackClick (back to the first step), name accepted -> onCloseClick (the
 * creator closes while the playlist is made), created -> onPlaylistCreated with its id.
 */
@Composable
internal fun NamePlaylistScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onPlaylistCreated: (Long) -> Unit,
    viewModel: NamePlaylistViewModel,
) {
    val store = viewModel.viewModel
    val state by store.state.collectAsStateWithLifecycle()
    // progress is numeric; any value above zero counts as busy below.
    val progress by store.progress.collectAsStateWithLifecycle()
    // These wrappers let the effect collector call the newest callbacks without being restarted.
    val onBack by rememberUpdatedState(onBackClick)
    val onClose by rememberUpdatedState(onCloseClick)
    val onCreated by rememberUpdatedState(onPlaylistCreated)
    // Tied to this composition, so a createNamedPlaylist still running is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    // Starts once per store and stops with the composition; the three lambdas read the wrapped
    // callbacks at call time.
    LaunchedEffect(store) {
        // The naming store sends only NameEffect values.
        @Suppress("UNCHECKED_CAST")
        collectNameDialogEvents(store.effects as SharedFlow<NameEffect>, { onBack() }, { onClose() }, { onCreated(it) })
    }
    // System back, Cancel and dismissing the dialog all call onBackClick directly, with no store
    // action.
    BackHandler(onBack = onBackClick)
    // Either the loading flag or running progress shows the spinner and disables the create button
    // while work is under way.
    val busy = state.isLoadingVisible || progress > 0
    Box(Modifier.fillMaxSize()) {
        if (busy) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.Accent)
        }
        // With the dialog hidden, only the spinner can show.
        if (state.isNameDialogVisible) {
            AlertDialog(
                onDismissRequest = onBackClick,
                confirmButton = {
                    TextButton(onClick = { scope.launch { store.createNamedPlaylist() } }, enabled = !busy) {
                        Text(stringResource(R.string.home_create_playlist))
                    }
                },
                dismissButton = {
                    TextButton(onClick = onBackClick) { Text(stringResource(android.R.string.cancel)) }
                },
                title = { Text(stringResource(R.string.playlist_name_label)) },
                text = {
                    Column {
                        // The field shows state.playlistName, so each keystroke must round-trip
                        // through the store before it appears; the placeholder is the state's
                        // playlistHint.
                        OutlinedTextField(
                            value = state.playlistName,
                            onValueChange = { viewModel.dispatch(PlaylistNameChanged(it)) },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text(state.playlistHint) },
                            singleLine = true,
                        )
                        // Any error adds one fixed message under the field, and the dialog stays
                        // open so the name stays editable.
                        if (state.error != null) {
                            Text(
                                stringResource(R.string.create_playlist_error),
                                Modifier.padding(top = 8.dp),
                                color = AppColors.Accent,
                            )
                        }
                    }
                },
            )
        }
    }
}

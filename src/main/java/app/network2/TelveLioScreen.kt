/*
 * Shows the AI recommendations screen from the view model's store state, which is collected with
 * lifecycle awareness, so each state change recomposes it. Close and Customize call the host's
 * callbacks directly. Done goes through the view model's confirm, which receives onDone and so
 * decides when it runs.
 */
package app.network2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.qualarel.zumba.R
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.songs.TelveLioViewModel
import app.theme.AppTheme

/**
 * The AI song recommendations: the recommended songs, a close-to-limit warning, "Customize" while
 * customization is offered and "Done" while there are songs (the songs go into the playlist, then [onDone]).
 */
@Composable
fun AccessTokenManager.TelveLioScreen(
    viewModel: TelveLioViewModel,
    onCustomize: Function0<*>,
    onDone: Function0<*>,
    onClose: Function0<*>,
) {
    // Collection pauses while the lifecycle is below STARTED, and state keeps the last value read
    // until it resumes.
    val state by viewModel.store.state.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().pointerInput(Unit) {}.padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = { onClose() }) { Text(stringResource(R.string.close_message)) }
        }
        // The warning is shown with toString, not a string resource; with no warning, no text is
        // drawn.
        state.rateLimitWarning?.let { Text(it.toString(), Modifier.padding(vertical = 8.dp), AppTheme.colorScheme.onBackground) }
        // An error whose inner error is null still shows, as an empty line of text.
        state.error?.let { Text(it.error?.toString() ?: "", Modifier.padding(vertical = 8.dp), AppTheme.colorScheme.onBackground) }
        if (state.isLoadingVisible) CircularProgressIndicator()
        // weight(1f) gives the list only the height the other rows leave, so the buttons below it
        // stay at the bottom of the screen.
        LazyColumn(Modifier.weight(1f)) {
            items(state.items) { item ->
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(item.name, color = AppTheme.colorScheme.onBackground)
                    Text(item.displaySubtitle, color = AppTheme.colorScheme.onBackground)
                }
            }
        }
        if (state.isCustomizationVisible) {
            TextButton(onClick = { onCustomize() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.ai_recommendations_customize)) }
        }
        if (state.isConfirmVisible) {
            // Done is disabled while the spinner shows, so no confirm can start during a load.
            // onDone is handed to confirm rather than called here.
            Button(onClick = { viewModel.confirm { onDone() } }, Modifier.fillMaxWidth(), enabled = !state.isLoadingVisible) { Text(stringResource(R.string.ai_recommendations_done)) }
        }
    }
}

/*
 * Draws a centred message with two actions for when no songs were recommended: a full-width button
 * that calls onCustomize and a text button that calls onRetry. The screen keeps no state of its
 * own, and each tap only invokes the caller's lambda.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.qualarel.zumba.R
import app.effects.PlaylistAction
import app.theme.AppTheme
import flow.internal.DelegatingSource

/** Composables of the AI "no recommendations" route. */
object App {

    /** No song matched: customize the BPM and rhythm, or try again. */
    @Composable
    fun PlaylistScreen(
        viewModel: DelegatingSource,
        action: PlaylistAction,
        onCustomize: Function0<*>,
        onRetry: Function0<*>,
    ) {
        // fillMaxSize comes before padding, so the 24dp inset lies inside the full-screen area.
        // The Center arrangement and alignment place the three children as one group in the middle
        // of the screen.
        Column(
            Modifier.fillMaxSize().pointerInput(Unit) {}.padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.ai_recommendations_none), color = AppTheme.colorScheme.onBackground)
            // The 16dp top padding separates the main action from the message. Each lambda's
            // result is discarded, which is why the parameters can be typed Function0<*>.
            Button(onClick = { onCustomize() }, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(R.string.ai_recommendations_customize)) }
            TextButton(onClick = { onRetry() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.ai_recommendations_try_again)) }
        }
    }
}

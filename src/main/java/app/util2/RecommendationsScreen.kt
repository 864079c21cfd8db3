/*
 * Shows a loader screen that reads the view model's store. Its state supplies the error line, and
 * its effects are sent to the three callbacks.
 */
package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ai.CloseLoader
import app.ai.NoRecommendations
import app.ai.OpenTelveLio
import app.recommendations.RecommendationsViewModel
import app.theme.AppTheme

/**
 * The AI recommendations loader: a spinner while the recommendations are fetched, the error while
 * one is shown; the view model's effects open the recommendations, the empty route or close.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UiUtils.Companion.RecommendationsScreen(
    viewModel: RecommendationsViewModel,
    onOpenTelveLio: Function1<*, *>,
    onOpenEmptyRecommendations: Function0<*>,
    onClose: Function0<*>,
) {
    val state by viewModel.store.state.collectAsStateWithLifecycle()
    // Keyed on the view model, so collection restarts only for a different one.
    LaunchedEffect(viewModel) {
        viewModel.store.effects.collect { effect ->
            when (effect) {
                is OpenTelveLio -> (onOpenTelveLio as (Any?) -> Any?)(effect.recommendations)
                // NoRecommendations and CloseLoader are matched by equality; any other effect is
                // ignored.
                NoRecommendations -> onOpenEmptyRecommendations()
                CloseLoader -> onClose()
                else -> Unit
            }
        }
    }
    // The empty pointerInput keeps touches inside the loader from reaching layouts beneath it.
    Column(
        Modifier.fillMaxSize().pointerInput(Unit) {}.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner stays visible even while an error is shown.
        CircularProgressIndicator()
        val error = state.error
        if (error != null) {
            // A null wrapped error shows as empty text.
            Text(error.error?.toString() ?: "", Modifier.padding(top = 16.dp), AppTheme.colorScheme.onBackground)
        }
    }
}

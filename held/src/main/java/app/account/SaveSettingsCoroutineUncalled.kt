package app.account

import androidx.compose.material3.SnackbarHostState
import app.flow.SwitchingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects the given actions with a collector built from the callback,
 * the host state and the key.
 */
suspend fun CoroutineScope.saveSettingsCoroutine(
    actions: SharedFlow<SaveSettingsAction>,
    content: () -> Unit,
    value: SnackbarHostState,
    key: String
) {
    // A SharedFlow never completes, so this call suspends until the calling coroutine is
    // cancelled.
    actions.collect(SwitchingCollector(content, value, key, 2))
}

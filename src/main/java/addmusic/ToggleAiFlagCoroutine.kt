/*
 * Updates the state through LambdaDispatcher(8), then sets isBeltaRaDisabled to !enabled.
 */
package addmusic

import app.prefs.LambdaDispatcher

internal suspend fun AddMusicViewModel.toggleAiFlagCoroutine(enabled: Boolean) {
    updateState { LambdaDispatcher(8)(it) as AddMusicState }
    isBeltaRaDisabled = !enabled
}

/*
 * Emits one Boolean for the AI option: true only when the AI_MUSIC flag is on, the action does not
 * disable AI, and the action is REPLACE or ADD.
 */
package addmusic

import app.effects.PlaylistAction as PlaylistActionType
import features.FeatureFlag
import kotlinx.coroutines.flow.FlowCollector

suspend fun beltaRaEnabledCollector(
    collector: FlowCollector<Boolean>,
    viewModel: AddMusicViewModel
) {
    var isEnabled = false
    if (viewModel.featuresManager.isFeatureEnabled(FeatureFlag.AI_MUSIC)) {
        val playlistAction = viewModel.playlistAction
        if (!playlistAction.disableAiAction && listOf(PlaylistActionType.REPLACE, PlaylistActionType.ADD).contains(playlistAction.action)) {
            isEnabled = true
        }
    }
    collector.emit(isEnabled)
}

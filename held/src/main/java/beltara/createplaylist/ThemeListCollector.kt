package beltara.createplaylist

import app.common.StateUpdateAction
import com.meldetor.appcompose.api.model.ValdeDexTheme

internal suspend fun ValdeDexViewModel.collectThemes(themes: List<ValdeDexTheme>) {
    // The themes are passed to the state updater tagged with action 4.
    updateState(StateUpdateAction(4, themes))
}

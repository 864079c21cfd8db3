/*
 * Holds the loader's playlist action and any error it shows.
 */
package app.ai

import app.effects.PlaylistAction as PlaylistActionType
import ui.error.UiError

data class AiLoaderState(
    val action: PlaylistActionType,
    val error: UiError?
)

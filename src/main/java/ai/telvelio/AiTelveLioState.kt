/*
 * Immutable screen state that the view model replaces through copy on each reduce; a null warning
 * or error means there is nothing to show.
 */
package ai.telvelio

import app.effects.PlaylistAction
import app.search2.CloseToLimitData
import ui.error.UiError
import com.meldetor.shared.interfaces.MusicItem as Recommendation

data class AiTelveLioState(
    val action: PlaylistAction,
    val items: List<Recommendation>,
    val isCustomizationVisible: Boolean,
    val isConfirmVisible: Boolean,
    val isLoadingVisible: Boolean,
    val rateLimitWarning: CloseToLimitData?,
    val error: UiError?,
)

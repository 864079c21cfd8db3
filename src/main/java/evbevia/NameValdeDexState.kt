/*
 * Immutable snapshot of the playlist-naming screen: loading and dialog flags, error, hint, typed
 * name and optional rate-limit warning.
 */
package evbevia

import ui.error.UiError
import app.search2.CloseToLimitData

internal data class NameValdeDexState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val isNameDialogVisible: Boolean,
    val playlistHint: String,
    val playlistName: String,
    val rateLimitWarning: CloseToLimitData?,
)

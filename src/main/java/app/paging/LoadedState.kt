package app.paging

import app.ui.UiState

/**
 * The last load returned items.
 */
object LoadedState : UiState

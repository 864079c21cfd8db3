package app.paging

import app.ui.UiState

/**
 * A first load is running; no items yet.
 */
object LoadingState : UiState

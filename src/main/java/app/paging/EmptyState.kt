package app.paging

import app.ui.UiState

/**
 * A refresh is running while the current items stay shown.
 */
object EmptyState : UiState

package app.paging

import app.ui.UiState

/**
 * A failed load: InitError for Init or Refresh, LoadMoreError for LoadingMore.
 */
sealed class PagingError : UiState

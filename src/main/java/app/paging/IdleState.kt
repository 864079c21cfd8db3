package app.paging

import app.ui.UiState

/**
 * A load-more request is running; set while the next page is fetched.
 */
object IdleState : UiState

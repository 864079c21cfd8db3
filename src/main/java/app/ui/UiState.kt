package app.ui

/**
 * Load state of a screen or list (loading, loaded, empty, idle or an error).
 */
interface UiState

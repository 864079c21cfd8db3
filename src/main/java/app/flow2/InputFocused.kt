package app.flow2

/**
 * User focused the search bar.
 */
data class InputFocused(val query: String) : SearchState

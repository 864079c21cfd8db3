package app.flow2

/**
 * User tapped a search hint row.
 */
data class HintClicked(val hint: SearchHintItem) : SearchState

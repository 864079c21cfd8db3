/*
 * UI action carrying the chosen SortOption as its only data.
 */
package app.filters

import app.sync.UiAction

data class SortSelected(val sort: SortOption) : UiAction

/*
 * Action that carries a search query, which SearchViewModel hands on through collectLatest.
 */
package app.sections

internal data class PerformSearch(val query: String) :
 SectionAction

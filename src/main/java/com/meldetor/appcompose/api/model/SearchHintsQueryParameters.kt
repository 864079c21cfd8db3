/*
 * Bundles the search text, a result cap and an optional type filter, which defaults to null.
 */
package com.meldetor.appcompose.api.model

data class SearchHintsQueryParameters(
    val query: String,
    val maxResults: Int,
    val type: SearchHintType? = null
)

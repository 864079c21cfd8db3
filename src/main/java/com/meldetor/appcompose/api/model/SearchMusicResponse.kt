/*
 * Pairs music search results with their facets and a total count.
 */
package com.meldetor.appcompose.api.model

import com.meldetor.shared.api.model.ZinMusic

data class SearchMusicResponse(
    val results: List<ZinMusic>,
    val facets: SearchFacets,
    val total: Int
)

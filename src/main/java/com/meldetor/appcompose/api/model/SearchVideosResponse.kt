/*
 * Carries one search answer: the matching videos, their facets and a total count.
 */
package com.meldetor.appcompose.api.model

import com.meldetor.shared.api.model.Video

data class SearchVideosResponse(
    val results: List<Video>,
    val facets: SearchFacets,
    val total: Int
)

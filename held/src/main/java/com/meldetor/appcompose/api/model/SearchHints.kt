package com.meldetor.appcompose.api.model

import He.b_2

/**
 * hasMore is its own flag, so the size of hits does not decide it.
 */
data class SearchHints(
    val hits: List<SearchHint>,
    @field:b_2("hasMore") val hasMore: Boolean
)

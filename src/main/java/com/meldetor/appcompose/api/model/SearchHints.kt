/*
 * Holds one batch of search hints and a flag saying whether more exist.
 */
package com.meldetor.appcompose.api.model

import com.google.gson.annotations.SerializedName

data class SearchHints(
    val hits: List<SearchHint>,
    @field:SerializedName("hasMore") val hasMore: Boolean
)

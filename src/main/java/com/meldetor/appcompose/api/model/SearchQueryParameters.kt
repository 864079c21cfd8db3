/*
 * Holds one search request; every field is nullable, so the query, sort, filters and paging may
 * each be absent.
 */
package com.meldetor.appcompose.api.model

data class SearchQueryParameters(
    val query: String?,
    val sortBy: String?,
    val categoryFilters: List<String>?,
    val rhythmFilters: List<String>?,
    val specialtyFilters: List<String>?,
    val bpmFilters: List<String>?,
    val page: Int?,
    val resultsPerPage: Int?
)

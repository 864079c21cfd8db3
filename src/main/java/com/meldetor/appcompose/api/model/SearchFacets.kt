/*
 * Groups four facet lists, any of which may be null when absent.
 */
package com.meldetor.appcompose.api.model

data class SearchFacets(
    val rhythms: List<Facet>?,
    val rhythmsPreview: List<Facet>?,
    val categories: List<Facet>?,
    val specialties: List<Facet>?
)

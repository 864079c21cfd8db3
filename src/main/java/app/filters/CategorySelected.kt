/*
 * Action carrying the chosen category Facet, sent as a PlaylistSource.
 */
package app.filters

import com.meldetor.appcompose.api.model.Facet

data class CategorySelected(val category : Facet) : PlaylistSource

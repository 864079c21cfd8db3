/*
 * UI action carrying a SearchFacets value as its only data.
 */
package app.filters

import app.sync.UiAction

import com.meldetor.appcompose.api.model.SearchFacets

data class SetZinMediaFilters(val searchFacets: SearchFacets) : UiAction

/*
 * UI action carrying the chosen speciality Facet as its only data.
 */
package app.filters

import app.sync.UiAction

import com.meldetor.appcompose.api.model.Facet

data class SpecialitySelected(val speciality: Facet) : UiAction

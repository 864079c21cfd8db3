/*
 * Immutable name, label and result count; Serializable so it can pass through Java serialization.
 */
package com.meldetor.appcompose.api.model

import java.io.Serializable

data class Facet(
    val name: String,
    val label: String,
    val results: Int
): Serializable

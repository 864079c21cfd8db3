/*
 * Describes one search hint by numeric id, name and hint type.
 */
package com.meldetor.appcompose.api.model

data class SearchHint(
    val id: Int,
    val name: String,
    val type: SearchHintType
)

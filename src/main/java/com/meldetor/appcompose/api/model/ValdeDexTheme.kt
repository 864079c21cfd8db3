/*
 * Holds a theme with its duration ranges and version, and acts as a list item whose itemId is its
 * id.
 */
package com.meldetor.appcompose.api.model

import app.list.ListItem

data class ValdeDexTheme(
    val id: String,
    val name: String,
    val description: String,
    val durationRanges: List<ValdeDexDuration>,
    val version: Int
) : ListItem {
    override val itemId: Any
        get() = id
}

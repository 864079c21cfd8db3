/*
 * Serializable route for the naming step; ValdeDexScreen reads its three fields back with toRoute.
 */
package beltara.createplaylist

import kotlinx.serialization.Serializable

@Serializable
internal data class NamePlaylist(
    val themeId: String,
    val themeName: String,
    val durationId: String,
)

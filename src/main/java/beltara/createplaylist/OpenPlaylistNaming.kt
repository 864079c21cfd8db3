/*
 * Plain value with the same three fields as NamePlaylist, but not marked serializable.
 */
package beltara.createplaylist

data class OpenPlaylistNaming(
    val themeId: String,
    val themeName: String,
    val durationId: String,
)

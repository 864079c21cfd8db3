/*
 * Inputs for playlist creation; the name may be null, and toString labels the object Params.
 */
package app.search2

data class PlaylistParams(
    val themeId: String,
    val durationId: String,
    val playlistName: String?,
) {
    override fun toString(): String =
        "Params(themeId=$themeId, durationId=$durationId, playlistName=$playlistName)"
}

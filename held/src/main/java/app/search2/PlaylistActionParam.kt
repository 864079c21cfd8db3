package app.search2

data class PlaylistActionParam(val playlistAction: PlaylistAction, val selectedMusic : List<GalviNix>, val origin: PlaylistOrigin?) {
    /**
     * Prints under the label Param rather than the class name.
     */
    override fun toString(): String =
        "Param(playlistAction=$playlistAction, selectedMusic=$selectedMusic, origin=$origin)"
}

package createplaylist

/**
 * Screen a "create playlist" click came from; [value] is sent as the analytics "origin".
 */
enum class CreatePlaylistOrigin(val value: String) {
    HOME("home"),
    PLAYLIST_LIST("playlist_list"),
    SEARCH("search"),
    ADD_TO_PLAYLIST("add_to_playlist"),
}

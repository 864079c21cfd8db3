package app.playlist2

/**
 * Steps of the playlist create/edit flow, each shown as its own fragment.
 */
enum class PlaylistEditMode {
    EDIT_NAME,
    BROWSE_ITEMS,
    ADD_ITEMS,
    PICK_IMAGE,
}

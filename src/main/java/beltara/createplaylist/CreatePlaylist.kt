package beltara.createplaylist

/**
 * Action: the user confirmed the picked theme and duration; the naming step opens next.
 */
object CreatePlaylist : PlaylistScope

package app.music.list

/**
 * The failure of a playlist update that could not be applied (for example, the song to replace is no
 * longer in the playlist); [cause] says why.
 */
class PlaylistUpdateError(val cause: Throwable)

package allmusic

import app.sync.Action

/** The text of the music search field changed. */
data class AllMusicQueryChanged(val query: String) : Action

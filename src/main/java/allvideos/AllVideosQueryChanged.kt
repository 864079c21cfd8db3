package allvideos

import app.sync.Action

/** The text of the video search field changed. */
data class AllVideosQueryChanged(val query: String) : Action

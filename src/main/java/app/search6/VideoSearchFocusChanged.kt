package app.search6

import app.sync.Action

/** The video search field gained or lost the focus. */
data class VideoSearchFocusChanged(val isFocused: Boolean) : Action

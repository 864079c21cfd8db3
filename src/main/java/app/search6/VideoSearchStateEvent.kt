package app.search6

import app.sync.SearchAction

/** One-time effects handled by the video search screen. */
interface VideoSearchStateEvent : SearchAction

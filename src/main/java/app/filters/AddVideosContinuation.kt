package app.filters

/** Intent that dismisses the filters sheet without applying anything. */
object AddVideosContinuation : PlaylistIntent

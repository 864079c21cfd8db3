package app.playlist3

/**
 * The playlist header's collapse behaviour, under the name the video playlist screen uses.
 */
typealias CollapsingAppBarHelper = ViewAnchorBehavior

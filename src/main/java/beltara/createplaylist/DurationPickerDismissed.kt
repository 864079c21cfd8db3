package beltara.createplaylist

/**
 * Action: the duration picker was closed without going on.
 */
object DurationPickerDismissed : PlaylistScope

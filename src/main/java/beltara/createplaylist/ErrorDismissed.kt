package beltara.createplaylist

/**
 * Action: the shown error was dismissed.
 */
object ErrorDismissed : PlaylistScope

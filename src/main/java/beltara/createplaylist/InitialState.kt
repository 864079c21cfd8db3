package beltara.createplaylist

/**
 * Dispatched once the view model's collectors run: loads the themes.
 */
object InitialState : PlaylistScope

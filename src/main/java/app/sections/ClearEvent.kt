package app.sections

import app.sync.Action

/**
 * Action of the music search tab, seen by the screen that holds it: the expanded section was
 * closed with its back button, so both sections show again and the query field takes input again.
 */
object ClearEvent : Action

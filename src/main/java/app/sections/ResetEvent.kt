package app.sections

import app.sync.Action

/**
 * Action of the music search tab, seen by the screen that holds it: a section was expanded with
 * its "show all" while both sections were shown.
 */
object ResetEvent : Action

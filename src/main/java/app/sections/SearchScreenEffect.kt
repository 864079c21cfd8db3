package app.sections

/**
 * One-off signal from the music search tab to its screen, sent when the section selection
 * changes while both sections are shown (and when the selection is reset).
 */
object SearchScreenEffect

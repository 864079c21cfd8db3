/*
 * Action carrying a chosen Bpm, handled as a PlaylistSource event.
 */
package app.filters

data class BpmSelected(val bpm : Bpm) : PlaylistSource

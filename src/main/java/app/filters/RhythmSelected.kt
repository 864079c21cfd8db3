/*
 * Action carrying a chosen RhythmOption, handled as a PlaylistSource event.
 */
package app.filters

data class RhythmSelected(val rhythm : RhythmOption) : PlaylistSource

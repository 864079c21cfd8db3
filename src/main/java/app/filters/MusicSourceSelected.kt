/*
 * Action carrying a chosen MusicSource, handled as a PlaylistSource event.
 */
package app.filters

data class MusicSourceSelected(val musicSource : MusicSource) : PlaylistSource

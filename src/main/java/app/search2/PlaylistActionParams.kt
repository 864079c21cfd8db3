/*
 * Pairs a playlist action with an optional BPM and an optional rhythm option.
 */
package app.search2

import addmusic.PlaylistAction
import app.filters.Bpm
import app.filters.RhythmOption

data class PlaylistActionParams(val playlistAction: PlaylistAction, val bpmOption: Bpm?,
                                val rhythmOption: RhythmOption?)

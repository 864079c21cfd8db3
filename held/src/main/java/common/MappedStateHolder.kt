package common

import app.audio.session.SwitchMapper
import app.dispatch6.MultiAdapter
import app.home.PlaylistRepository

class MappedStateHolder(val sourceState: PlaylistRepository) {
    /**
     * Derived once per holder from sourceState.playlistChanges. Every reader shares this single
     * mapped value.
     */
    val mappedState = sourceState.playlistChanges.k(MultiAdapter(1, SwitchMapper(14)))
}

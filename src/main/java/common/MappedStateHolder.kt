package common

import app.audio.session.SwitchMapper
import app.dispatch6.MultiAdapter
import com.qualarel.zumba.dao.PlaylistsDao

class MappedStateHolder(val sourceState: PlaylistsDao) {
    /**
     * Derived once per holder from sourceState.playlistUpdatedSubject(). Every reader shares this single
     * mapped value.
     */
    val mappedState = sourceState.playlistUpdatedSubject().map(MultiAdapter(1, SwitchMapper(14)))
}

/*
 * Ignores its Unit argument and yields the captured playlist for kinds 0, 1 and 3, and its id
 * otherwise.
 */
package app.playlist.sheet2

import com.qualarel.zumba.api.model.BasicPlaylistInfo

class PlaylistInfoSelector(
    val info: BasicPlaylistInfo,
    val kind: Int,
) : Function1<Unit, Any?> {
    override fun invoke(p1: Unit): Any? = when (kind) {
        0 -> info
        1 -> info
        2 -> info.id
        3 -> info
        else -> info.id
    }
}

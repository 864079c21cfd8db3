package player

import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 29 (playlist details share request): the playlist -> its BasicPlaylistInfo, which the
 * playlist actions sheet takes.
 */
class PlaylistEventMapper(private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        29 -> BasicPlaylistInfo.create(input as PlaylistWithVideos)
        else -> throw IllegalArgumentException("PlaylistEventMapper kind $kind")
    }
}

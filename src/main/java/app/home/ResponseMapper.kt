package app.home

import android.net.Uri
import com.qualarel.zumba.api.model.MusicMigrationIdsResponse
import com.qualarel.zumba.api.model.MusicUrl
import com.qualarel.zumba.api.model.WaveformUrl

/**
 * Maps one API answer, selected by [kind]: 14 - the external ids to migrate, 16 - a song's stream
 * Uri (its first asset URL), else - the waveform's URL.
 */
class ResponseMapper(val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any =
        when (kind) {
            14 -> (response as MusicMigrationIdsResponse).externalIds
            // RepositoryFilter kind 4 has already let through only lists whose first URL is set.
            16 -> Uri.parse((response as List<MusicUrl>)[0].assetUrl)
            else -> (response as WaveformUrl).url
        }
}

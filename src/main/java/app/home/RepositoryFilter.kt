package app.home

import com.qualarel.zumba.api.model.MusicUrl

/** A check of [repository] selected by [kind]: 4 - a song's asset URLs can be played. */
class RepositoryFilter(val repository: MusicRepository, val kind: Int) : (Any?) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Boolean =
        when (kind) {
            4 -> repository.checkIfUrlIsNotEmpty(value as List<MusicUrl>)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
}

// Out of the build: nothing references app.audio.CategoryMapper (video/VolumeVideoFragment uses mappers.CategoryMapper); it reads view-model members of another version (tracker, player, sessionRepository, trackRepository).
package app.audio

import app.category2.CategoryItem
import app.media.MediaItem
import app.rx.RxExtensions
import com.meldetor.shared.api.model.MusicCategory
import io.reactivex.rxjava3.core.BackpressureStrategy

/**
 * The type picks the mapping, and each branch casts its input to the type it expects. A mismatched
 * input throws ClassCastException.
 */
class Category(@JvmField val repository: AudioPlayerViewModel, @JvmField val type: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                val pair = o as Pair<MediaItem, String>
                repository.tracker.track(pair.first, pair.second)
                return Unit
            }
            1 -> {
                val pair = o as Pair<MediaItem, String>
                repository.player.play(pair.first, pair.second)
                return Unit
            }
            2 -> {
                val sessionId = o as String
                // Playlist and category sessions are looked up by id, any other id uses the default session
                return if (!sessionId.startsWith("Playlist_") && !sessionId.startsWith("Category_")) {
                    repository.sessionRepository.observeDefault()
                } else {
                    repository.sessionRepository.observeSession(sessionId)
                }
            }
            3 -> {
                val id = o as String
                return RxExtensions.toFlowable(repository.trackRepository.observeTracks(id), BackpressureStrategy.LATEST)
            }
            else -> {
                // A null list maps to an empty list. Every item is built with the same
                // categorySelected value.
                val categories = o as List<MusicCategory>?
                return categories?.map { category -> CategoryItem(category, repository.categorySelected) }
                    ?: emptyList<CategoryItem>()
            }
        }
    }
}

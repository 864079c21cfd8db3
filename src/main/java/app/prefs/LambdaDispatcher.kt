/*
 * Packs many small one-argument callbacks into one class and picks the body by the constructor's
 * kind on each call. Every branch casts its argument to the type that branch expects, so a value
 * of another type fails with ClassCastException, and a kind with no branch throws
 * IllegalArgumentException.
 */
package app.prefs

import addmusic.AddMusicState
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.audio2.LoadMoreResponse
import app.home.PagedSongsRepository
import app.home.PlaybackEvent
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.audio.model.Playlist
import com.meldetor.shared.api.model.Video
import db.sqlite.SqlStatement
import java.util.Locale

/** Shared function object; [kind] selects which of the small callbacks it runs. */
class LambdaDispatcher(private val kind: Int) : Function1<Any?, Any?> {
   override fun invoke(arg: Any?): Any? {
      return when (kind) {
         3 -> {
            arg as FragmentToolbarBuilder.Toolbar
            com.qualarel.zumba.R.id.details_toolbar
         }
         // A null list becomes an empty list, so callers always get a non-null List.
         4 -> (arg as List<*>?) ?: emptyList<Any?>()
         5 -> (arg as AddMusicState).copy(hasError = false)
         6 -> (arg as AddMusicState).copy(isLoading = true)
         7 -> (arg as AddMusicState).copy(hasError = true)
         8 -> (arg as AddMusicState).copy(isLoading = true)
         9 -> (arg as SqlStatement).step()
         10 -> {
            val statement = arg as SqlStatement
            buildList {
               // step() moves to the next row and returns false once rows run out; the first
               // column of each row is read as a Long and narrowed to Int, so rows holding 3 and 7
               // give [3, 7].
               while (statement.step()) {
                  add(statement.getLong(0).toInt())
               }
            }
         }
         12 -> (arg as Playlist).crossfade
         14 -> {
            arg as Playlist
            true
         }
         15 -> {
            arg as Throwable
            true
         }
         16 -> arg as Video
         17 -> !(arg as PlaybackEvent).isActive
         18 -> {
            (arg as PagedSongsRepository).refreshSubject.onNext(Unit)
            Unit
         }
         19 -> {
            val repository = arg as PagedSongsRepository
            // Clearing comes first so the cache is already empty when the invalidate signal is
            // sent.
            repository.pagedCache.store.value.cache.items.clear()
            repository.invalidateSubject.onNext(Any())
            Unit
         }
         20 -> (arg as LoadMoreResponse).data
         21 -> !(arg as Boolean)
         22 -> (arg as String).lowercase(Locale.ROOT)
         23 -> (arg as PagedSongsRepository).state
         27 -> {
            (arg as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
            Unit
         }
         else -> throw IllegalArgumentException("Unknown kind $kind")
      }
   }
}

package app.compose.lambda

import com.qualarel.zumba.api.model.LocalMusic
import com.meldetor.shared.interfaces.MusicItem

/** Shared lambda bodies, selected by [kind]. */
class MusicLambdas(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts param to its own type, so a caller must pair the kind with the matching
     * argument or get ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        // Kinds 27 and 28 split one list into isZinSong items and the rest, both keeping the
        // original order.
        27 -> (param as List<MusicItem>).filter { it.isZinSong }
        28 -> (param as List<MusicItem>).filterNot { it.isZinSong }
        // Carries each item's favoriteAdded over to its LocalMusic counterpart from the second list.
        else -> {
            // The result matches old in order and length; an unmatched item is kept as is, the
            // first match by mediaId wins, and a match that isn't LocalMusic throws
            // ClassCastException.
            val (old, new) = param as Pair<List<MusicItem>, List<MusicItem>>
            old.map { o ->
                val live = new.find { it.mediaId == o.mediaId } as LocalMusic?
                live?.withUpdatedFavoriteAdded(o.favoriteAdded) ?: o
            }
        }
    }
}

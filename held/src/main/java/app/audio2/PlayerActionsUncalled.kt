// Out of the build: nothing references app.audio2.PlayerActions (reads searchResults/dispatcher/repository members that exist nowhere).
package app.audio2

import B6.TaskCallable
import Nh.PlaySongOrInitAction
import Pi.G_2
import R6.PageKey
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.interfaces.MusicItem
import app.defaults.MusicLibraryViewModel
import app.player5.PlaylistMapperFunction
import java.util.UUID
import io.reactivex.rxjava3.core.Observable

/**
 * Chooses one of five actions by kind: kinds 0 to 3 read from or write to owner, and any other
 * kind expects a Boolean.
 */
class PlayerActions(val owner: MusicLibraryViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val query = p1 as String; owner.searchResults }
            // A fresh session id is set on owner before the song and list are checked, so a null
            // in either throws NullPointerException from !! after the id has already changed.
            1 -> { val (first, second) = (p1 as Pair<*, *>); val selectedSong = first as MusicItem?; val adapterItems = second as List<*>?; owner.sessionId = "FavoriteMusic-" + UUID.randomUUID(); val song = selectedSong!!; val items = adapterItems!!; G_2(TaskCallable(15, items, song)) }
            // Dispatches with whatever session id kind 1 last set on owner.
            2 -> { val media = p1 as PlayerMedia; owner.dispatcher.dispatch(PlaySongOrInitAction(media, owner.sessionId)); Unit }
            3 -> { val request = p1 as FiltersAndSort; owner.repository.load(PageKey(request.query, request.filters.selection)) }
            else -> { if (p1 as Boolean) Observable.just(true) else owner.sourceObservable.G(LambdaAdapter(PlaylistMapperFunction(28), 10)) }
        }
    }

}

package app.functions

import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.api.model.AddToFavorites

/**
 * The favourite music list's small mapping and test steps, selected by [kind] (what
 * app.defaults.MusicLibraryViewModel builds its streams with).
 */
class MusicFunctions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A favourite action on a row (its swipe) becomes the favourites request for that track.
        13 -> AddToFavorites.fromMusicItem(p1 as MusicItem)
        // Passes the (items, content changed) pairs whose content changed.
        14 -> (p1 as Pair<*, *>).second == true
        // Passes a content update only while no favourite action is in progress (the pair's
        // second value is that flag), so removing a favourite does not move the list.
        15 -> (p1 as Pair<*, *>).second == false
        // The item list paired with its content-changed flag, not yet compared.
        17 -> Pair(p1, false)
        else -> p1
    }
}

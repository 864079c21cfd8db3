/*
 * Serves as a stream step chosen by kind: kind 0 maps a favourite tap to an add-to-favourites
 * request for the presenter's song, and other kinds push that request to the favourites
 * dispatcher.
 */
package app.music.sheet

import com.qualarel.zumba.api.model.AddToFavorites

class FavoritesAction(
    val presenter: SongSheetPresenter,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as Unit
                return AddToFavorites.fromMusicItem(presenter.musicItem)
            }
            else -> {
                val favorites = p1 as AddToFavorites
                presenter.favoritesDao.favoriteDispatcher.onNext(favorites)
                return Unit
            }
        }
    }
}

/*
 * Holds what the song sheet shares: the favourites repository, the song, feature flags, one shared
 * favourites result stream, and the subject that emits each favourite tap.
 */
package app.music.sheet

import com.meldetor.shared.interfaces.MusicItem
import app.featureflags.FeatureFlagRouter
import app.di2.MusicFavoriteRepository
import app.rx.EventSubject

class SongSheetPresenter(
    val favoritesDao: MusicFavoriteRepository,
    val musicItem: MusicItem,
    val featuresManager: FeatureFlagRouter
) {
    // Shared while observed, so every subscriber sees the same results.
    val favoritesObservable =
        favoritesDao.favoriteDelegate.favoritesResults.publish().refCount()

    val subject: EventSubject<Unit> = EventSubject.create()
}

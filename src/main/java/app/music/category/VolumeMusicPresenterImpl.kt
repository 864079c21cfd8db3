/*
 * Narrows the music player presenter to one category. The constructor forwards every dependency
 * unchanged to MusicPlayerBase. Three overrides supply the category-specific pieces: a source
 * stream of songs for the category id, a mapper that passes those songs through as a list, and a
 * flow that turns the shared filtered stream into list rows.
 */
package app.music.category

import app.category.CategoryStateHolder
import com.qualarel.zumba.view.categories.CategoryParams
import app.home.BpmRepository
import app.home.MediaStreamRepository
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.SessionStoreFactory
import app.injection.PlayerOptionsController
import com.qualarel.zumba.utils.NetworkStatusManager
import Pi.SharedObservable
import app.player.PlayerSessionController
import app.player2.PlayerControls
import app.player3.MusicPlayerBase
import app.di2.MusicFavoriteRepository
import io.reactivex.rxjava3.core.Scheduler
import cast.session.RepeatModeLogger
import com.meldetor.shared.interfaces.MusicItem
import rating.cache.MusicRatingSource
import android.content.res.Resources

class VolumeMusicPresenterImpl(
        mediaParams: CategoryParams,
        musicCategoryDao: MusicCategoryDao,
        favoritesDao: MusicFavoriteRepository,
        zinVolumeDao: MediaStreamRepository,
        audioSession: PlayerSessionController,
        audioController: PlayerControls,
        playerOptions: PlayerOptionsController,
        resources: Resources,
        mediaEventsForwarder: CategoryStateHolder,
        localMusicBpmDao: BpmRepository,
        networkStatusManager: NetworkStatusManager,
        trendingMusicDao: SessionStoreFactory,
        uiScheduler: Scheduler,
        ratingsProvider: MusicRatingSource,
        repeatIssueDebugHelper: RepeatModeLogger
) : MusicPlayerBase(
        mediaParams,
        musicCategoryDao,
        favoritesDao,
        zinVolumeDao,
        audioSession,
        audioController,
        playerOptions,
        resources,
        mediaEventsForwarder,
        localMusicBpmDao,
        networkStatusManager,
        trendingMusicDao,
        uiScheduler,
        ratingsProvider,
        repeatIssueDebugHelper
) {
    /**
     * Keyed by mediaParams.id, so the presenter only ever observes the category it was built for.
     */
    override fun createSource() = musicCategoryDao.observeMusicForCategory(mediaParams.id)

    /**
     * Every emitted list (the songs, as createMapper left them) becomes the list's rows.
     */
    override fun createFlow(filteredMusicObservable: SharedObservable) =
            filteredMusicObservable.map { (it as List<MusicItem>).map { item -> createTrackItem(item) } }

    /**
     * The songs as they came, which the player's queue and play requests read.
     */
    override fun createMapper(): (Any?) -> Any? = { it as List<MusicItem> }

}

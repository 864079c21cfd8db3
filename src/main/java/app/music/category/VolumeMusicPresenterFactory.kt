/*
 * Builds a new VolumeMusicPresenterImpl each time get() is called, resolving every dependency from
 * its own provider at that moment. Only the providers are stored, so nothing is created when the
 * factory is built. Whether two presenters share an instance depends on what each provider returns
 * per call.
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
import app.player.PlayerSessionController
import app.player2.PlayerControls
import app.di2.MusicFavoriteRepository
import io.reactivex.rxjava3.core.Scheduler
import cast.session.RepeatModeLogger
import rating.cache.MusicRatingSource
import android.content.res.Resources
import dagger.internal.Provider as DependencyProvider
import app.inject.Provider2

/**
 * Fifteen providers, one for each presenter constructor parameter. categoryParams feeds the
 * presenter's mediaParams.
 */
class VolumeMusicPresenterFactory(
        private val categoryParams : DependencyProvider<CategoryParams>,
        private val musicCategoryDao : DependencyProvider<MusicCategoryDao>,
        private val favoritesDao: DependencyProvider<MusicFavoriteRepository>,
        private val zinVolumeDao : DependencyProvider<MediaStreamRepository>,
        private val audioSession : DependencyProvider<PlayerSessionController>,
        private val audioController : DependencyProvider<PlayerControls>,
        private val playerOptions : DependencyProvider<PlayerOptionsController>,
        private val mediaEventsForwarder: DependencyProvider<CategoryStateHolder>,
        private val resources : DependencyProvider<Resources>,
        private val localMusicBpmDao : DependencyProvider<BpmRepository>,
        private val networkStatusManager: DependencyProvider<NetworkStatusManager>,
        private val trendingMusicDao: DependencyProvider<SessionStoreFactory>,
        private val uiScheduler:  DependencyProvider<Scheduler>,
        private val ratingsProvider: DependencyProvider<MusicRatingSource>,
        private val repeatIssueDebugHelper: DependencyProvider<RepeatModeLogger>
) : Provider2 {
    /**
     * Arguments are passed by name. Here mediaEventsForwarder comes before resources, while the
     * constructor lists resources first, and the names keep them matched. Each get() call may
     * return a fresh or a scoped instance, and the result is handed over as it is.
     */
    override fun get() = VolumeMusicPresenterImpl(
            mediaParams = categoryParams.get(),
            musicCategoryDao = musicCategoryDao.get(),
            favoritesDao = favoritesDao.get(),
            zinVolumeDao = zinVolumeDao.get(),
            audioSession = audioSession.get(),
            audioController = audioController.get(),
            playerOptions = playerOptions.get(),
            mediaEventsForwarder = mediaEventsForwarder.get(),
            resources = resources.get(),
            localMusicBpmDao = localMusicBpmDao.get(),
            networkStatusManager = networkStatusManager.get(),
            trendingMusicDao = trendingMusicDao.get(),
            uiScheduler = uiScheduler.get(),
            ratingsProvider = ratingsProvider.get(),
            repeatIssueDebugHelper = repeatIssueDebugHelper.get()
    )
}

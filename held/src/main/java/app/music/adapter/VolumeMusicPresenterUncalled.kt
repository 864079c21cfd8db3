/*
 * Supplies the volume-specific hooks of MusicPlayerBase, typed to ZinVolumeResponse. One fetches
 * the volume for the current category parameters, one maps the fetched items, one transforms the
 * filtered music stream, and one derives default list items from the response. Every constructor
 * argument is forwarded unchanged to the base, which decides when and in what order these hooks
 * run.
 */
package app.music.adapter

import app.category.CategoryStateHolder
import com.qualarel.zumba.view.categories.CategoryParams
import app.common.CommonFunctions
import app.di2.MusicFavoriteRepository
import app.home.BpmRepository
import app.home.MediaStreamRepository
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.SessionStoreFactory
import app.injection.PlayerOptionsController
import app.music.MusicFunctions
import com.qualarel.zumba.utils.NetworkStatusManager
import app.network.RequestUtils
import app.player.PlayerSessionController
import app.player2.PlayerControls
import app.player3.MusicPlayerBase
import rating.cache.MusicRatingSource
import app.volume.FunctionAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.util2.ObservableUtils
import android.content.res.Resources
import cast.session.RepeatModeLogger
import com.qualarel.zumba.api.model.ZinVolumeResponse

class VolumeMusicPresenter(mediaParams: CategoryParams, musicCategoryDao: MusicCategoryDao, favoritesRepository: MusicFavoriteRepository, mediaStreamRepository: MediaStreamRepository, playerSessionController: PlayerSessionController, playerControls: PlayerControls, playerOptionsController: PlayerOptionsController, resources: Resources, categoryStateHolder: CategoryStateHolder,
                           bpmRepository: BpmRepository, connectionHelper: NetworkStatusManager, sessionStoreFactory: SessionStoreFactory,
                           uiScheduler: Scheduler, musicRatingSource: MusicRatingSource, repeatModeLogger: RepeatModeLogger) : MusicPlayerBase<ZinVolumeResponse>(mediaParams, musicCategoryDao, favoritesRepository, mediaStreamRepository, playerSessionController, playerControls, playerOptionsController, resources, categoryStateHolder, bpmRepository, connectionHelper, sessionStoreFactory, uiScheduler, musicRatingSource, repeatModeLogger) {
    /**
     * Yields one LegalInfoItem when the response's legal description has text, and an empty list
     * when it is null or "".
     */
    override fun defaultItems(response: ZinVolumeResponse): List<LegalInfoItem> =
        if (!response.legalDescription.isNullOrEmpty()) listOf(LegalInfoItem(response.legalDescription))
        else emptyList()

    /**
     * Each item of the filtered stream passes through a FunctionAdapter wrapping MusicFunctions
     * bound to this presenter, so the mapping can read presenter state when it runs.
     */
    override fun createFlow(filteredMusicObservable: Observable<*>): Observable<*> =
        filteredMusicObservable.map(FunctionAdapter(MusicFunctions(this, 28), 27))

    /**
     * Builds the request from mediaParams, turns it into a source and then into an Observable.
     */
    override fun createSource(): Observable<*> =
        ObservableUtils.toObservable(RequestUtils.toSource(VolumeRequests.create(mediaParams)))

    /**
     * Returns a new CommonFunctions(17) on every call.
     */
    override fun createMapper(): (Any?) -> Any? = CommonFunctions(17)
}

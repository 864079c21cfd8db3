/*
 * Extends MusicPlayerBase for the trending screen and exposes the extra streams that the fragment
 * subscribes to. Two session observables keyed by categoryKey, plus the visible state of
 * mediaEventsForwarder, are public properties. The three overrides give the base class its flow
 * mapping, its item mapper and its source. The property initializers run after the MusicPlayerBase
 * constructor, so they read categoryKey as that constructor left it.
 */
package app.prefs

import android.content.res.Resources
import app.category.CategoryStateHolder
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.utils.NetworkStatusManager
import cast.session.RepeatModeLogger
import app.di2.MusicFavoriteRepository
import app.home.BpmRepository
import app.home.MediaStreamRepository
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.SessionStoreFactory
import app.injection.PlayerOptionsController
import app.player.PlayerSessionController
import app.player2.PlayerControls
import app.player3.MusicPlayerBase
import app.remote.CaseDispatchFunction
import app.player3.RxInterop
import app.ui.bind.CallbackAdapter
import rating.cache.MusicRatingSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class TrendingMusicPresenter(
   categoryParams: CategoryParams,
   musicCategoryDao: MusicCategoryDao,
   favoritesDao: MusicFavoriteRepository,
   zinVolumeDao: MediaStreamRepository,
   audioSession: PlayerSessionController,
   audioController: PlayerControls,
   playerOptions: PlayerOptionsController,
   resources: Resources,
   controlsPresenter: CategoryStateHolder,
   localMusicBpmDao: BpmRepository,
   networkStatusManager: NetworkStatusManager,
   trendingMusicDao: SessionStoreFactory,
   uiScheduler: Scheduler,
   val mediaEventsForwarder: CategoryStateHolder,
   ratingsProvider: MusicRatingSource,
   repeatIssueDebugHelper: RepeatModeLogger
) : MusicPlayerBase(
   categoryParams,
   musicCategoryDao,
   favoritesDao,
   zinVolumeDao,
   audioSession,
   audioController,
   playerOptions,
   resources,
   controlsPresenter,
   localMusicBpmDao,
   networkStatusManager,
   trendingMusicDao,
   uiScheduler,
   ratingsProvider,
   repeatIssueDebugHelper
) {
   /**
    * musicStateA and musicStateB differ only in the audioSession stream behind them: sessions by
    * id here, session updates below.
    */
   val musicStateA: Observable<Any> = RxInterop.share(audioSession.observeSessionById(categoryKey))

   val musicStateB: Observable<Any> = RxInterop.share(audioSession.observeSessionUpdates(categoryKey))

   val eventSource: Observable<*> = mediaEventsForwarder.visibleState

   override fun createFlow(filteredMusicObservable: Pi.SharedObservable): Observable<*> {
      val mapper = CaseDispatchFunction(this, 24)
      val function = CallbackAdapter(mapper, 6)
      // Each value from the filtered stream is transformed by CaseDispatchFunction case 24,
      // wrapped in a CallbackAdapter so it fits ObservableMap.
      val mapped = ObservableMap(filteredMusicObservable, function)
      return mapped
   }

   override fun createMapper(): (Any?) -> Any? {
      // Kind 4 turns a null list into an empty list and passes any other list through unchanged.
      return LambdaDispatcher(4)
   }

   override fun createSource(): Observable<*> {
      return TrendingSessionMapping.mapWithBuffer(RxInterop.share(trendingMusicDao.sessionStore))
   }
}

package app.dispatch5

import app.events2.EventHandler
import app.injection2.ActivityInjector3
import app.injection2.AppMembersInjector
import feedback.FeedbackDialogFragment
import app.analytics2.AnalyticsTracker
import app.api.ContentApiService
import app.image.ImageLoader
import app.main.NavigationState
import app.player.PlayerSessionController
import app.preferences.UserPreferences2
import com.qualarel.zumba.api.cache.CacheProvider
import dao.LeaderBoardDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ralnetix.ChoreoChallengeVideosFragment
import ralnetix.ChoreoChallengeVideosPresenter

/**
 * Fragment injector of several components, picked by kind (the callers' fourth argument): 18 the feedback
 * dialog of an ActivityInjector3 activity (ServiceFactory; 19: ServiceFactoryA, whose "ContentEffect" is ActivityInjector3),
 * 20 that of a ModuleHolder activity (ScreenFactory), all filled as ConnectionListener fills it; 16 the challenge list
 * (ChoreoChallengeVideosFragment, MainInjectorFactory 8). Not here, needing a class the tree lacks: 21
 * app.loginscreen.LoginScreenFragment.
 */
class TaskHolder(private val app: AppMembersInjector, unused: Boolean, private val holder: Any, private val kind: Int) : EventHandler {

    override fun onEvent(event: Any) {
        if (kind == 16) {
            val fragment = event as ChoreoChallengeVideosFragment
            val leaderBoardDao = LeaderBoardDao(app.dataRepositoryProvider.get() as ContentApiService, app.legacyCacheProvider.get() as CacheProvider, Schedulers.io())
            fragment.presenter = ChoreoChallengeVideosPresenter(
                leaderBoardDao.api.getChallenges().subscribeOn(Schedulers.io()),
                leaderBoardDao,
                app.userPreferencesProvider.get() as UserPreferences2,
                AndroidSchedulers.mainThread(),
            )
            fragment.dataLoader = app.imageLoaderProvider.get() as ImageLoader
            fragment.navigator = app.featureGate.get() as NavigationState
            fragment.analytics = app.sessionManager.get() as AnalyticsTracker
            fragment.audioSession = app.playerSessionControllerProvider.get() as PlayerSessionController
            return
        }
        val injector = when (kind) {
            18, 19 -> (holder as ActivityInjector3).androidInjector()
            else -> (holder as ModuleHolder).androidInjector()
        }
        injectFeedbackDialog(app, event as FeedbackDialogFragment, injector)
    }
}

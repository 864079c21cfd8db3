package app.binding

import app.analytics2.AnalyticsTracker
import app.apprate.AppRateViewModel
import app.events2.EventHandler
import app.home.AuthDependencies
import app.home.UserRepository
import app.injection2.ActivityInjector2
import app.injection2.ActivityInjector4
import app.injection2.AppMembersInjector
import app.injection2.CreateVideoPlaylistComponent
import app.injection2.NavigationActivityComponent
import app.miniplayer.FeatureCheck
import app.playlist8.BrowsePlaylistFragment
import app.tips.SoundEffectTip
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.view.feedback.FeedbackPresenter
import feedback.FeedbackDialogFragment
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler

/**
 * Members injector of the screens whose activity graph hands out only its fragment injector:
 * kind 13 the playlist intro (BrowsePlaylistFragment) under the create-video-playlist graph,
 * kind 17 the feedback dialog under the video player graph, kind 26 the sound effect tip under the
 * tips graph. Built from a navigation graph alone, it serves the playlist sort sheet, which has no
 * injected members.
 */
class FactoryBinding : EventHandler {
    @JvmField
    val kind: Int

    @JvmField
    val component: AppMembersInjector?

    @JvmField
    val target: Any?

    constructor(kind: Int, component: AppMembersInjector, target: Any) {
        this.kind = kind
        this.component = component
        this.target = target
    }

    constructor(parent: NavigationActivityComponent) {
        this.kind = 0
        this.component = null
        this.target = parent
    }

    override fun onEvent(instance: Any?) {
        when (kind) {
            13 -> {
                val fragment = instance as BrowsePlaylistFragment
                fragment.injector = (target as CreateVideoPlaylistComponent).androidInjector()
                fragment.analytics = component!!.analyticsTracker.get() as AnalyticsTracker
            }
            17 -> {
                val fragment = instance as FeedbackDialogFragment
                val appComponent = component!!
                fragment.androidInjector = (target as ActivityInjector4).activityInjector()
                fragment.feedbackSender = FeedbackPresenter(
                    appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                    appComponent.userDaoProvider.get() as UserDao
                )
                fragment.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AuthDependencies,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                fragment.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }
            26 -> {
                val fragment = instance as SoundEffectTip
                fragment.injector = (target as ActivityInjector2).createInjectorMap()
            }
            else -> {
                // The playlist sort sheet declares no injected members.
                instance!!
            }
        }
    }
}

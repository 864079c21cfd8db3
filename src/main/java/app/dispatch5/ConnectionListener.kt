package app.dispatch5

import app.analytics2.AnalyticsTracker
import app.apprate.AppRateViewModel
import app.events2.EventHandler
import app.home.AuthDependencies
import app.home.UserRepository
import app.injection2.ActivityComponent
import app.injection2.ActivityComponentInjector
import app.injection2.AppMembersInjector
import app.injection2.NavigationActivityComponent
import app.miniplayer.FeatureCheck
import app.signin.SignInDialogFragment
import app.tips.QuickActionsTip
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.view.feedback.FeedbackPresenter
import dagger.android.DispatchingAndroidInjector
import feedback.FeedbackDialogFragment
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler

/**
 * Fragment injector of several components, picked by kind (the callers' fourth argument): 15 the sign-in
 * dialog (LoginActivityComponent), 18-20 the feedback dialog of a ModuleHolder activity (TaskFactory,
 * ServiceFactoryB, ReceiverInjectorFactory), 17 that of an ActivityComponentInjector activity (InjectorFactory2),
 * 22 the quick-actions tip (injection2.ActivityComponent).
 * The one-argument form is the music filter sheet's (NavigationActivityComponent), which has no injected fields.
 */
class ConnectionListener : EventHandler {
    private val kind: Int
    private val app: AppMembersInjector?
    private val holder: Any?

    constructor(app: AppMembersInjector, unused: Boolean, holder: Any, kind: Int) {
        this.kind = kind
        this.app = app
        this.holder = holder
    }

    constructor(component: NavigationActivityComponent) {
        this.kind = -1
        this.app = null
        this.holder = component
    }

    override fun onEvent(event: Any) {
        when (kind) {
            -1 -> Unit
            15 -> (event as SignInDialogFragment).tracker = app!!.sessionManager.get() as AnalyticsTracker
            22 -> (event as QuickActionsTip).injector = (holder as ActivityComponent).buildInjectorMap()
            17 -> injectFeedbackDialog(app!!, event as FeedbackDialogFragment, (holder as ActivityComponentInjector).factory())
            else -> injectFeedbackDialog(app!!, event as FeedbackDialogFragment, (holder as ModuleHolder).androidInjector())
        }
    }
}

/** Fills the feedback dialog of an activity component as TaskHolder2 21 does; injector is that component's. */
fun injectFeedbackDialog(appComponent: AppMembersInjector, screen: FeedbackDialogFragment, injector: DispatchingAndroidInjector<Any>) {
    screen.androidInjector = injector
    screen.feedbackSender = FeedbackPresenter(appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler, appComponent.userDaoProvider.get() as UserDao)
    screen.appRatePresenter = AppRateViewModel(
        appComponent.pollProvider.get() as AuthDependencies,
        appComponent.userRepository.get() as UserRepository,
        appComponent.userPreferencesProvider.get() as UserPreferences,
        FeatureCheck(),
        appComponent.schedulerProvider.get() as TaskScheduler
    )
    screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
}

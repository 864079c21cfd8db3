/*
 * Injects one of three screen types, chosen by the mix value fixed at construction. inject casts
 * its argument to the type for that mode and fills the object's fields from delegate and from the
 * app component's providers. Every mode gives the target a fresh injector map from
 * delegate.createInjectorMap(). Mode 0 also builds a FeedbackPresenter and an AppRateViewModel
 * from provider values and sets the analytics tracker. Modes 1 and 2 call
 * AppContextModule.provideContext with the app component's context module, and onEvent forwards to
 * inject, throwing NullPointerException on a null event.
 */
package app.injection2

import appcontext.AppContextModule
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.core.Scheduler
import app.analytics2.AnalyticsTracker
import app.apprate.AppRateViewModel
import app.home.AuthDependencies
import app.home.UserRepository
import app.miniplayer.FeatureCheck
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import app.tips.OfflineTip
import app.tips.TrimTip
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.view.feedback.FeedbackPresenter
import feedback.FeedbackDialogFragment

class AltSwitchMembersInjector : AndroidInjector<Any>, app.events2.EventHandler {

    /**
     * Read only by inject and never reassigned, so one instance always injects the same target
     * type.
     */
    val mix: Int

    val appComponent: AppMembersInjector

    val delegate: ActivityInjector2

    constructor(
        appComponent: AppMembersInjector,
        delegate: ActivityInjector2,
        mix: Int,
    ) {
        this.mix = mix
        this.appComponent = appComponent
        this.delegate = delegate
    }

    /**
     * PresenterFactory picks mix: 0 for FeedbackDialogFragment, 1 for OfflineTip and any other
     * value for TrimTip.
     */
    // The fragment injector factories hand it on as an EventHandler.
    override fun onEvent(event: Any?) = inject(event!!)

    override fun inject(o: Any) {
        when (mix) {
            // Each `o as` cast smart-casts o for the assignments below it; an object of the wrong
            // type throws ClassCastException before any of its fields is set.
            0 -> {
                o as FeedbackDialogFragment
                o.androidInjector = delegate.createInjectorMap()
                // Provider values are cast to the constructor parameter types; a mismatch throws
                // ClassCastException here, after androidInjector has already been assigned.
                o.feedbackSender =
                    FeedbackPresenter(
                        appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                        appComponent.userDaoProvider.get() as UserDao,
                    )
                // A fresh AppRateViewModel, with a new FeatureCheck, is built on every injection.
                o.appRatePresenter =
                    AppRateViewModel(
                        appComponent.pollProvider.get() as AuthDependencies,
                        appComponent.userRepository.get() as UserRepository,
                        appComponent.userPreferencesProvider.get() as UserPreferences,
                        FeatureCheck(),
                        appComponent.uiSchedulerProvider.get() as TaskScheduler,
                    )
                o.analyticsTracker = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            }
            1 -> {
                o as OfflineTip
                o.injector = delegate.createInjectorMap()
                AppContextModule.provideContext(appComponent.appContextModule)
            }
            else -> {
                o as TrimTip
                o.injector = delegate.createInjectorMap()
                AppContextModule.provideContext(appComponent.appContextModule)
            }
        }
    }
}

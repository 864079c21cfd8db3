/*
 * Fills fields of an App from providers. inject builds an AppInitializer and a NotificationSetup,
 * each from a Context taken from the constructor's app plus provider values, then assigns four
 * more services directly. The app given to the constructor supplies the Context, while inject's
 * application argument is the object whose fields are written; the two may be different instances.
 */
package app.injection2

import app.api.ContentApiService
import app.diagnostics.ActivityTracker
import appcontext.AppContextModule
import com.qualarel.zumba.App
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import crash.CrashReporter
import initializer.AppInitializer
import network.NetworkClient
import notification.NotificationSetup
import preferences.PreferenceStore
import session.UserSession
import staticproviders.AppState
import sync.SyncCoordinator
import tracking.EventTracker

// Lines of AppMembersInjector.inject that filled App fields App never reads (appInitializer,
// notificationSetup, eventTracker, preferenceStore, crashReporter, activityTracker), moved verbatim.
private class AppMembersInjectorUncalledMembers(val app: App) {
    fun inject(application: App) {
        val context = AppContextModule.provideContext(this.app)
        // These reads follow AppInitializer's argument order and each value is cast. A provider of
        // the wrong type throws ClassCastException before any field of application is written.
        val syncCoordinator = this.syncCoordinatorProvider.get() as SyncCoordinator
        val dataRepository = this.dataRepositoryProvider.get() as ContentApiService
        val configStore = this.configStoreProvider.get() as UserPreferences
        val networkClient = this.networkClientProvider.get() as NetworkClient
        val appState = this.appStateProvider.get() as AppState
        val userSession = this.userSessionProvider.get() as UserSession
        val eventTracker = this.eventTrackerProvider.get() as EventTracker
        application.appInitializer = AppInitializer(context, syncCoordinator, dataRepository, configStore, networkClient, appState, userSession, eventTracker)
        // NotificationSetup makes its own calls to the userSession, appState and dataRepository
        // providers instead of reusing the locals above. If those providers do not return one
        // shared instance, it gets objects different from AppInitializer's.
        val notificationContext = AppContextModule.provideContext(this.app)
        val notificationSession = this.userSessionProvider.get() as UserSession
        val notificationAppState = this.appStateProvider.get() as AppState
        val notificationData = this.dataRepositoryProvider.get() as ContentApiService
        val appConfig = this.appConfigProvider.get() as Preferences
        application.notificationSetup = NotificationSetup(notificationContext, notificationSession, notificationAppState, notificationData, appConfig)
        // eventTrackerProvider is read a second time here. This field and the tracker inside
        // AppInitializer are the same object only if that provider returns a single instance.
        application.eventTracker = this.eventTrackerProvider.get() as EventTracker
        application.preferenceStore = this.preferenceStoreProvider.get() as PreferenceStore
        application.crashReporter = this.crashReporterProvider.get() as CrashReporter
        application.activityTracker = this.activityTrackerProvider.get() as ActivityTracker
    }
}

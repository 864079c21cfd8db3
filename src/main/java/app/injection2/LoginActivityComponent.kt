/*
 * Injects LoginActivity and builds the dispatching injector that its fragments, and the
 * activities, receivers and services listed beside them, are injected through. inject() casts its
 * argument to LoginActivity and sets its fields in order. It first sets androidInjector from i(),
 * then the maintenance manager, a LogoutHelper, the user preferences, and a Retrofit instance
 * whose OkHttp client carries one interceptor. i() builds a new class-keyed map on every call.
 * Most entries are factories read from the app component. The login fragments instead map to the
 * four TinkProvider instances this component creates once and reuses. onEvent() forwards to
 * inject(), so the component can also be used as an EventHandler.
 */
package app.injection2

import android.content.Context
import app.main.ServiceProvider
import app.zumba.providers.ServiceFactory as ProvidersServiceFactory
import staticproviders.StaticProviders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.events2.EventHandler
import app.login2.CredentialsLoginFragment
import app.login2.CrossAppLoginFragment
import app.playlist.ExtraProvider
import app.preferences.UserPreferences2
import app.signin.SignInDialogFragment
import com.google.common.collect.ImmutableMap
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.shared.MaintenanceManager
import com.qualarel.zumba.utils.LogoutHelper
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * LoginActivity's component (ActivityInjectorFactory3 14). Its switching provider TinkProvider gives
 * the four login fragments: 0 credentials, 1 cross-app, 2 login screen (missing), 3 sign-in dialog. `b` is the
 * app component and `c` this component, as TinkProvider reads them; `i()` is the fragments' injector,
 * which the login fragments' injectors (TaskHolder2 16, DispatchHolder 17) hand on.
 */
class LoginActivityComponent(appInjector: AppMembersInjector) : AndroidInjector<Any>, EventHandler {
    /**
     * Typed Any, so each use casts it back to AppMembersInjector; that cast always succeeds
     * because the constructor assigns the app injector here.
     */
    @JvmField val b: Any = appInjector
    /**
     * Holds this component itself, typed Any like b.
     */
    @JvmField val c: Any = this

    /**
     * Built once per component as indexes 0, 1, 2 and 3, each given this component; every later
     * i() call reuses these same four instances.
     */
    private val fragmentProviders = (0..3).map { TinkProvider(this, it) }

    /**
     * Nothing is cached, so each call, and therefore each inject(), allocates a fresh map and a
     * fresh DispatchingAndroidInjector.
     */
    fun i(): DispatchingAndroidInjector<Any> {
        // Only a capacity hint: the puts below add 35 app-level entries and 4 fragment entries, 39
        // in all, so 40 avoids any regrowth. Adding more entries still works, because the builder
        // grows.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(40)
        // The same app injector that inject() reads; its fields supply the factories for every
        // class-keyed entry below.
        val value = b as AppMembersInjector
            // Keys are exact classes, and buildOrThrow() below rejects a key given twice, so a
            // class added again here makes i() throw.
            builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
            builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
            builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
            builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
            builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
            builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
            builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
            builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
            builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
            builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
            builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
            builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
            builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
            builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
            builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
            builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
            builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
            builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
            builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
            builder.put(WhatsNewTipsActivity::class.java, value.whatsNewActivityInjectorFactory)
            builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
            builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
            builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
            builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
            builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
            builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
            builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
            builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
            builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
            builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
            builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
            builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
            builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
            builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
            builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
            // FenmeLioJobService and ClearUserDataWorker appear both here and in the worker map
            // built in init. Here they get their BindingProvider fields (28 and 29), while the map
        builder.put(CredentialsLoginFragment::class.java, fragmentProviders[0])
        // The fragment entries point at this component's own providers rather than app-level
        // fields, so login fragments are injected with this component available to them.
        builder.put(CrossAppLoginFragment::class.java, fragmentProviders[1])
        // fragmentProviders[2] is the injector of app.loginscreen.LoginScreenFragment, a class the tree lacks.
        builder.put(SignInDialogFragment::class.java, fragmentProviders[3])
        // The expired-membership dialog (LoginActivity.showSubscriptionExpiredDialog), filled as the sign-in
        // dialog is (ConnectionListener 15).
        builder.put(app.payment.PaymentExpiredFragment::class.java, dagger.internal.Provider<Any> {
            // Each get() returns a new factory whose handler sets only the tracker, read from
            // sessionManager at that moment. The cast inside relies on the map routing only
            // PaymentExpiredFragment to this entry.
            app.events2.ProviderFactory { EventHandler { (it as app.payment.PaymentExpiredFragment).tracker = value.sessionManager.get() as app.analytics2.AnalyticsTracker } }
        })
        // Throws IllegalArgumentException if any class was put twice, so a duplicate entry fails
        // here rather than silently replacing the earlier one.
        val map = builder.buildOrThrow()
        // The map holds mixed value types, so it is cast unchecked to providers of injector
        // factories; a value that is not one fails only when that class is injected. The
        // string-keyed map is left empty.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Both entry points do the same work, so a caller may use either.
     */
    override fun onEvent(event: Any) = inject(event)

    /**
     * Throws ClassCastException for anything that is not a LoginActivity.
     */
    override fun inject(instance: Any) {
        val target = instance as LoginActivity
        val value = b as AppMembersInjector
        // A fresh dispatching injector per activity instance, since i() builds a new map on each
        // call.
        target.androidInjector = i()
        // Read from retryProvider and cast, so that provider's value must be a MaintenanceManager.
        target.maintenanceManager = value.retryProvider.get() as MaintenanceManager
        // The LogoutHelper gets the application context rather than the activity, so the helper
        // does not hold the activity.
        val context: Context = ExtraProvider.provideApplicationContext(value.app)
        // The same provider is cast here to UserPreferences and below to UserPreferences2, so its
        // value must implement both types or one of the casts fails.
        val logoutHelper = LogoutHelper(value.userPreferencesProvider.get() as UserPreferences, context)
        logoutHelper.userPrefs = value.userPreferencesProvider.get() as UserPreferences2
        // The cleaner comes from a new ComponentMembersInjector2 of kind 0 built on the app
        // injector.
        logoutHelper.userDataCleaner = ComponentMembersInjector2(value, 0).buildSyncDependencies()
        // The helper is assigned only after both of its fields are set, so the activity never sees
        // it half filled.
        target.logoutHelper = logoutHelper
        // Calls get() again rather than reusing the value from above; whether the result is the
        // same object depends on how that provider is scoped.
        target.userPreferences = value.userPreferencesProvider.get() as UserPreferences2
        // LoginModule makes UserApi and AuthService on this: the API's Gson and api.url, and the
        // saved token on each request (user, read right after user/authenticate).
        val authHeader = ProvidersServiceFactory(value.userPreferencesProvider, value.connectivityProvider, value.headerProvider, 3).get() as Interceptor
        // One new client per injection, carrying only this interceptor.
        val client = OkHttpClient.Builder().addInterceptor(authHeader).build()
        // The client provider hands back the client built just above. DoubleCheck caches the
        // ServiceProvider(11) value, but only within this provider, which is new on each
        // injection.
        target.retrofit = ProvidersServiceFactory(dagger.internal.DoubleCheck.provider<Any>(ServiceProvider(11)), dagger.internal.Provider<Any> { client }, StaticProviders.DISPATCHER, 4).get() as Retrofit
    }
}

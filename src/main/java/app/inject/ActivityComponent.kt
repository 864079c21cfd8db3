/*
 * Wires either an activity's update-checking streams or the members injection of one of two
 * activities. It does this in one class whose untyped fields change meaning with the constructor
 * used. The eight-argument constructor chains debounced resume events, update info lookups,
 * install states and force-update checks into RxJava streams stored in the fields. It keeps the
 * force-update flow connected through a subscriber held in disposables, and ForceUpdateFunction
 * reads this instance's fields back each time that flow runs. The two other constructors store the
 * parent AppMembersInjector and a set of providers. inject then builds a class-keyed
 * DispatchingAndroidInjector, fills the members every BaseNavigationActivity shares, and for the
 * tempo activity also its presenter and helpers.
 */
package app.inject

import android.app.Activity
import android.content.Context
import app.apprate.CaseDispatcher
import app.apprate.CallbackAdapter
import app.addbreak.AddBreakDialogFragment
import app.analytics2.AnalyticsTracker
import app.appupdate.UpdateManager
import dagger.android.DispatchingAndroidInjector as DispatchingInjector
import ralnetix.LowPerformanceDialog as RalneTixFragment
import com.google.common.collect.ImmutableMap
import app.crossfade.CrossfadeDialogFragment
import dagger.internal.DoubleCheck
import app.inject.Provider2
import app.dispatch3.AddToPlaylistFragment
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax
import app.dispatch5.ForceAppUpdateProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.playlist.ExtraProvider as ExtrasFactory
import feedback.FeedbackDialogFragment
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import app.home.PlaylistRepository
import app.injection2.ParentProviderFactory
import app.events2.EventHandler
import app.injection2.AppMembersInjector
import dagger.android.AndroidInjector as Injector
import app.lambda.PickImageFragment
import app.main.NavigationState
import app.miniplayer2.MiniPlayerFragment
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle
import app.playback2.PlaylistReadyDialog
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.remove.RemovePlaylistDialog
import playlist.sort.PlaylistSortFragment
import com.qualarel.zumba.preferences.UserPreferences
import app.routedialog.RouteChooserDialogFragment
import app.rxext.RxUtils
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.callbacks.EmptyValues
import app.soundeffect2.SoundEffectDialog
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.internal.functions.Functions
import app.tempo.PlaylistTempoModel
import qualarel.com.zumbacommons.audio.utils.Logger
import app.ui3.InAppUpdateHelper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleSource
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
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
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import app.rxext.RxExtensions
import java.util.concurrent.TimeUnit
import animation.AnimationParams
import app.dispatch5.DispatchHolder
import app.dispatch5.MultiAdapter
import app.main2.BaseNavigationActivity
import app.player.PlayerSessionController
import app.player2.PlayerControls
import app.search2.ValdeDexFeedbackHandler
import app.toolbar.ToolbarPresenter
import app.videos.VideoRepository
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.Provider

/**
 * One class for three variants that share the fields below:
 * variant 0 is the app update interactor, variant 1 injects [AddToPlaylistActivity]
 * and variant 2 injects [AdjustTempoActivity]. In the injector variants
 * [appUpdateManager] holds the parent component and the other fields hold providers.
 */
public class ActivityComponent : Injector<Any?>, EventHandler {

    /**
     * Set once by the constructor that ran: 0, 1 or 2. inject checks only for 1, so every other
     * value, 0 included, takes the adjust-tempo path and casts its argument to
     * AdjustTempoActivity.
     */
    @JvmField public val variant: Int
    /**
     * In variant 0 this is the UpdateManager that ForceUpdateFunction uses to start Play's
     * immediate update. In variants 1 and 2 it is the AppMembersInjector that both map builders,
     * inject and injectNavigation cast it back to. A component built one way must never reach code
     * written for the other.
     */
    @JvmField public val appUpdateManager: Any?
    @JvmField public val forceAppUpdateProvider: Any?
    @JvmField public val activity: Any?
    @JvmField public val analytics: Any?
    @JvmField public val context: Any?
    @JvmField public val inAppUpdateHelper: Any?
    @JvmField public val logger: Any?
    @JvmField public val disposables: Any?
    @JvmField public val updateRequests: Any?
    @JvmField public val installRequests: Any?
    @JvmField public val resumeEvents: Any?
    @JvmField public val forceUpdateChecks: Any?
    @JvmField public val updateResultSubject: Any?
    @JvmField public val updateResults: Any?
    @JvmField public val updateInfoResults: Any?
    @JvmField public val updateStates: Any?
    @JvmField public val updateRequestResults: Any?
    @JvmField public val installRequestResults: Any?

    // The injector variants' names that ParentProviderFactory reads: the parent component and this one.
    @JvmField public var appComponent: Any? = null
    @JvmField public var thisComponent: Any? = null

    /** TaskHolder2's names in the add-to-playlist variant: the music item extra and the injector map. */
    public val musicItem: Any? get() = installRequestResults
    /**
     * Only valid on a variant-1 instance. Variant 2 stores a DoubleCheck provider in
     * updateInfoResults and a FragmentHolder in updateStates, so the last two
     * ParentProviderFactory casts in addToPlaylistInjector would throw. Every call builds a fresh
     * map and injector.
     */
    public fun buildInjectorMap(): DispatchingInjector<Any> = addToPlaylistInjector()

    /**
     * The scheduler is not stored; it only times the debounce of resume events. Field order
     * matters here. updateInfoResults and updateResultSubject must be assigned before forceUpdates
     * is subscribed at the end, because ForceUpdateFunction reads both when its flow runs.
     */
    constructor(
        appUpdateManager: UpdateManager,
        forceAppUpdateProvider: ForceAppUpdateProvider,
        activity: Activity,
        scheduler: Scheduler,
        analytics: AnalyticsTracker,
        context: Context,
        inAppUpdateHelper: InAppUpdateHelper,
        logger: Logger
    ) {
        this.variant = 0
        // These five fields keep the constructor arguments as they are, so ForceUpdateFunction can
        // cast them back to their real types.
        this.appUpdateManager = appUpdateManager
        this.forceAppUpdateProvider = forceAppUpdateProvider
        this.activity = activity
        this.analytics = analytics
        this.context = context
        this.inAppUpdateHelper = inAppUpdateHelper
        this.logger = logger

        // Holds the permanent subscriber to forceUpdates. Disposing it removes that subscriber
        // from the shared force-update flow. The flow then stays connected only while
        // updateRequestResults or installRequestResults still have subscribers.
        this.disposables = CompositeDisposable()

        // These two subjects are the triggers that RxExtensions.withLatest pairs with forceUpdates
        // further down. This class only reads them; it never emits into either one.
        this.updateRequests = PublishSubject.create<Unit>()
        this.installRequests = PublishSubject.create<Unit>()

        // The raw resume signal. Everything below uses the debounced form, and the same debounced
        // stream both restarts the update info lookup and samples the update info for
        // updateStates.
        this.resumeEvents = PublishSubject.create<Unit>()
        // A burst of resumes within one second yields one emission, one second after the last of
        // them. For example, resumes at 0 s, 0.4 s and 0.9 s produce a single emission at 1.9 s on
        // the given scheduler.
        val activityResumed = (this.resumeEvents as Observable<Unit>).debounce(
            1L,
            TimeUnit.SECONDS,
            scheduler
        )

        // The only source that drives the switchMap at the force-update flow. Until it emits,
        // ForceUpdateFunction branch 1 never runs and forceUpdates stays silent.
        this.forceUpdateChecks = PublishSubject.create<Unit>()
        // updateResults is the very same subject object. When ForceUpdateFunction cannot run
        // Play's immediate update for a forced update, it pushes Unit into this subject, and
        // subscribers of updateResults receive it.
        this.updateResultSubject = PublishSubject.create<Any>()
        this.updateResults = this.updateResultSubject

        // Request the update info each time the activity is resumed
        val requestUpdateInfo = ForceUpdateFunction(this, 0)
        // Each debounced resume starts a new lookup through ForceUpdateFunction branch 0 and
        // disposes the one still pending. With delayErrors false, a failed lookup ends this whole
        // stream at once rather than after other lookups finish.
        val updateInfoRequests = ObservableSwitchMapSingle<Unit, Any>(
            activityResumed,
            CallbackAdapter(requestUpdateInfo, 14) as io.reactivex.rxjava3.functions.Function<Unit, SingleSource<Any>>,
            false
        )
        val presentUpdateInfo = RxUtils.filterNotNull(updateInfoRequests)
        // Lookup results go through a non-null filter, a filter step and a map step. The result
        // becomes updateInfoResults, which ForceUpdateFunction branch 1 later casts to
        // ObservableMap and uses as its sampling trigger.
        val filteredUpdateInfo = ObservableFilter(
            presentUpdateInfo,
            CallbackAdapter(CaseDispatcher(6), 15)
        )
        // Must stay an ObservableMap instance in variant 0, because ForceUpdateFunction casts it
        // to exactly that type.
        this.updateInfoResults = ObservableMap(
            filteredUpdateInfo,
            CallbackAdapter(CaseDispatcher(7), 16)
        )

        val forceUpdateFunction = ForceUpdateFunction(this, 1)
        // LATEST keeps only the newest unrequested check. switchMap cancels the inner flow of the
        // previous check when a new one arrives, so only the latest combination of forceUpdate and
        // update info stays active.
        val forceUpdateFlow = (this.forceUpdateChecks as PublishSubject<Unit>).toFlowable(BackpressureStrategy.LATEST).switchMap(CallbackAdapter(forceUpdateFunction, 10) as io.reactivex.rxjava3.functions.Function<Unit, org.reactivestreams.Publisher<Any>>)
        // publish().refCount() shares one upstream subscription among the permanent
        // LambdaSubscriber and the two withLatest streams. The flow is cut only when all of them
        // have unsubscribed.
        val forceUpdates = forceUpdateFlow.publish().refCount()

        // The install state source is built over this component itself. With LATEST, a slow
        // subscriber sees only the newest state. refCount shares one source subscription among all
        // of its subscribers.
        val installStateFlow = Flowable.create(CallbackAdapter(this, 11), BackpressureStrategy.LATEST)
        val installStates = installStateFlow.publish().refCount()
        val filteredInstallStates = FlowableFilter(
            installStates,
            CallbackAdapter(CaseDispatcher(4), 12)
        )

        // requestUpdateInfo is called once, here in the constructor. This differs from the
        // per-resume calls made through ForceUpdateFunction branch 0.
        val updateInfo = inAppUpdateHelper.requestUpdateInfo().toFlowable()
        // Re-emits each update info item unchanged and in order.
        val mappedUpdateInfo = updateInfo.concatMap { info -> Flowable.just(info) }
        val filteredMappedUpdateInfo = FlowableFilter(
            mappedUpdateInfo,
            CallbackAdapter(CaseDispatcher(5), 13)
        )

        // Both branches feed one stream. Install states pass through as they arrive, while update
        // info is forwarded according to the debounced resume signal.
        val merged = Flowable.merge(
            filteredInstallStates,
            RxExtensions.sampleWith(filteredMappedUpdateInfo, activityResumed)
        )
        // share() lets every subscriber of updateStates use one upstream subscription. The
        // upstream connects again if all subscribers leave and a new one arrives.
        this.updateStates = RxExtensions.distinctStates(merged).share()

        // Both request streams read the same shared forceUpdates flow, so their subscriptions do
        // not start extra force-update lookups.
        this.updateRequestResults = RxExtensions.withLatest(
            this.updateRequests as PublishSubject<Unit>,
            forceUpdates.toObservable()
        )
        this.installRequestResults = RxExtensions.withLatest(
            this.installRequests as PublishSubject<Unit>,
            forceUpdates.toObservable()
        )

        // Keep the force-update flow subscribed for the lifetime of the disposables
        val onNext = Functions.emptyConsumer<Any>()
        // RequestMax requests Long.MAX_VALUE on subscribe, so this subscriber never limits the
        // flow through backpressure.
        val requestMax = RequestMax.INSTANCE
        java.util.Objects.requireNonNull(requestMax, "onSubscribe is null")
        // Values are dropped by the empty consumer. ON_ERROR_MISSING sends any error to
        // RxJavaPlugins.onError as OnErrorNotImplementedException. Completion does nothing.
        val subscriber = LambdaSubscriber(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax)
        // This subscription keeps forceUpdates connected even while nothing else listens, until
        // the disposables are disposed.
        forceUpdates.subscribe(subscriber)
        (this.disposables as CompositeDisposable).add(subscriber)
    }

    /**
     * No streams are built here. The fields hold providers, and addToPlaylistInjector later reads
     * them as fragment injector entries.
     */
    constructor(
        parent: AppMembersInjector,
        activity: AddToPlaylistActivity
    ) {
        this.variant = 1
        this.forceAppUpdateProvider = this
        this.appUpdateManager = parent
        this.appComponent = parent
        this.thisComponent = this
        // The fourteen ParentProviderFactory fields, indices 5 to 13 and then 0 to 4, become the
        // fourteen fragment entries of addToPlaylistInjector in that same field order. Moving a
        // provider to another field changes which fragment class it serves.
        this.activity = ParentProviderFactory(this, 5)
        this.analytics = ParentProviderFactory(this, 6)
        this.context = ParentProviderFactory(this, 7)
        this.inAppUpdateHelper = ParentProviderFactory(this, 8)
        this.logger = ParentProviderFactory(this, 9)
        this.disposables = ParentProviderFactory(this, 10)
        this.updateRequests = ParentProviderFactory(this, 11)
        this.installRequests = ParentProviderFactory(this, 12)
        this.forceUpdateChecks = ParentProviderFactory(this, 13)
        this.updateResultSubject = ParentProviderFactory(this, 0)
        this.updateResults = ParentProviderFactory(this, 1)
        this.resumeEvents = ParentProviderFactory(this, 2)
        this.updateInfoResults = ParentProviderFactory(this, 3)
        this.updateStates = ParentProviderFactory(this, 4)
        // DoubleCheck caches the first value, so every get() on this component returns the same
        // ActivityCallbacks.
        this.updateRequestResults = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // Wraps the injected activity so the cached provider below can read from it.
        val activityInstance = FragmentHolder.create(activity)
        // Cached by DoubleCheck, so repeated get() calls return one value. musicItem returns this
        // provider itself, so callers must call get() on it.
        this.installRequestResults = DoubleCheck.provider<Any>(ExtrasFactory(activityInstance, 2))
    }

    /**
     * Shares the first twelve provider fields, indices 5 to 13 and then 0 to 2, with variant 1.
     * These become adjustTempoInjector's twelve fragment entries in that order.
     */
    constructor(
        parent: AppMembersInjector,
        activity: AdjustTempoActivity
    ) {
        this.variant = 2
        this.forceAppUpdateProvider = this
        this.appUpdateManager = parent
        this.appComponent = parent
        this.thisComponent = this
        this.activity = ParentProviderFactory(this, 5)
        this.analytics = ParentProviderFactory(this, 6)
        this.context = ParentProviderFactory(this, 7)
        this.inAppUpdateHelper = ParentProviderFactory(this, 8)
        this.logger = ParentProviderFactory(this, 9)
        this.disposables = ParentProviderFactory(this, 10)
        this.updateRequests = ParentProviderFactory(this, 11)
        this.installRequests = ParentProviderFactory(this, 12)
        this.forceUpdateChecks = ParentProviderFactory(this, 13)
        this.updateResultSubject = ParentProviderFactory(this, 0)
        this.updateResults = ParentProviderFactory(this, 1)
        this.resumeEvents = ParentProviderFactory(this, 2)
        // Variant 2 lays out its slots differently. The ActivityCallbacks provider is in
        // updateInfoResults and the activity instance is in updateStates, so adjustTempoInjector()
        // has no fragment entry for those two fields.
        this.updateInfoResults = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // Unlike the other fields, this holds the FragmentHolder itself, not a provider. The two
        // providers below read from it.
        this.updateStates = FragmentHolder.create(activity)
        // Cast to Long in inject and passed to PlaylistTempoModel.
        this.updateRequestResults = DoubleCheck.provider<Any>(ExtrasFactory(this.updateStates as FragmentHolder, 19))
        val activityInstance = this.updateStates as FragmentHolder
        // Cached by DoubleCheck, so the presenter and activity.playlistItem in inject receive the
        // same PlaylistItem object.
        this.installRequestResults = DoubleCheck.provider<Any>(ExtrasFactory(activityInstance, 20))
    }

    /**
     * Builds the injector map used by the add-to-playlist activity.
     */
    public fun addToPlaylistInjector(): DispatchingInjector<Any> {
        // The expected size of 51 is the 37 parent factory entries plus the 14 fragment entries
        // below. buildOrThrow rejects a duplicate class key with IllegalArgumentException, so each
        // class may appear only once.
        val mb = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(51)
        val navigationActivityClass = NavigationActivity::class.java
        val parent = appUpdateManager as AppMembersInjector
        // These 37 parent entries match the first 37 of adjustTempoInjector one for one. Each
        // value is a factory held by the parent component.
        mb.put(navigationActivityClass, parent.navigationActivityInjectorFactory)
        mb.put(VideoPlayerActivity::class.java, parent.videoPlayerActivityInjectorFactory)
        mb.put(PlaylistTipsActivity::class.java, parent.playlistTipsActivityInjectorFactory)
        mb.put(AudioPlayerActivity::class.java, parent.audioPlayerActivityInjectorFactory)
        mb.put(LoginActivity::class.java, parent.loginActivityInjectorFactory)
        mb.put(ForgotPasswordActivity::class.java, parent.forgotPasswordActivityInjectorFactory)
        mb.put(WebViewActivity::class.java, parent.webViewActivityInjectorFactory)
        mb.put(MaintenanceActivity::class.java, parent.maintenanceActivityInjectorFactory)
        mb.put(MusicMigrationActivity::class.java, parent.musicMigrationActivityInjectorFactory)
        mb.put(TipActivity::class.java, parent.tipActivityInjectorFactory)
        mb.put(AddToPlaylistActivity::class.java, parent.addToPlaylistActivityInjectorFactory)
        mb.put(AddVideoToPlaylistActivity::class.java, parent.addVideoToPlaylistActivityInjectorFactory)
        mb.put(TrimActivity::class.java, parent.trimActivityInjectorFactory)
        mb.put(AdjustTempoActivity::class.java, parent.adjustTempoActivityInjectorFactory)
        mb.put(SoundEffectActivity::class.java, parent.soundEffectActivityInjectorFactory)
        mb.put(CreateMusicPlaylistActivity::class.java, parent.createMusicPlaylistActivityInjectorFactory)
        mb.put(CreateVideoPlaylistActivity::class.java, parent.createVideoPlaylistActivityInjectorFactory)
        mb.put(ModifyMusicPlaylistActivity::class.java, parent.modifyMusicPlaylistActivityInjectorFactory)
        mb.put(ModifyVideoPlaylistActivity::class.java, parent.modifyVideoPlaylistActivityInjectorFactory)
        mb.put(WhatsNewActivity::class.java, parent.whatsNewActivityInjectorFactory)
        mb.put(OtherDevicePlayingActivity::class.java, parent.otherDevicePlayingActivityInjectorFactory)
        mb.put(MusicPlaylistReorderActivity::class.java, parent.musicPlaylistReorderActivityInjectorFactory)
        mb.put(VideoPlaylistReorderActivity::class.java, parent.videoPlaylistReorderActivityInjectorFactory)
        mb.put(PlaylistVolumeActivity::class.java, parent.playlistVolumeActivityInjectorFactory)
        mb.put(PdfViewerActivity::class.java, parent.pdfViewerActivityInjectorFactory)
        mb.put(LookBackVideoActivity::class.java, parent.lookBackVideoActivityInjectorFactory)
        mb.put(ChoreoChallengeIntroActivity::class.java, parent.choreoChallengeIntroActivityInjectorFactory)
        mb.put(ForceUpdateActivity::class.java, parent.forceUpdateActivityInjectorFactory)
        mb.put(SollaRoActivity::class.java, parent.sollaRoActivityInjectorFactory)
        mb.put(RewindActivity::class.java, parent.rewindActivityInjectorFactory)
        mb.put(ShareTargetBroadcastReceiver::class.java, parent.shareTargetBroadcastReceiverInjectorFactory)
        mb.put(RetryMusicDownloadReceiver::class.java, parent.retryMusicDownloadReceiverInjectorFactory)
        mb.put(RewindShareIntentReceiver::class.java, parent.rewindShareIntentReceiverInjectorFactory)
        mb.put(MediaService::class.java, parent.mediaServiceInjectorFactory)
        mb.put(FirebaseMessaging::class.java, parent.firebaseMessagingInjectorFactory)
        mb.put(FenmeLioJobService::class.java, parent.fenmeLioJobServiceInjectorFactory)
        mb.put(ClearUserDataWorker::class.java, parent.clearUserDataWorkerInjectorFactory)
        // From here on, the values are this component's own providers. Each cast throws
        // ClassCastException unless the field holds a ParentProviderFactory, which is true only in
        // variants 1 and 2, and for the last two fields only in variant 1.
        mb.put(PickImageFragment::class.java, activity as ParentProviderFactory)
        mb.put(AddBreakDialogFragment::class.java, analytics as ParentProviderFactory)
        mb.put(RouteChooserDialogFragment::class.java, context as ParentProviderFactory)
        mb.put(RemovePlaylistDialog::class.java, inAppUpdateHelper as ParentProviderFactory)
        mb.put(PlaylistFeedbackDialog::class.java, logger as ParentProviderFactory)
        mb.put(PlaylistNameDialogFragment::class.java, disposables as ParentProviderFactory)
        mb.put(CrossfadeDialogFragment::class.java, updateRequests as ParentProviderFactory)
        mb.put(SoundEffectDialog::class.java, installRequests as ParentProviderFactory)
        mb.put(PlaylistReadyDialog::class.java, forceUpdateChecks as ParentProviderFactory)
        mb.put(FeedbackDialogFragment::class.java, updateResultSubject as ParentProviderFactory)
        mb.put(RalneTixFragment::class.java, updateResults as ParentProviderFactory)
        mb.put(MiniPlayerFragment::class.java, resumeEvents as ParentProviderFactory)
        mb.put(PlaylistSortFragment::class.java, updateInfoResults as ParentProviderFactory)
        mb.put(AddToPlaylistFragment::class.java, updateStates as ParentProviderFactory)

        // Built fresh on every call; nothing caches the map.
        val m = mb.buildOrThrow()
        // The first map is keyed by class and the second, keyed by class name, is empty. The
        // resulting injector resolves an instance by its class. Calling inject on a class missing
        // from the map throws IllegalArgumentException.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(m as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Builds the injector map used by the adjust-tempo activity.
     */
    public fun adjustTempoInjector(): DispatchingInjector<Any> {
        // The expected size of 49 is the same 37 parent entries plus 12 fragment entries.
        // PlaylistSortFragment and AddToPlaylistFragment are absent because variant 2 uses those
        // fields for other values.
        val mb = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(49)
        val navigationActivityClass = NavigationActivity::class.java
        val parent = appUpdateManager as AppMembersInjector
        mb.put(navigationActivityClass, parent.navigationActivityInjectorFactory)
        mb.put(VideoPlayerActivity::class.java, parent.videoPlayerActivityInjectorFactory)
        mb.put(PlaylistTipsActivity::class.java, parent.playlistTipsActivityInjectorFactory)
        mb.put(AudioPlayerActivity::class.java, parent.audioPlayerActivityInjectorFactory)
        mb.put(LoginActivity::class.java, parent.loginActivityInjectorFactory)
        mb.put(ForgotPasswordActivity::class.java, parent.forgotPasswordActivityInjectorFactory)
        mb.put(WebViewActivity::class.java, parent.webViewActivityInjectorFactory)
        mb.put(MaintenanceActivity::class.java, parent.maintenanceActivityInjectorFactory)
        mb.put(MusicMigrationActivity::class.java, parent.musicMigrationActivityInjectorFactory)
        mb.put(TipActivity::class.java, parent.tipActivityInjectorFactory)
        mb.put(AddToPlaylistActivity::class.java, parent.addToPlaylistActivityInjectorFactory)
        mb.put(AddVideoToPlaylistActivity::class.java, parent.addVideoToPlaylistActivityInjectorFactory)
        mb.put(TrimActivity::class.java, parent.trimActivityInjectorFactory)
        mb.put(AdjustTempoActivity::class.java, parent.adjustTempoActivityInjectorFactory)
        mb.put(SoundEffectActivity::class.java, parent.soundEffectActivityInjectorFactory)
        mb.put(CreateMusicPlaylistActivity::class.java, parent.createMusicPlaylistActivityInjectorFactory)
        mb.put(CreateVideoPlaylistActivity::class.java, parent.createVideoPlaylistActivityInjectorFactory)
        mb.put(ModifyMusicPlaylistActivity::class.java, parent.modifyMusicPlaylistActivityInjectorFactory)
        mb.put(ModifyVideoPlaylistActivity::class.java, parent.modifyVideoPlaylistActivityInjectorFactory)
        mb.put(WhatsNewActivity::class.java, parent.whatsNewActivityInjectorFactory)
        mb.put(OtherDevicePlayingActivity::class.java, parent.otherDevicePlayingActivityInjectorFactory)
        mb.put(MusicPlaylistReorderActivity::class.java, parent.musicPlaylistReorderActivityInjectorFactory)
        mb.put(VideoPlaylistReorderActivity::class.java, parent.videoPlaylistReorderActivityInjectorFactory)
        mb.put(PlaylistVolumeActivity::class.java, parent.playlistVolumeActivityInjectorFactory)
        mb.put(PdfViewerActivity::class.java, parent.pdfViewerActivityInjectorFactory)
        mb.put(LookBackVideoActivity::class.java, parent.lookBackVideoActivityInjectorFactory)
        mb.put(ChoreoChallengeIntroActivity::class.java, parent.choreoChallengeIntroActivityInjectorFactory)
        mb.put(ForceUpdateActivity::class.java, parent.forceUpdateActivityInjectorFactory)
        mb.put(SollaRoActivity::class.java, parent.sollaRoActivityInjectorFactory)
        mb.put(RewindActivity::class.java, parent.rewindActivityInjectorFactory)
        mb.put(ShareTargetBroadcastReceiver::class.java, parent.shareTargetBroadcastReceiverInjectorFactory)
        mb.put(RetryMusicDownloadReceiver::class.java, parent.retryMusicDownloadReceiverInjectorFactory)
        mb.put(RewindShareIntentReceiver::class.java, parent.rewindShareIntentReceiverInjectorFactory)
        mb.put(MediaService::class.java, parent.mediaServiceInjectorFactory)
        mb.put(FirebaseMessaging::class.java, parent.firebaseMessagingInjectorFactory)
        mb.put(FenmeLioJobService::class.java, parent.fenmeLioJobServiceInjectorFactory)
        mb.put(ClearUserDataWorker::class.java, parent.clearUserDataWorkerInjectorFactory)
        mb.put(PickImageFragment::class.java, activity as ParentProviderFactory)
        mb.put(AddBreakDialogFragment::class.java, analytics as ParentProviderFactory)
        mb.put(RouteChooserDialogFragment::class.java, context as ParentProviderFactory)
        mb.put(RemovePlaylistDialog::class.java, inAppUpdateHelper as ParentProviderFactory)
        mb.put(PlaylistFeedbackDialog::class.java, logger as ParentProviderFactory)
        mb.put(PlaylistNameDialogFragment::class.java, disposables as ParentProviderFactory)
        mb.put(CrossfadeDialogFragment::class.java, updateRequests as ParentProviderFactory)
        mb.put(SoundEffectDialog::class.java, installRequests as ParentProviderFactory)
        mb.put(PlaylistReadyDialog::class.java, forceUpdateChecks as ParentProviderFactory)
        mb.put(FeedbackDialogFragment::class.java, updateResultSubject as ParentProviderFactory)
        mb.put(RalneTixFragment::class.java, updateResults as ParentProviderFactory)
        mb.put(MiniPlayerFragment::class.java, resumeEvents as ParentProviderFactory)

        // A fragment outside these 49 classes cannot be injected through this map.
        val m = mb.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(m as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Injects the add-to-playlist activity for variant 1 and the adjust-tempo activity otherwise.
     */
    override fun inject(instance: Any?) {
        // Selects the activity type by variant, not by the runtime class of instance. A mismatched
        // instance throws ClassCastException at the cast.
        when (variant) {
            1 -> {
                val activity = instance as AddToPlaylistActivity
                // Every inject call builds a new injector map for the activity's androidInjector
                // field.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, addToPlaylistInjector())
                // Variant 1 keeps its activity callbacks provider in updateRequestResults. Variant 2
                // keeps the same role in updateInfoResults.
                injectNavigation(activity, (updateRequestResults as Provider<*>).get() as ActivityCallbacks)
            }

            else -> {
                // Taken by variant 2 and by any other value except 1.
                val activity = instance as AdjustTempoActivity
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, adjustTempoInjector())
                // Reads the callbacks provider from updateInfoResults, which variant 2 fills with
                // the DoubleCheck over EmptyValues.
                injectNavigation(activity, (updateInfoResults as Provider<*>).get() as ActivityCallbacks)
                // From here on, every dependency except the two cached extras is fetched from the
                // parent's providers at the moment of injection.
                val parent = appUpdateManager as AppMembersInjector
                // The tempo model takes its Long and PlaylistItem from this component's
                // ExtraProvider providers and everything else from the parent.
                activity.presenter = PlaylistTempoModel(
                    parent.libraryProvider.get() as PlaylistRepository,
                    (updateRequestResults as Provider<*>).get() as Long,
                    (installRequestResults as Provider<*>).get() as PlaylistItem,
                    parent.routeProvider.get() as PlayerSessionController,
                    parent.uiSchedulerProvider.get() as Scheduler,
                    parent.computationSchedulerProvider.get() as Scheduler,
                )
                // Through the DoubleCheck cache, this is the same PlaylistItem the presenter above
                // received.
                activity.playlistItem = (installRequestResults as Provider<*>).get() as PlaylistItem
                activity.helper = parent.playerControlsProvider.get() as PlayerControls
                activity.analytics = parent.sessionManager.get() as AnalyticsTracker
                activity.animationParams = parent.featureFlags.get() as AnimationParams
                // The MultiAdapter and FileHelper are created anew on each inject call, unlike the
                // cached extras.
                activity.screenshotUtils = MultiAdapter(FileHelper(ExtrasFactory.provideApplicationContext(parent.app)))
            }
        }
    }

    // ParentProviderFactory hands this component to the fragment factories as their EventHandler.
    override fun onEvent(event: Any?) = inject(event)

    /** The members every navigation activity declares, as NavigationActivityComponent fills them. */
    private fun injectNavigation(activity: BaseNavigationActivity, callbacks: ActivityCallbacks) {
        // callbacks comes from the caller's cached provider. Every other member is fetched from a
        // parent provider when this runs, so whether two activities share instances depends on how
        // the parent scopes those providers.
        val parent = appUpdateManager as AppMembersInjector
        // Set first so the activity already has its callbacks while the remaining members are
        // filled.
        activity.activityCallbacks = callbacks
        activity.switchDevicesManager = parent.loopProvider.get() as FirebaseAudioSessionManager
        activity.toolbarPresenter = parent.notifyProvider.get() as ToolbarPresenter
        activity.audioSession = parent.routeProvider.get() as PlayerSessionController
        activity.networkStatus = parent.authProvider.get() as NetworkStatusManager
        activity.navController = parent.featureGate.get() as NavigationState
        // Builds a new DispatchHolder for every activity, combining two parent-provided values.
        activity.miniPlayerManagerFactory = DispatchHolder(
            parent.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager,
            parent.tempoProvider.get() as MediaSessionHolder,
        )
        activity.sprigSurveysTracker = parent.videoRepositoryProvider.get() as VideoRepository
        // Wraps the parent's NavigationHub in a new PlaybackLifecycleObserver for each injection.
        activity.zinAppNavigatorHandler = PlaybackLifecycleObserver(parent.bundleProvider.get() as NavigationHub)
        activity.pendingValdeDexProgressUseCase = parent.layoutProvider.get() as ValdeDexFeedbackHandler
        // The same uiSchedulerProvider also supplies the tempo presenter in inject.
        activity.uiScheduler = parent.uiSchedulerProvider.get() as Scheduler
    }
}

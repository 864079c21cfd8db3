/*
 * Builds holders whose onEvent fills a candidate screen's fields from injected providers, with the
 * wiring chosen by an integer kind. The general constructor takes any kind and two dependency
 * slots. The typed constructors fix the kind and what goes in each slot. Kind 15 keeps the members
 * injector in value2, while the other branches that use one read it from value. One constructor
 * instead builds a shared app-version stream and stores it in value2. Each onEvent branch casts
 * the candidate and the slots to the types it expects, so a kind paired with the wrong payload
 * ends in a ClassCastException.
 */
package app.dispatch5

import app.api.AppApi
import app.playlist8.BrowsePlaylistFragment
import cast.session.CastSessionRepository
import app.apprate.AppRateViewModel as AppRatePresenter
import com.qualarel.zumba.view.feedback.FeedbackPresenter
import app.image.ImageLoader
import com.qualarel.zumba.dao.UserDao
import app.home.AuthDependencies
import app.home.UserRepository
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import app.analytics2.AnalyticsTracker
import app.audio.FunctionAdapter
import app.common.HolderFunction
import app.core2.ComponentHolder
import appcontext.AppContextModule
import app.feedback.FeedbackComposable
import app.feedback.ViewModelProvider
import app.search2.AiFeedbackLauncher
import app.search2.PlaylistFeedbackDismisser
import app.coroutine3.SearchRepository
import app.feed.PackageInfoReader
import app.injection2.NavigationActivityComponent
import kotlinx.coroutines.CoroutineScope
import valdedex.ValdeDexApi
import feedback.FeedbackDialogFragment
import app.download.FunctionWrapper
import app.events2.EventHandler
import app.injection2.ActivityComponent
import app.injection2.ActivityComponentInjector
import app.injection2.AppMembersInjector
import app.injection.ActivityMembersInjector
import qualarel.com.zumbacommons.audio.utils.Logger
import app.logging.LoggerFactory
import app.login2.CrossAppLoginFragment
import io.reactivex.rxjava3.core.Scheduler
import app.rx.ext.applyDefaults
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import app.rx.flow.VersionProvider
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.qualarel.zumba.session.MediaSessionHolder
import playlist.sort.PlaylistSortFragment
import app.tips.SoundEffectTip
import app.player4.DevDashboardFragment
import app.player4.DevDashboardPresenter
import app.version.VersionMapper
import app.version.errors.VersionErrorHandler
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.miniplayer.FeatureCheck
import android.content.Context
import app.injection2.LoginActivityComponent
import kotlin.jvm.internal.Intrinsics

class DispatchHolder : EventHandler {

    /**
     * Selects the onEvent branch. Kinds with no branch, such as 1, 10 and 12 set by the typed
     * constructors, make onEvent do nothing.
     */
    @JvmField
    val kind: Int
    /**
     * value and value2 are untyped slots. value2 is mutable so the version constructor can assign
     * its stream as the last step, after building the pipeline that refers to this holder.
     */
    @JvmField
    val value: Any?
    @JvmField
    var value2: Any? = null

    /**
     * Used for the kinds that have no typed constructor, such as 16 to 23 and 26. The caller must
     * pass slot contents that match the casts in the chosen onEvent branch.
     */
    public constructor(kind: Int, value: Any?, value2: Any?) {
        this.kind = kind
        this.value = value
        this.value2 = value2
    }

    /**
     * Kind 1 keeps the provider in value and puts a lazily started version stream in value2.
     */
    public constructor(versionProvider: VersionProvider, networkScheduler: Scheduler, logger: Logger) {
        kind = 1
        value = versionProvider
        // Assumes the provider's repository is a ComponentHolder whose api is an AppApi. Otherwise
        // these casts throw here, during construction.
        val versionSingle = ((versionProvider.repository as ComponentHolder).api as AppApi).fetchAppVersion()
        val mapper = VersionMapper(1)
        val mapperFunction = FunctionWrapper(mapper, 7)
        val mapped = SingleMap(versionSingle, mapperFunction)
        // Only the fetch and the mapping are subscribed on networkScheduler; later operators run
        // on whatever thread delivers the items.
        val scheduled = mapped.subscribeOn(networkScheduler)
        val flowable = scheduled.applyDefaults().toFlowable()
        // publish().refCount() starts the upstream when the first subscriber arrives and cancels
        // it when the last one leaves, so concurrent subscribers share one fetch.
        val shared = flowable.publish().refCount()
        val errorHandler = VersionErrorHandler(0, logger, this)
        val errorAdapter = FunctionAdapter(errorHandler, 19)
        // Passes each mapped version through the error handler, which also receives the logger and
        // this holder.
        val peeked = FlowableMap(shared, errorAdapter)
        val holderFunction = HolderFunction(this, 5)
        val holderAdapter = FunctionAdapter(holderFunction, 20)
        val mappedFlow = FlowableMap(peeked, holderAdapter)
        // Shared again so every subscriber of value2 sees the same items. Nothing is fetched until
        // something subscribes to value2, which can only happen after construction finishes.
        value2 = mappedFlow.publish().refCount()
    }

    /**
     * Kind 12 stores the context in value and the cast session repository in value2, with no
     * processing.
     */
    public constructor(context: Context, castHelper: CastSessionRepository) {
        kind = 12
        value = context
        value2 = castHelper
    }

    /**
     * Kind 10 stores the visibility manager in value and the media session holder in value2.
     */
    public constructor(visibilityManager: MiniPlayerVisibilityManager, mediaSessionHolder: MediaSessionHolder) {
        kind = 10
        value = visibilityManager
        value2 = mediaSessionHolder
    }

    /**
     * The argument order is swapped: the navigation component goes to value and the members
     * injector to value2, matching the casts in branch 15.
     */
    public constructor(component: AppMembersInjector, bridge: NavigationActivityComponent) {
        kind = 15
        value = bridge
        value2 = component
    }

    /**
     * Kind 25 stores only the injector; value2 stays null.
     */
    public constructor(injector: ActivityMembersInjector) {
        kind = 25
        value = injector
    }

    /**
     * Each branch casts the candidate to one screen type and assigns its injected fields. A kind
     * without a branch returns without touching the candidate.
     */
    override fun onEvent(candidate: Any) {
        when (kind) {
            15 -> {
                val fragment = candidate as FeedbackComposable
                val injector = value2 as AppMembersInjector
                // Each dependency comes from a provider get() call on the injector, cast to the
                // parameter type the constructor needs. The package reader is built around the
                // injector's app object.
                fragment.viewModelProvider = ViewModelProvider(fragment, AiFeedbackLauncher(injector.coroutineScopeProvider.get() as CoroutineScope, injector.accountProvider.get() as ValdeDexApi, PackageInfoReader(injector.app)), PlaylistFeedbackDismisser(injector.bufferProvider.get() as SearchRepository), injector.sessionManager.get() as AnalyticsTracker)
            }
            16 ->  {
                var fragment = candidate as BrowsePlaylistFragment
                // Uses value2 as an ActivityComponent when it is one. Any other value2 is cast to
                // ActivityComponentInjector, so a value of neither type throws.
                fragment.injector = (value2 as? ActivityComponent)?.buildInjectorMap() ?: (value2 as app.injection2.ActivityComponentInjector).factory()
                val injector = (value as AppMembersInjector)
                fragment.analytics = injector.analyticsTrackerProvider.get() as AnalyticsTracker
                injector.userStoreProvider.get()
            }
            17 ->  {
                val fragment = candidate as CrossAppLoginFragment
                fragment.imageLoader = (value as AppMembersInjector).imageLoaderProvider.get() as ImageLoader
                // value2 must be a LoginActivityComponent here, or the cast throws.
                fragment.injector = (value2 as LoginActivityComponent).i()
            }
            // Kinds 18 to 21 set the same feedback sender, rate presenter and tracker on the
            // feedback dialog. They differ only in how androidInjector is obtained from value2.
            18 ->  {
                val fragment = candidate as FeedbackDialogFragment
                fragment.androidInjector = (value2 as ActivityComponent).buildInjectorMap()
                val injector = value as AppMembersInjector
                fragment.feedbackSender = FeedbackPresenter(injector.legacyUiSchedulerProvider.get() as rx.Scheduler, injector.userDaoProvider.get() as UserDao)
                // value is cast again for each field, but every read uses the same
                // AppMembersInjector object.
                val injector3 = value as AppMembersInjector
                fragment.appRatePresenter = AppRatePresenter(injector3.pollProvider.get() as AuthDependencies, injector3.userRepository.get() as UserRepository, injector3.userPreferencesProvider.get() as UserPreferences, FeatureCheck(), injector3.schedulerProvider.get() as TaskScheduler)
                fragment.analyticsTracker = (value as AppMembersInjector).analyticsTrackerProvider.get() as AnalyticsTracker
            }
            19 ->  {
                val fragment = candidate as FeedbackDialogFragment
                // Here value2 must be an ActivityMembersInjector rather than a component.
                fragment.androidInjector = (value2 as ActivityMembersInjector).dialogViewModelFactory()
                val injector = value as AppMembersInjector
                fragment.feedbackSender = FeedbackPresenter(injector.legacyUiSchedulerProvider.get() as rx.Scheduler, injector.userDaoProvider.get() as UserDao)
                val injector3 = value as AppMembersInjector
                fragment.appRatePresenter = AppRatePresenter(injector3.pollProvider.get() as AuthDependencies, injector3.userRepository.get() as UserRepository, injector3.userPreferencesProvider.get() as UserPreferences, FeatureCheck(), injector3.schedulerProvider.get() as TaskScheduler)
                fragment.analyticsTracker = (value as AppMembersInjector).analyticsTrackerProvider.get() as AnalyticsTracker
            }
            // Kinds 20 and 21 run identical steps; both take the injector factory from value2.
            20 -> {
                val fragment = candidate as FeedbackDialogFragment
                fragment.androidInjector = (value2 as ActivityComponentInjector).factory()
                val injector = value as AppMembersInjector
                fragment.feedbackSender = FeedbackPresenter(injector.legacyUiSchedulerProvider.get() as rx.Scheduler, injector.userDaoProvider.get() as UserDao)
                val injector3 = value as AppMembersInjector
                fragment.appRatePresenter = AppRatePresenter(injector3.pollProvider.get() as AuthDependencies, injector3.userRepository.get() as UserRepository, injector3.userPreferencesProvider.get() as UserPreferences, FeatureCheck(), injector3.schedulerProvider.get() as TaskScheduler)
                fragment.analyticsTracker = (value as AppMembersInjector).analyticsTrackerProvider.get() as AnalyticsTracker
            }
            21 ->  {
                val fragment = candidate as FeedbackDialogFragment
                fragment.androidInjector = (value2 as ActivityComponentInjector).factory()
                val injector = value as AppMembersInjector
                fragment.feedbackSender = FeedbackPresenter(injector.legacyUiSchedulerProvider.get() as rx.Scheduler, injector.userDaoProvider.get() as UserDao)
                val injector3 = value as AppMembersInjector
                fragment.appRatePresenter = AppRatePresenter(injector3.pollProvider.get() as AuthDependencies, injector3.userRepository.get() as UserRepository, injector3.userPreferencesProvider.get() as UserPreferences, FeatureCheck(), injector3.schedulerProvider.get() as TaskScheduler)
                fragment.analyticsTracker = (value as AppMembersInjector).analyticsTrackerProvider.get() as AnalyticsTracker
            }
            23 -> {
                val fragment = candidate as DevDashboardFragment
                fragment.injector = (value2 as NavigationActivityComponent).createInjectorMap()
                val injector = value as AppMembersInjector
                injector.userStoreProvider.get()
                // A new DevDashboardPresenter is built on each call, with a fresh logger from
                // LoggerFactory.
                fragment.devDashboardPresenter = DevDashboardPresenter(injector.contentRepositoryProvider.get(), injector.analyticsTrackerProvider.get(),
                    injector.appPreferencesProvider.get(), injector.userStoreProvider.get(), LoggerFactory.create())
            }
            25 -> {
                val fragment = candidate as PlaylistSortFragment
            }
            // Injects the tip's injector map, then fetches the app context from the module and
            // throws if it is null. The context itself isn't kept.
            26 -> {
                val fragment = candidate as SoundEffectTip
                fragment.injector = (value2 as ActivityComponent).buildInjectorMap()
                Intrinsics.checkNotNullParameter(AppContextModule.provideContext((value as AppMembersInjector).appContextModule), "context")
            }
        }
    }

}

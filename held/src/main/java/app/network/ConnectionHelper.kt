package app.network

import arguments.FragmentArgumentFactory
import challenges.ChallengeLeaderboardFragment
import obnoRix.leaderboard.ChallengeViewModel
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.updateEffectsAndRemoveTrimOptions
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.google.firebase.database.tubesock.WebSocketException
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.api.model.Video
import combined.CombinedFactory
import databinding.SoundEffectBinding
import di.AppComponent
import app.injection2.NavigationActivityComponent
import di.SearchComponent
import dispatchers.Dispatcher
import events.PreviewEffectEvent
import app.bpm.ProviderFactory
import fragments.FragmentArguments
import ids.ChallengeIds
import leaderboard.LeaderboardRepository
import app.home.UserRepository
import mappers.toPlayerMedia
import merged.SearchRepositoryFactory
import merged.SearchUseCaseFactory
import navigation.Navigator
import app.playlist.add.AddToPlaylistPresenter
import playlist.LocaleEffect
import playlists.PlaylistRepository
import dagger.internal.DoubleCheck
import providers.FactoryHolder
import providers.Provider
import app.challenges.cache.ChallengeRepository
import repositories.ProfileRepository
import repositories.SwitchingFactory
import resources.ResourceProvider
import screens.ScreenComponent
import scoping.ScopedProvider
import app.search6.VideoSearchScreen
import searchdata.SearchRepositoryProvider
import searchhistory.SearchHistoryModule
import searchresults.SearchInteractor
import searchresults.SearchViewModelCreator
import app.flow2.SearchViewModelFactory
import searchresults.SearchViewModelFactoryHolder
import searchvm.SearchViewModelProvider
import settings.Settings
import snapshot.Key
import utilities.ChildNode

// Shared implementation whose behaviour is selected by [kind]; the meaning of the three slots depends on it.
public class ConnectionHelper : MembersInjector<Any?> {
    @JvmField
    public var kind: Int = 0

    @JvmField
    public var first: Any? = null

    @JvmField
    public var second: Any? = null

    @JvmField
    public var third: Any? = null

    /**
     * Used with kind 9 for tree nodes: first is the key, second is the parent helper, and third is
     * the ChildNode.
     */
    public constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 24 (ApiFactory, the after-gameplay leaderboard page): first is the app's injector, second the component holder.
     */
    public constructor(kind: Int, first: Any?, second: Any?) : this(first, second, null, kind)

    /**
     * Kind 7. The binding goes to third and the effect name to second, not in parameter order.
     */
    public constructor(activity: SoundEffectActivity, binding: SoundEffectBinding, effectName: String) {
        this.kind = 7
        this.first = activity
        this.third = binding
        this.second = effectName
    }

    /**
     * Kind 28. third holds the view-model provider factory handed out in injectFields.
     */
    public constructor(component: AppComponent, activityComponent: NavigationActivityComponent) {
        this.kind = 28
        this.first = activityComponent
        val searchApi = component.searchApiProvider
        val searchApiFactory = SwitchingFactory(searchApi, 17)
        val historyModule = SearchHistoryModule()
        val historyFactory = ProviderFactory(historyModule, 1)
        val apiClient = component.apiClient
        val settings = component.settingsProvider
        val repositoryFactory = SearchRepositoryFactory(searchApiFactory, apiClient, historyFactory, settings)
        this.second = FactoryHolder.of(SearchRepositoryProvider(repositoryFactory))
        val history = component.searchHistoryProvider
        val historyFactory11 = SwitchingFactory(history, 11)
        val searchApi16 = component.searchApiProvider
        val searchApiFactory16 = SwitchingFactory(searchApi16, 16)
        val historyFactory12 = SwitchingFactory(history, 12)
        val historyFactory7 = SwitchingFactory(history, 7)
        val settings2 = component.settingsProvider
        val useCases = ScopedProvider.of(
            CombinedFactory(historyFactory11, searchApiFactory16, historyFactory12, historyFactory7, settings2, 4)
        )
        val repository = this.second as FactoryHolder<*>
        val viewModelProvider = SearchViewModelProvider(repository, useCases, 1)
        this.third = ProviderFactory(viewModelProvider, 11)
    }

    public constructor(component: AppComponent, screenComponent: ScreenComponent, dialog: LocaleEffect) {
        this.kind = 26
        this.first = component
        this.second = screenComponent
        val dialogFactory = FactoryHolder.of(dialog)
        this.third = DoubleCheck.provider(FragmentArgumentFactory(dialogFactory, 3))
    }

    /**
     * Kind 29. third holds the SearchViewModelFactory that the last injectFields branch reads.
     */
    public constructor(component: AppComponent, searchComponent: SearchComponent) {
        this.kind = 29
        this.first = searchComponent
        val searchApi = component.searchApiProvider
        val searchApiFactory = SwitchingFactory(searchApi, 17)
        val historyModule = SearchHistoryModule()
        val historyFactory = ProviderFactory(historyModule, 1)
        val apiClient = component.apiClient
        val settings = component.settingsProvider
        val repositoryFactory = SearchRepositoryFactory(searchApiFactory, apiClient, historyFactory, settings)
        this.second = FactoryHolder.of(SearchRepositoryProvider(repositoryFactory))
        val history = component.searchHistoryProvider
        val historyFactory11 = SwitchingFactory(history, 11)
        val searchApi16 = component.searchApiProvider
        val searchApiFactory16 = SwitchingFactory(searchApi16, 16)
        val historyFactory12 = SwitchingFactory(history, 12)
        val historyFactory7 = SwitchingFactory(history, 7)
        val settings2 = component.settingsProvider
        val useCases = ScopedProvider.of(
            CombinedFactory(historyFactory11, searchApiFactory16, historyFactory12, historyFactory7, settings2, 4)
        )
        val repository = this.second as FactoryHolder<*>
        val analyticsModule = component.analyticsModule
        val settings3 = component.settingsProvider
        val useCaseFactory = SearchUseCaseFactory(13, repository, useCases, analyticsModule, settings3)
        val interactor = FactoryHolder.of(SearchInteractor(useCaseFactory))
        val viewModelCreator = SearchViewModelCreator(interactor)
        this.third = FactoryHolder.of(SearchViewModelFactory(viewModelCreator))
    }

    /**
     * Builds the preview from the activity's current item, using the effects currently placed in
     * the binding's view, with trim options removed. The effect name may be null.
     */
    public fun playWithEffects() {
        val activity = this.first as SoundEffectActivity
        val playlistItem: PlaylistItem = activity.playlistItem
        val media: PlayerMedia = toPlayerMedia(
            playlistItem.updateEffectsAndRemoveTrimOptions((this.third as SoundEffectBinding).effectsView.pointers)
        )
        activity.viewModel.onEvent(PreviewEffectEvent(media, this.second as String?))
    }

    /**
     * Kind 26 injects a LocaleEffect, 27 a ChallengeLeaderboardFragment and 28 a
     * VideoSearchScreen. Every other kind falls to the last branch, which expects kind 29 slots.
     */
    public override fun injectFields(obj: Any?) {
        when (this.kind) {
            26 -> {
                val target = obj as LocaleEffect
                target.androidInjector = (this.second as ScreenComponent).androidInjector()
                val video = (this.third as Provider<*>).get() as Video
                val appComponent = this.first as AppComponent
                val playlistRepository = appComponent.playlistRepositoryProvider.get() as PlaylistRepository
                val ioDispatcher = appComponent.ioDispatcherProvider.get() as Dispatcher
                val mainDispatcher = appComponent.mainDispatcherProvider.get() as Dispatcher
                val defaultDispatcher = appComponent.defaultDispatcherProvider.get() as Dispatcher
                target.presenter =
                    AddToPlaylistPresenter(video, playlistRepository, ioDispatcher, mainDispatcher, defaultDispatcher)
                target.analytics = appComponent.analytics()
                target.settings = appComponent.settingsProvider.get() as Settings
            }
            27 -> {
                val target = obj as ChallengeLeaderboardFragment
                target.androidInjector = (this.third as CombinedFactory).androidInjector()
                val appComponent = this.second as AppComponent
                target.analytics = appComponent.analytics()
                val ioDispatcher = appComponent.ioDispatcherProvider.get() as Dispatcher
                val challengeRepository = appComponent.challengeRepositoryProvider.get() as ChallengeRepository
                val leaderboardRepository = appComponent.leaderboardRepositoryProvider.get() as LeaderboardRepository
                val userRepository = appComponent.userRepositoryProvider.get() as UserRepository
                val profileRepository = appComponent.profileRepositoryProvider.get() as ProfileRepository
                val resourceProvider = appComponent.resourceProvider.get() as ResourceProvider
                val fragment = this.first as ChallengeLeaderboardFragment
                // The challenge id is read from the stored fragment's arguments. It must be
                // present, or !! throws, and must pass validation before the view model is built.
                val challengeId = FragmentArguments.require(fragment).getString("challenge_id")!!
                ChallengeIds.validate(challengeId)
                val isObnoRix = FragmentArguments.require(fragment).getBoolean("is_after_gameplay")
                target.viewModel = ChallengeViewModel(
                    ioDispatcher,
                    challengeRepository,
                    leaderboardRepository,
                    userRepository,
                    profileRepository,
                    resourceProvider,
                    challengeId,
                    isObnoRix
                )
                target.navigator = appComponent.navigatorProvider.get() as Navigator
            }
            24 -> {
                val target = obj as obnoRix.leaderboard.ObnoRixLeaderboardFragment
                val module = this.first as app.injection2.AppMembersInjector
                target.imageLoader = module.imageLoaderProvider.get() as app.image.ImageLoader
                // The page's arguments are the ones ChallengePagerAdapter sets (as kind 27 reads them).
                val arguments = target.requireArguments()
                target.presenter = ChallengeViewModel(
                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(),
                    dao.LeaderBoardDao(
                        module.dataRepositoryProvider.get() as app.api.ContentApiService,
                        module.legacyCacheProvider.get() as com.qualarel.zumba.api.cache.CacheProvider,
                        io.reactivex.rxjava3.schedulers.Schedulers.io(),
                    ),
                    module.userDaoProvider.get() as com.qualarel.zumba.dao.UserDao,
                    module.userPreferencesProvider.get() as app.preferences.UserPreferences2,
                    arguments.getString("challenge_id")!!,
                    arguments.getBoolean("is_after_gameplay"),
                )
                target.navigationController = module.featureGate.get() as app.main.NavigationState
            }
            28 -> {
                val target = obj as VideoSearchScreen
                target.androidInjector = (this.first as NavigationActivityComponent).androidInjector()
                target.viewModelFactory = this.third as ProviderFactory
            }

            else -> {
                val target = obj as SearchViewModelFactoryHolder
                target.androidInjector = (this.first as SearchComponent).androidInjector()
                target.viewModelFactory = (this.third as FactoryHolder<*>).instance as SearchViewModelFactory
            }
        }
    }

    /**
     * Kind 0 prints the name. Kind 9 prints the key or "<anon>", followed by the children indented
     * with a tab.
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> return this.second as String
            9 -> {
                val name = this.first as Key?
                return "" + (if (name == null) "<anon>" else name.name) + "\n" + (this.third as ChildNode).toString("\t")
            }
            else -> return super.toString()
        }
    }

    public companion object {
        // Marker for a timestamp that is not set.
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        public fun validateUpgradeHeaders(allHeaders: HashMap<String?, String?>) {
            // Header names are looked up in lowercase and values are compared exactly. Callers
            // must store lowercased keys, and a value such as "Websocket" fails.
            if ("websocket" != allHeaders["upgrade"])
                throw WebSocketException("connection failed: missing header field in server handshake: Upgrade")
            if ("upgrade" != allHeaders["connection"])
                throw WebSocketException("connection failed: missing header field in server handshake: Connection")
        }

        /**
         * Parse the response code. Should be 101 Protocol Switch.
         *
         * @param response The response's status line
         */
        @JvmStatic
        public fun checkHandshakeStatus(response: String) {
            // Takes characters 9 to 12, the three-digit code after "HTTP/1.1 ". A shorter line
            // throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            val status = response.substring("HTTP/1.1 ".length, "HTTP/1.1 XXX".length)
            val parsedStatus = Integer.parseInt(status)
            if (parsedStatus == 407) {
                throw WebSocketException("connection failed: proxy authentication not supported")
            } else if (parsedStatus == 404) {
                throw WebSocketException("connection failed: 404 not found")
            } else if (parsedStatus != 101) {
                throw WebSocketException(
                    "connection failed: unknown status code " + parsedStatus
                )
            }
        }
    }
}

/*
 * Fills in the dependencies of several screens (add-to-playlist, quick actions tip, leaderboard,
 * video search, add-videos) and replays a sound-effect preview, choosing the behaviour by an
 * integer kind fixed at construction. Each constructor stores its inputs in three untyped slots,
 * and injectFields, reached directly or through onEvent, casts those slots to the types its kind
 * expects. The companion's WebSocket handshake checks share no state with the instance and throw
 * WebSocketException on the first failed condition.
 */
package app.network

import androidx.core.os.BundleCompat
import app.analytics2.AnalyticsTracker
import app.effects.AddVideoFragment
import app.effects.AddVideoViewModel
import app.effects.AddVideoViewModelProvider
import app.effects.PlaylistAction
import app.errors.ErrorManager
import app.image.ImageLoader
import app.injection.ActivityMembersInjector
import app.injection2.AppMembersInjector
import app.injection2.CreateVideoPlaylistComponent
import app.miniplayer.ArgumentProvider
import app.inject.FragmentHolder
import app.music.list.AddVideosUseCase
import app.playlist.add.AddToPlaylistFragment
import app.search6.VideoSearchViewModel
import app.ui.compose.SearchScreenPurpose
import app.viewmodel.ScopedFactoryProducer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import search.VideoSearchTabStateManagerFactory
import app.events2.EventHandler
import app.injection2.ActivityInjector2
import app.tips.QuickActionsTip
import obnoRix.leaderboard.ChallengeViewModel
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.updateEffectsAndRemoveTrimOptions
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.google.firebase.database.tubesock.WebSocketException
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.api.model.Video
import databinding.SoundEffectBinding
import app.injection2.NavigationActivityComponent
import app.audio.session.PlaySongOrInitAction
import app.player.PlayerMediaMapper.toPlayerMedia
import app.playlist.add.AddToPlaylistPresenter
import playlists.PlaylistRepository
import app.search6.VideoSearchScreen
import app.flow2.SearchViewModelFactory

// Shared implementation whose behaviour is selected by [kind]; the meaning of the three slots depends on it.
public class ConnectionHelper : EventHandler {
    /**
     * Selects the branch in injectFields and toString; because it is a public var, the slots must
     * still hold the types the new kind casts them to if it is changed after construction.
     */
    @JvmField
    public var kind: Int = 0

    /**
     * Holds the AppMembersInjector for kinds 24, 26, 28 and 29, and the SoundEffectActivity for
     * kind 7.
     */
    @JvmField
    public var first: Any? = null

    /**
     * Holds the session id string for kind 7, the ActivityMembersInjector for kind 26, the value
     * cast to ActivityInjector2 for kind 27, and the string toString returns for kind 0.
     */
    @JvmField
    public var second: Any? = null

    /**
     * Holds the SoundEffectBinding for kind 7 and the AddToPlaylistFragment whose arguments supply
     * the video for kind 26.
     */
    @JvmField
    public var third: Any? = null

    /**
     * Nothing checks that the slots match the kind, so a mismatch only shows later as a
     * ClassCastException where a branch casts a slot.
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
     * The effect name goes into second and the binding into third, the order playWithEffects casts
     * them in, so swapping these assignments would break that method.
     */
    public constructor(activity: SoundEffectActivity, binding: SoundEffectBinding, effectName: String) {
        this.kind = 7
        this.first = activity
        this.third = binding
        this.second = effectName
    }

    /** Kind 28 (MainInjectorFactory 3): the video search screen. */
    public constructor(appInjector: AppMembersInjector, navigationComponent: NavigationActivityComponent) {
        this.kind = 28
        this.first = appInjector
        this.second = navigationComponent
    }

    /** Kind 29 (ObjectInjectorFactory 1): the add-videos screen of the create-video-playlist scope. */
    public constructor(appInjector: AppMembersInjector, component: CreateVideoPlaylistComponent) {
        this.kind = 29
        this.first = appInjector
        this.second = component
    }

    /** Kind 26 (ObjectFactory 0): injects the AddToPlaylistFragment given here. */
    public constructor(appInjector: AppMembersInjector, activityInjector: ActivityMembersInjector, fragment: AddToPlaylistFragment) {
        this.kind = 26
        this.first = appInjector
        this.second = activityInjector
        this.third = fragment
    }

    /**
     * Needs kind 7 slots. It reads the effects bar's current pointers, applies them to the
     * activity's playlist item while dropping its trim options, maps the result to PlayerMedia,
     * and hands it to the audio session. On any other kind the first cast throws.
     */
    public fun playWithEffects() {
        val activity = this.first as SoundEffectActivity
        val playlistItem: PlaylistItem = activity.playlistItem
        val media: PlayerMedia = toPlayerMedia(
            playlistItem.updateEffectsAndRemoveTrimOptions((this.third as SoundEffectBinding).soundEffectsBar.getPointers())
        )
        // second is the activity's session id (the same slot TaskRunnable 0 plays the first preview with).
        activity.presenter.audioSession.handleSessionAction(PlaySongOrInitAction(media, this.second as String))
    }

    /**
     * Kind 26 injects a LocaleEffect, 27 a QuickActionsTip and 28 a
     * VideoSearchScreen. Every other kind falls to the last branch, which expects kind 29 slots.
     */
    override fun onEvent(event: Any?) = injectFields(event)

    /**
     * The obj argument must be the target type of the branch chosen by kind, or its cast throws
     * ClassCastException. Any kind not listed, including 0 and 7, reaches the last branch and
     * casts obj to AddVideoFragment.
     */
    public fun injectFields(obj: Any?) {
        when (this.kind) {
            26 -> {
                // ObjectFactory 0: the add-to-playlist page of AddVideoToPlaylistActivity; its video is the "arg_video" argument.
                val target = obj as AddToPlaylistFragment
                val appInjector = this.first as AppMembersInjector
                // The video is read from the fragment stored in third, not from obj, so only the
                // constructor's fragment's arguments are consulted.
                val video = ArgumentProvider(FragmentHolder.of(this.third as AddToPlaylistFragment), 3).get() as Video
                // The presenter observes on the main thread and receives the injector's network
                // and computation schedulers for its background work.
                target.presenter = AddToPlaylistPresenter(
                    video,
                    appInjector.userPlaylistsRepositoryProvider.get() as PlaylistRepository,
                    AndroidSchedulers.mainThread(),
                    appInjector.networkSchedulerProvider.get() as Scheduler,
                    appInjector.computationSchedulerProvider.get() as Scheduler,
                )
                target.repository = appInjector.imageLoaderProvider.get() as ImageLoader
                target.analytics = appInjector.sessionManager.get() as AnalyticsTracker
            }
            27 -> {
                // PresenterFactory 5: the quick actions tip, built with (27, app injector, activity injector).
                val target = obj as QuickActionsTip
                // Builds a new injector map on every call rather than reusing one.
                target.injector = (this.second as ActivityInjector2).createInjectorMap()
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
                // The video search screen's view model (SearchModuleProvider's default branch: video tab, suggestions, errors).
                val target = obj as VideoSearchScreen
                val appInjector = this.first as AppMembersInjector
                // The trailing () invokes the producer built from target and the lambda at once,
                // and its result becomes viewModelFactory. Each view model gets its own
                // ErrorManager.
                target.viewModelFactory = ScopedFactoryProducer(target) {
                    VideoSearchViewModel(
                        appInjector.videoSearchTabFactoryProvider.get() as VideoSearchTabStateManagerFactory,
                        appInjector.searchSuggestionsFactoryProvider.get() as SearchViewModelFactory,
                        ErrorManager(),
                    )
                }()
            }
            else -> {
                // Kind 29: the add-videos screen; its arguments are the ones PlaylistActionSupplier and
                // CreateVideoPlaylistActivity set ("arg_playlist_id", "arg_action", "arg_playlist_video_id").
                val target = obj as AddVideoFragment
                val appInjector = this.first as AppMembersInjector
                target.viewModelFactory = ScopedFactoryProducer(target) {
                    // Arguments are read inside the lambda. A missing "arg_playlist_id" reads as
                    // 0, a missing "arg_action" throws at the !!, and "arg_playlist_video_id" may
                    // be null.
                    val arguments = target.requireArguments()
                    // One tracker instance is passed both to AddVideosUseCase and to the view
                    // model itself.
                    val analytics = appInjector.sessionManager.get() as AnalyticsTracker
                    val tabs = appInjector.videoSearchTabFactoryProvider.get() as VideoSearchTabStateManagerFactory
                    AddVideoViewModelProvider(
                        AddVideoViewModel(
                            arguments.getLong("arg_playlist_id"),
                            BundleCompat.getSerializable(arguments, "arg_action", PlaylistAction::class.java)!!,
                            arguments.getString("arg_playlist_video_id"),
                            tabs.create(SearchScreenPurpose.ADD_TO_PLAYLIST),
                            appInjector.searchSuggestionsFactoryProvider.get() as SearchViewModelFactory,
                            AddVideosUseCase(appInjector.userPlaylistsRepositoryProvider.get() as PlaylistRepository, analytics),
                            analytics,
                            ErrorManager(),
                        )
                    )
                }()
            }
        }
    }

    override fun toString(): String {
        when (this.kind) {
            // For kind 0, second must be a String or this cast throws. Every other kind uses the
            // default Object representation.
            0 -> return this.second as String
            else -> return super.toString()
        }
    }

    public companion object {
        // Marker for a timestamp that is not set.
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        public fun validateUpgradeHeaders(allHeaders: HashMap<String?, String?>) {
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
            // Takes characters 9 to 11, the three after "HTTP/1.1 ". For example, "HTTP/1.1 101
            // Switching Protocols" gives "101". The prefix itself is not compared, so "HTTP/1.0
            // 101" also passes. A line shorter than 12 characters throws
            // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            val status = response.substring("HTTP/1.1 ".length, "HTTP/1.1 XXX".length)
            val parsedStatus = Integer.parseInt(status)
            // Only 101 returns normally. 407 and 404 get their own messages, and any other code
            // reports the parsed number.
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

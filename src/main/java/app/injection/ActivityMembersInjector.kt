/*
 * Wires Dagger members injection for three playlist activities: AddVideoToPlaylistActivity (kind
 * 1), ModifyMusicPlaylistActivity (kind 2) and ModifyVideoPlaylistActivity (kind 3). Each
 * constructor fixes the kind, keeps the app-level AppMembersInjector as owner, fills the fragment
 * provider fields with the switching-provider type for that kind, creates one DoubleCheck-cached
 * callbacks provider and ends by calling setAliases. inject, also reached through onEvent,
 * switches on kind. It builds a fresh class-keyed fragment injector from the app's 37 activity,
 * receiver, service and worker factories plus this component's fragment providers, then writes the
 * shared BaseNavigationActivity members, and for kinds 2 and 3 also sets a playlist image handler.
 * factory() and its aliases use the same kind switch, so a constructor must finish before any of
 * these run.
 */
package app.injection

import app.addbreak.AddBreakDialogFragment
import com.google.common.collect.ImmutableMap
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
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
import app.crossfade.CrossfadeDialogFragment
import app.injection2.SwitchProvider as AddVideoSwitchingProvider
import app.injection2.AppMembersInjector
import app.injection2.MapProvider as ModifyMusicSwitchingProvider
import app.injection2.ComponentProvider as ModifyVideoSwitchingProvider
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import app.playlist.feedback.PlaylistFeedbackDialog
import app.lambda.PickImageFragment
import android.app.Activity
import app.lambda.PlaylistImageHandler
import app.player.RepositoryFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import playlistcreate.PlaylistDependencyFactory
import app.events2.EventHandler
import app.dispatch5.DispatchHolder
import app.main.NavigationState
import app.main2.BaseNavigationActivity
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.player.PlayerSessionController
import app.search2.ValdeDexFeedbackHandler
import app.toolbar.ToolbarPresenter
import app.videos.VideoRepository
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import io.reactivex.rxjava3.core.Scheduler
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.utils.NetworkStatusManager
import app.playlist.add.AddToPlaylistFragment
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.remove.RemovePlaylistDialog
import app.playback2.PlaylistReadyDialog
import app.routedialog.RouteChooserDialogFragment
import app.callbacks.EmptyValues
import dagger.internal.DoubleCheck
import app.soundeffect2.SoundEffectDialog
import feedback.FeedbackDialogFragment
import ralnetix.LowPerformanceDialog
import playlist.sort.PlaylistSortFragment

/**
 * One set of fields shared by several roles, picked by [kind]: a player stream model (0),
 * the members injectors of [AddVideoToPlaylistActivity] (1), [ModifyMusicPlaylistActivity] (2)
 * and [ModifyVideoPlaylistActivity] (3), and a playlist stream model (4).
 */
public class ActivityMembersInjector : EventHandler {

    /**
     * Set once by the constructor to 1, 2 or 3; inject and factory switch on it, and every value
     * other than 1 and 2 takes the kind-3 path.
     */
    @JvmField val kind: Int
    /**
     * The app-level AppMembersInjector; each method casts it back to that type to reach the shared
     * activity injector factories and the app-scoped providers.
     */
    @JvmField val owner: Any
    /**
     * Points back at this component in every shown constructor.
     */
    @JvmField val host: Any
    /**
     * options, helper, events, input, trigger, output, items, selection, source, state, latest and
     * changes are the twelve fragment providers every kind puts into its map, for example input
     * under PickImageFragment, options under AddBreakDialogFragment and changes under
     * MiniPlayerFragment; each holds the provider type its constructor chose for the kind.
     */
    @JvmField val options: Any
    @JvmField val helper: Any
    @JvmField val events: Any
    @JvmField val input: Any
    @JvmField val trigger: Any
    @JvmField val output: Any
    @JvmField val items: Any
    @JvmField val selection: Any
    @JvmField val source: Any
    @JvmField val state: Any
    @JvmField val latest: Any
    @JvmField val changes: Any
    /**
     * Kind 1 stores the provider for PlaylistSortFragment here. Kinds 2 and 3 store the
     * DoubleCheck-cached callbacks provider, which they also place in actions, flags, stopStream
     * and stateReplay.
     */
    @JvmField val status: Any
    /**
     * Kind 1 keeps the cached callbacks provider here and passes it to setAliases; kinds 2 and 3
     * make it the same object as status. No map entry reads this field.
     */
    @JvmField val flags: Any
    /**
     * Kind 1 stores the provider for AddToPlaylistFragment, read only by addVideoInjector; kinds 2
     * and 3 alias this field to status.
     */
    @JvmField val actions: Any

    /**
     * Builds the fragment injector for a kind-2 component. It must run only where the twelve
     * provider fields hold the MapProvider type that the kind-2 constructor gives them; factory()
     * and inject keep that pairing by switching on kind. A new map and a new injector are built on
     * every call, and nothing is cached.
     */
    public fun musicPlaylistInjector(): DispatchingAndroidInjector<Any> {
        // The size hint matches the entries put below: 37 app-level injector factories plus 12
        // fragment providers gives 49.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(49)
        // The first 37 entries come straight from the app component, so activities, receivers,
        // services and the worker get the same factories whichever kind builds the map.
        val appComponent = owner as AppMembersInjector
        builder.put(NavigationActivity::class.java, appComponent.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, appComponent.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, appComponent.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, appComponent.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, appComponent.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, appComponent.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, appComponent.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, appComponent.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, appComponent.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, appComponent.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, appComponent.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, appComponent.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, appComponent.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, appComponent.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, appComponent.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, appComponent.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, appComponent.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, appComponent.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, appComponent.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, appComponent.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, appComponent.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, appComponent.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, appComponent.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, appComponent.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, appComponent.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, appComponent.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, appComponent.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, appComponent.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, appComponent.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, appComponent.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, appComponent.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, appComponent.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, appComponent.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, appComponent.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, appComponent.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, appComponent.clearUserDataWorkerInjectorFactory)
        // From here on, the entries are this component's own providers keyed by fragment class,
        // each cast to the kind-2 provider type.
        builder.put(PickImageFragment::class.java, input as ModifyMusicSwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, options as ModifyMusicSwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, helper as ModifyMusicSwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, events as ModifyMusicSwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, trigger as ModifyMusicSwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, output as ModifyMusicSwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, items as ModifyMusicSwitchingProvider)
        builder.put(SoundEffectDialog::class.java, selection as ModifyMusicSwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, source as ModifyMusicSwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, state as ModifyMusicSwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, latest as ModifyMusicSwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, changes as ModifyMusicSwitchingProvider)
        // buildOrThrow rejects a duplicate key with IllegalArgumentException. Listing a class
        // twice therefore fails when the injector is built, instead of one entry silently
        // replacing the other.
        val injectors = builder.buildOrThrow()
        // The unchecked cast reinterprets the class-keyed map as Dagger's provider map, and the
        // empty second map means no injector is looked up by class name. An instance whose class
        // is in neither map makes the returned injector throw when asked to inject it.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectors as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Has the same 49 entries as musicPlaylistInjector, but for kind 3: the twelve fragment fields
     * are cast to the ComponentProvider type that the kind-3 constructor puts in them. Keep the
     * three lists in step when adding a class.
     */
    public fun videoPlaylistInjector(): DispatchingAndroidInjector<Any> {
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(49)
        val appComponent = owner as AppMembersInjector
        builder.put(NavigationActivity::class.java, appComponent.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, appComponent.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, appComponent.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, appComponent.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, appComponent.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, appComponent.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, appComponent.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, appComponent.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, appComponent.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, appComponent.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, appComponent.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, appComponent.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, appComponent.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, appComponent.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, appComponent.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, appComponent.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, appComponent.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, appComponent.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, appComponent.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, appComponent.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, appComponent.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, appComponent.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, appComponent.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, appComponent.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, appComponent.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, appComponent.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, appComponent.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, appComponent.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, appComponent.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, appComponent.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, appComponent.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, appComponent.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, appComponent.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, appComponent.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, appComponent.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, appComponent.clearUserDataWorkerInjectorFactory)
        builder.put(PickImageFragment::class.java, input as ModifyVideoSwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, options as ModifyVideoSwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, helper as ModifyVideoSwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, events as ModifyVideoSwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, trigger as ModifyVideoSwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, output as ModifyVideoSwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, items as ModifyVideoSwitchingProvider)
        builder.put(SoundEffectDialog::class.java, selection as ModifyVideoSwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, source as ModifyVideoSwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, state as ModifyVideoSwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, latest as ModifyVideoSwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, changes as ModifyVideoSwitchingProvider)
        val injectors = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectors as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * The kind-1 map has the same 37 app-level entries and 12 fragment providers as the other two,
     * cast to SwitchProvider, plus two more entries, which gives 37 + 14 = 51 and the size hint
     * below.
     */
    public fun addVideoInjector(): DispatchingAndroidInjector<Any> {
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(51)
        val appComponent = owner as AppMembersInjector
        builder.put(NavigationActivity::class.java, appComponent.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, appComponent.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, appComponent.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, appComponent.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, appComponent.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, appComponent.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, appComponent.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, appComponent.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, appComponent.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, appComponent.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, appComponent.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, appComponent.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, appComponent.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, appComponent.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, appComponent.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, appComponent.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, appComponent.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, appComponent.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, appComponent.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, appComponent.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, appComponent.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, appComponent.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, appComponent.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, appComponent.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, appComponent.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, appComponent.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, appComponent.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, appComponent.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, appComponent.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, appComponent.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, appComponent.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, appComponent.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, appComponent.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, appComponent.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, appComponent.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, appComponent.clearUserDataWorkerInjectorFactory)
        builder.put(PickImageFragment::class.java, input as AddVideoSwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, options as AddVideoSwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, helper as AddVideoSwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, events as AddVideoSwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, trigger as AddVideoSwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, output as AddVideoSwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, items as AddVideoSwitchingProvider)
        builder.put(SoundEffectDialog::class.java, selection as AddVideoSwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, source as AddVideoSwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, state as AddVideoSwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, latest as AddVideoSwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, changes as AddVideoSwitchingProvider)
        // Only kind 1 maps PlaylistSortFragment and AddToPlaylistFragment. In kinds 2 and 3,
        // status and actions hold the callbacks provider, so those fragments have no entry there.
        builder.put(PlaylistSortFragment::class.java, status as AddVideoSwitchingProvider)
        builder.put(AddToPlaylistFragment::class.java, actions as AddVideoSwitchingProvider)
        val injectors = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectors as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Members-injection entry point. The instance must be the activity type that matches kind, or
     * the cast throws ClassCastException. Each call builds a new fragment injector, so injecting
     * the same activity twice gives it two distinct injectors.
     */
    override fun inject(instance: Any) {
        when (kind) {
            // Kind 1 needs only the shared BaseNavigationActivity members.
            1 -> injectNavigationActivity(instance as AddVideoToPlaylistActivity, addVideoInjector())
            2 -> {
                // This cast also smart-casts instance, which lets the next line assign the
                // activity's own playlistImageManager.
                injectNavigationActivity(instance as ModifyMusicPlaylistActivity, musicPlaylistInjector())
                // Handler kind 0 makes playlistImageHandler use libraryProvider as the repository.
                // This runs after the navigation members are set, and both steps read the same
                // stopStream provider.
                instance.playlistImageManager = playlistImageHandler(instance, 0)
            }
            else -> {
                // Reached for kind 3 and for any other value, though the constructors only ever
                // produce 3 here.
                injectNavigationActivity(instance as ModifyVideoPlaylistActivity, videoPlaylistInjector())
                // Handler kind 1 selects userPlaylistsRepositoryProvider instead of the library.
                instance.playlistImageManager = playlistImageHandler(instance, 1)
            }
        }
    }

    /**
     * The picture step's handler of a modify activity (kind 0 music, 1 video), built as the create activities'
     * components build theirs, on the activity's own ActivityCallbacks provider.
     */
    private fun playlistImageHandler(activity: Activity, handlerKind: Int): PlaylistImageHandler {
        val value = owner as AppMembersInjector
        // Only 0 picks libraryProvider; every other handlerKind falls through to
        // userPlaylistsRepositoryProvider, and the same number is passed on as the factory's last
        // argument.
        val repository = if (handlerKind == 0) value.libraryProvider else value.userPlaylistsRepositoryProvider
        // A new PlaylistDependencyFactory is made and resolved at once with get(), so each inject
        // call produces a new handler. InstanceFactory.create wraps the activity as a provider and
        // rejects null, and stopStream must already have been set by setAliases.
        return PlaylistDependencyFactory(
            value.uiSchedulerProvider, value.sleepProvider, RepositoryFactory(value.appContextModule, 4),
            value.sessionManager, stopStream as Provider<*>, InstanceFactory.create(activity), repository, handlerKind
        ).get()
    }

    /**
     * Lets this component act as an event handler by injecting each event as the target. A null
     * event throws NullPointerException from !! before inject runs.
     */
    override fun onEvent(event: Any?) = inject(event!!)

    /**
     * The three activities (kinds 1-3) declare only BaseNavigationActivity's members; they are filled as
     * the other activity components fill them, with this component's fragment injector.
     */
    private fun injectNavigationActivity(target: BaseNavigationActivity, injector: DispatchingAndroidInjector<Any>) {
        // Every service below comes from the app component's providers; only activityCallbacks
        // comes from this component.
        val value = owner as AppMembersInjector
        // Sets the activity's Android injector first, and the activity hands it on to its
        // fragments, which then resolve through the map built for this kind.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, injector)
        // stopStream is the DoubleCheck-wrapped provider, so this get() returns the one
        // ActivityCallbacks cached for this component. For kinds 2 and 3, the image handler is
        // built on that same provider object.
        target.activityCallbacks = (stopStream as javax.inject.Provider<*>).get() as ActivityCallbacks
        target.switchDevicesManager = value.audioSessionControllerProvider.get() as FirebaseAudioSessionManager
        target.toolbarPresenter = value.toolbarPresenterProvider.get() as ToolbarPresenter
        target.audioSession = value.playerSessionControllerProvider.get() as PlayerSessionController
        target.networkStatus = value.networkStatusManagerProvider.get() as NetworkStatusManager
        target.navController = value.navigationStateProvider.get() as NavigationState
        // A new DispatchHolder is created on every injection from the visibility manager and the
        // media session holder, each fetched from its app provider.
        val dispatcher = value.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
        target.miniPlayerManagerFactory = DispatchHolder(dispatcher, value.mediaSessionHolderProvider.get() as MediaSessionHolder)
        target.sprigSurveysTracker = value.videoRepositoryProvider.get() as VideoRepository
        // A new PlaybackLifecycleObserver wraps the hub on each injection as well.
        target.zinAppNavigatorHandler = PlaybackLifecycleObserver(value.navigationHubProvider.get() as NavigationHub)
        target.pendingValdeDexProgressUseCase = value.valdeDexFeedbackHandlerProvider.get() as ValdeDexFeedbackHandler
        // Each value is fetched through get() and cast, so a provider that yields another type
        // fails here with ClassCastException.
        target.uiScheduler = value.uiSchedulerProvider.get() as Scheduler
    }

    /*
     * The names the graph's switching providers and fragment injectors read on the kind 1-3
     * components (SwitchProvider/MapProvider: component, parent; ComponentProvider: key, module;
     * ViewInjector/MemberInjector3: stopStream, ListenerInjector: stateReplay = the activity's
     * ActivityCallbacks provider; the mini player's lifecycle helper, TaskHolder2 17 and
     * DispatchHolder's sort sheet: the activity's fragment injector). Set by those constructors.
     */
    lateinit var component: Any
    /**
     * component and key hold the app component, and parent and module hold this component. All
     * four are lateinit, so a read before setAliases runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parent: Any
    lateinit var key: Any
    lateinit var module: Any
    /**
     * stopStream and stateReplay receive the same cached callbacks provider; playlistImageHandler
     * and injectNavigationActivity read it through stopStream.
     */
    lateinit var stopStream: Any
    lateinit var stateReplay: Any

    /**
     * Picks the fragment injector with the same kind switch as inject, so each kind always gets
     * the map whose casts match its provider fields. Each call builds a new injector.
     */
    fun factory(): DispatchingAndroidInjector<Any> = when (kind) {
        1 -> addVideoInjector()
        2 -> musicPlaylistInjector()
        else -> videoPlaylistInjector()
    }

    /**
     * This one, its Alt and Extended forms, and dialogViewModelFactory all return factory()
     * unchanged, so each caller gets a fresh injector that is not shared.
     */
    fun buildNavigationFactories() = factory()

    fun buildNavigationFactoriesAlt() = factory()

    fun buildNavigationFactoriesExtended() = factory()

    fun dialogViewModelFactory() = factory()

    /**
     * Kind-1 component for AddVideoToPlaylistActivity. It takes no activity and fills fourteen
     * provider fields with SwitchProvider instances bound to this component under the distinct ids
     * 0 to 13.
     */
    public constructor(appComponent: AppMembersInjector) {
        kind = 1
        host = this
        owner = appComponent
        // The ids do not follow map order: input through source take 5 to 13, while state, latest,
        // changes, status and actions take 0 to 4. Each provider receives only this component and
        // its id, so keep every field paired with its id.
        input = AddVideoSwitchingProvider(this, 5)
        options = AddVideoSwitchingProvider(this, 6)
        helper = AddVideoSwitchingProvider(this, 7)
        events = AddVideoSwitchingProvider(this, 8)
        trigger = AddVideoSwitchingProvider(this, 9)
        output = AddVideoSwitchingProvider(this, 10)
        items = AddVideoSwitchingProvider(this, 11)
        selection = AddVideoSwitchingProvider(this, 12)
        source = AddVideoSwitchingProvider(this, 13)
        state = AddVideoSwitchingProvider(this, 0)
        latest = AddVideoSwitchingProvider(this, 1)
        changes = AddVideoSwitchingProvider(this, 2)
        status = AddVideoSwitchingProvider(this, 3)
        actions = AddVideoSwitchingProvider(this, 4)
        // A single DoubleCheck wrapper around EmptyValues.INSTANCE, which caches its value on the
        // first get(); kind 1 keeps it only in flags and in the two aliases set next.
        flags = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // Runs last, after every val is assigned; the lateinit aliases stay unset until here.
        setAliases(appComponent, flags)
    }

    /**
     * Kind-2 component. The activity argument is not stored; twelve MapProvider fields get ids 0
     * to 11, with input through source on 3 to 11 and state, latest and changes on 0 to 2.
     */
    public constructor(appComponent: AppMembersInjector, activity: ModifyMusicPlaylistActivity) {
        kind = 2
        host = this
        owner = appComponent
        input = ModifyMusicSwitchingProvider(this, 3)
        options = ModifyMusicSwitchingProvider(this, 4)
        helper = ModifyMusicSwitchingProvider(this, 5)
        events = ModifyMusicSwitchingProvider(this, 6)
        trigger = ModifyMusicSwitchingProvider(this, 7)
        output = ModifyMusicSwitchingProvider(this, 8)
        items = ModifyMusicSwitchingProvider(this, 9)
        selection = ModifyMusicSwitchingProvider(this, 10)
        source = ModifyMusicSwitchingProvider(this, 11)
        state = ModifyMusicSwitchingProvider(this, 0)
        latest = ModifyMusicSwitchingProvider(this, 1)
        changes = ModifyMusicSwitchingProvider(this, 2)
        // In kinds 2 and 3 the cached provider is created in status. With the aliases below,
        // status, actions, flags, stopStream and stateReplay all share one cached
        // ActivityCallbacks.
        status = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // The live activity declares no presenter (another version's PlaylistEditPresenter wiring
        // is kept in ActivityMembersInjectorUncalled.kt): actions and flags hold the callbacks provider.
        actions = status
        flags = status
        setAliases(appComponent, status)
    }

    /**
     * Kind-3 component, laid out like kind 2 with ComponentProvider in place of MapProvider; the
     * activity argument is likewise not stored.
     */
    public constructor(appComponent: AppMembersInjector, activity: ModifyVideoPlaylistActivity) {
        kind = 3
        host = this
        owner = appComponent
        input = ModifyVideoSwitchingProvider(this, 3)
        options = ModifyVideoSwitchingProvider(this, 4)
        helper = ModifyVideoSwitchingProvider(this, 5)
        events = ModifyVideoSwitchingProvider(this, 6)
        trigger = ModifyVideoSwitchingProvider(this, 7)
        output = ModifyVideoSwitchingProvider(this, 8)
        items = ModifyVideoSwitchingProvider(this, 9)
        selection = ModifyVideoSwitchingProvider(this, 10)
        source = ModifyVideoSwitchingProvider(this, 11)
        state = ModifyVideoSwitchingProvider(this, 0)
        latest = ModifyVideoSwitchingProvider(this, 1)
        changes = ModifyVideoSwitchingProvider(this, 2)
        status = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // The live activity declares no presenter (another version's PlaylistEditPresenter wiring
        // is kept in ActivityMembersInjectorUncalled.kt): actions and flags hold the callbacks provider.
        actions = status
        flags = status
        setAliases(appComponent, status)
    }

    /**
     * Fills the six lateinit aliases. callbacks is whichever field holds the DoubleCheck provider
     * for this kind: flags for kind 1, status for kinds 2 and 3.
     */
    private fun setAliases(appComponent: AppMembersInjector, callbacks: Any) {
        component = appComponent
        key = appComponent
        // parent and module point back at this component, so anything reading them reaches the
        // same fields as host.
        parent = this
        module = this
        stopStream = callbacks
        stateReplay = callbacks
    }
}

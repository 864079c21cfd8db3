/*
 * Wires one PlaylistTipsActivity. onEvent receives the activity and sets each of its injected
 * fields, mostly from providers held by the app-wide AppMembersInjector. Before setting those
 * fields, it gives the activity a DispatchingAndroidInjector built by buildInjectorMap. That
 * injector maps 37 classes to injector factories read from the app component and 18 more classes
 * to FeatureProvider fields bound to this component. Two providers are local and memoized: one
 * yields the activity callbacks and one yields the FragmentManager that the tips pager adapter is
 * built on.
 */
package app.injection2

import app.addbreak.AddBreakDialogFragment
import app.search2.ValdeDexFeedbackHandler
import app.analytics2.AnalyticsTracker
import androidx.fragment.app.FragmentManager
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.callbacks.EmptyValues
import dagger.internal.MapBuilder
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
import app.dispatch5.DispatchHolder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import com.google.common.collect.ImmutableMap
import feedback.FeedbackDialogFragment
import app.events2.EventHandler
import com.qualarel.zumba.session.MediaSessionHolder
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.playlist.ExtraProvider
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.main.NavigationState
import com.qualarel.zumba.utils.NetworkStatusManager
import app.lambda.PickImageFragment
import app.playback2.PlaylistReadyDialog
import app.player.PlayerSessionController
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import ralnetix.LowPerformanceDialog
import com.qualarel.zumba.preferences.AppPreferences
import dagger.internal.Provider as DependencyProvider
import dagger.internal.DoubleCheck
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import app.inject.FragmentHolder
import app.playlist.remove.RemovePlaylistDialog
import app.routedialog.RouteChooserDialogFragment
import io.reactivex.rxjava3.core.Scheduler
import app.soundeffect2.SoundEffectDialog
import app.tips.AddBreakTip
import app.tips.EndTutorialTip
import app.tips.QuickActionsTip
import app.tips.ReorderTip
import app.tips.SoundEffectTip
import app.tips.TrimTip
import com.qualarel.zumba.view.tips.PlaylistTipsPagerAdapter
import app.toolbar.ToolbarPresenter
import app.videos.VideoRepository

/**
 * One instance serves one activity. The constructor's activity is kept only inside
 * fragmentManagerProvider, while onEvent fills in whatever PlaylistTipsActivity it is given.
 * Passing a different activity to onEvent would therefore pair that activity with the first
 * activity's FragmentManager.
 */
class ActivityComponent(appComponent: AppMembersInjector, activity: PlaylistTipsActivity): EventHandler {
   /**
    * Builds a new map and a new injector on every call, with nothing cached. onEvent calls it once
    * per injection. Lookups are by the exact class of the object being injected, so a class with
    * no entry here, including a subclass of a listed type, finds no factory, and dagger.android's
    * injector rejects it.
    */
   fun buildInjectorMap(): DispatchingAndroidInjector<Any> {
      // 55 is the expected size and equals the number of put calls below (37 app-level factories
      // plus 18 local providers). Keep it in step when entries change, although a mismatch only
      // changes the map's initial capacity.
      val mapBuilder = MapBuilder.newMapBuilder<Class<*>, Any>(55)
      // The entries from here through ClearUserDataWorker hand over factories already held by the
      // app component, unchanged.
      mapBuilder.put(NavigationActivity::class.java, this.appComponent.navigationActivityInjectorFactory)
      mapBuilder.put(VideoPlayerActivity::class.java, this.appComponent.videoPlayerActivityInjectorFactory)
      mapBuilder.put(PlaylistTipsActivity::class.java, this.appComponent.playlistTipsActivityInjectorFactory)
      mapBuilder.put(AudioPlayerActivity::class.java, this.appComponent.audioPlayerActivityInjectorFactory)
      mapBuilder.put(LoginActivity::class.java, this.appComponent.loginActivityInjectorFactory)
      mapBuilder.put(
         ForgotPasswordActivity::class.java,
         this.appComponent.forgotPasswordActivityInjectorFactory
      )
      mapBuilder.put(WebViewActivity::class.java, this.appComponent.webViewActivityInjectorFactory)
      mapBuilder.put(MaintenanceActivity::class.java, this.appComponent.maintenanceActivityInjectorFactory)
      mapBuilder.put(MusicMigrationActivity::class.java, this.appComponent.musicMigrationActivityInjectorFactory)
      mapBuilder.put(TipActivity::class.java, this.appComponent.tipActivityInjectorFactory)
      mapBuilder.put(AddToPlaylistActivity::class.java, this.appComponent.addToPlaylistActivityInjectorFactory)
      mapBuilder.put(
         AddVideoToPlaylistActivity::class.java,
         this.appComponent.addVideoToPlaylistActivityInjectorFactory
      )
      mapBuilder.put(TrimActivity::class.java, this.appComponent.trimActivityInjectorFactory)
      mapBuilder.put(AdjustTempoActivity::class.java, this.appComponent.adjustTempoActivityInjectorFactory)
      mapBuilder.put(SoundEffectActivity::class.java, this.appComponent.soundEffectActivityInjectorFactory)
      mapBuilder.put(
         CreateMusicPlaylistActivity::class.java,
         this.appComponent.createMusicPlaylistActivityInjectorFactory
      )
      mapBuilder.put(
         CreateVideoPlaylistActivity::class.java,
         this.appComponent.createVideoPlaylistActivityInjectorFactory
      )
      mapBuilder.put(
         ModifyMusicPlaylistActivity::class.java,
         this.appComponent.modifyMusicPlaylistActivityInjectorFactory
      )
      mapBuilder.put(
         ModifyVideoPlaylistActivity::class.java,
         this.appComponent.modifyVideoPlaylistActivityInjectorFactory
      )
      mapBuilder.put(WhatsNewActivity::class.java, this.appComponent.whatsNewActivityInjectorFactory)
      mapBuilder.put(
         OtherDevicePlayingActivity::class.java,
         this.appComponent.otherDevicePlayingActivityInjectorFactory
      )
      mapBuilder.put(
         MusicPlaylistReorderActivity::class.java,
         this.appComponent.musicPlaylistReorderActivityInjectorFactory
      )
      mapBuilder.put(
         VideoPlaylistReorderActivity::class.java,
         this.appComponent.videoPlaylistReorderActivityInjectorFactory
      )
      mapBuilder.put(
         PlaylistVolumeActivity::class.java,
         this.appComponent.playlistVolumeActivityInjectorFactory
      )
      mapBuilder.put(PdfViewerActivity::class.java, this.appComponent.pdfViewerActivityInjectorFactory)
      mapBuilder.put(
         LookBackVideoActivity::class.java,
         this.appComponent.lookBackVideoActivityInjectorFactory
      )
      mapBuilder.put(
         ChoreoChallengeIntroActivity::class.java,
         this.appComponent.choreoChallengeIntroActivityInjectorFactory
      )
      mapBuilder.put(
         ForceUpdateActivity::class.java,
         this.appComponent.forceUpdateActivityInjectorFactory
      )
      mapBuilder.put(SollaRoActivity::class.java, this.appComponent.sollaRoActivityInjectorFactory)
      mapBuilder.put(RewindActivity::class.java, this.appComponent.rewindActivityInjectorFactory)
      mapBuilder.put(
         ShareTargetBroadcastReceiver::class.java,
         this.appComponent.shareTargetBroadcastReceiverInjectorFactory
      )
      mapBuilder.put(
         RetryMusicDownloadReceiver::class.java,
         this.appComponent.retryMusicDownloadReceiverInjectorFactory
      )
      mapBuilder.put(
         RewindShareIntentReceiver::class.java,
         this.appComponent.rewindShareIntentReceiverInjectorFactory
      )
      mapBuilder.put(MediaService::class.java, this.appComponent.mediaServiceInjectorFactory)
      mapBuilder.put(FirebaseMessaging::class.java, this.appComponent.firebaseMessagingInjectorFactory)
      mapBuilder.put(FenmeLioJobService::class.java, this.appComponent.fenmeLioJobServiceInjectorFactory)
      mapBuilder.put(
         ClearUserDataWorker::class.java,
         this.appComponent.clearUserDataWorkerInjectorFactory
      )
      // From here to the end, each class maps to one of this component's FeatureProvider fields
      // rather than to an app component factory. These targets are therefore resolved through
      // providers that belong to this activity's component.
      mapBuilder.put(PickImageFragment::class.java, this.pickImageProvider)
      mapBuilder.put(AddBreakDialogFragment::class.java, this.addBreakProvider)
      mapBuilder.put(
         RouteChooserDialogFragment::class.java,
         this.routeChooserProvider
      )
      mapBuilder.put(
         RemovePlaylistDialog::class.java,
         this.removePlaylistProvider
      )
      mapBuilder.put(
         PlaylistFeedbackDialog::class.java,
         this.playlistFeedbackProvider
      )
      mapBuilder.put(
         PlaylistNameDialogFragment::class.java,
         this.playlistNameProvider
      )
      mapBuilder.put(CrossfadeDialogFragment::class.java, this.crossfadeProvider)
      mapBuilder.put(SoundEffectDialog::class.java, this.soundEffectProvider)
      mapBuilder.put(
         PlaylistReadyDialog::class.java,
         this.playerBottomSheetProvider
      )
      mapBuilder.put(FeedbackDialogFragment::class.java, this.feedbackProvider)
      mapBuilder.put(LowPerformanceDialog::class.java, this.challengeProvider)
      mapBuilder.put(MiniPlayerFragment::class.java, this.miniPlayerProvider)
      mapBuilder.put(TrimTip::class.java, this.trimTipProvider)
      mapBuilder.put(ReorderTip::class.java, this.reorderTipProvider)
      mapBuilder.put(AddBreakTip::class.java, this.endTutorialTipProvider)
      mapBuilder.put(QuickActionsTip::class.java, this.quickActionsTipProvider)
      mapBuilder.put(SoundEffectTip::class.java, this.soundEffectTipProvider)
      mapBuilder.put(EndTutorialTip::class.java, this.addBreakTipProvider)

      // The class-keyed map is the only source of injectors, because the string-keyed map passed
      // alongside it is empty. The cast retypes the built map to the provider type the factory
      // method declares, and it is not checked at run time.
      return DispatchingAndroidInjector_Factory.newInstance<Any>(mapBuilder.build() as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, ImmutableMap.of())
   }

   override fun onEvent(someComponent: Any?) {
      // Any argument that is not a PlaylistTipsActivity fails here with a ClassCastException,
      // before any field is set.
      val target: PlaylistTipsActivity = someComponent as PlaylistTipsActivity
      // Hands the activity the injector built above. Fragments that ask their host activity for an
      // injector are then resolved through buildInjectorMap's entries, including the local
      // FeatureProvider ones.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, this.buildInjectorMap())
      // zeroProvider is memoized, so repeated injections through this component give the activity
      // the same callbacks object.
      target.activityCallbacks = this.zeroProvider.get() as ActivityCallbacks
      target.switchDevicesManager = this.appComponent.audioSessionProvider.get() as FirebaseAudioSessionManager
      this.appComponent.sessionHolderProvider.get()
      target.toolbarPresenter = this.appComponent.toolbarProvider.get() as ToolbarPresenter
      target.audioSession = this.appComponent.routeProvider.get() as PlayerSessionController
      target.networkStatus = this.appComponent.networkProvider.get() as NetworkStatusManager
      target.navController = this.appComponent.navigationProvider.get() as NavigationState
      // A new DispatchHolder is built on every onEvent call, pairing the app's visibility manager
      // with its session holder.
      target.miniPlayerManagerFactory = DispatchHolder(
         this.appComponent.visibilityProvider.get() as MiniPlayerVisibilityManager,
         this.appComponent.sessionHolderProvider.get() as MediaSessionHolder
      )
      target.sprigSurveysTracker = this.appComponent.videoRepositoryProvider.get() as VideoRepository
      // A new PlaybackLifecycleObserver is created per injection around the app component's
      // NavigationHub.
      target.zinAppNavigatorHandler = PlaybackLifecycleObserver(this.appComponent.navigationHubProvider.get() as NavigationHub)
      target.pendingValdeDexProgressUseCase = this.appComponent.aiFeedbackProvider.get() as ValdeDexFeedbackHandler
      target.uiScheduler = this.appComponent.gsonProvider.get() as Scheduler
      target.analytics = this.appComponent.sessionManager.get() as AnalyticsTracker
      target.appPreferences = this.appComponent.zumbaAppPreferencesProvider.get() as AppPreferences
      // The FragmentManager comes from the constructor's activity through a memoized provider, not
      // from target. The adapter is therefore tied to the activity this component was created for.
      target.pagerAdapter = PlaylistTipsPagerAdapter(this.fragmentManagerProvider.get() as FragmentManager)
   }

   /**
    * Declared first because Kotlin runs property initializers top to bottom. The FeatureProvider
    * fields below read this.self, and if self were declared after them it would still be null when
    * they are built.
    */
   @JvmField val self: ActivityComponent = this
   /**
    * Every app-wide provider and injector factory used by buildInjectorMap and onEvent is read
    * through this reference.
    */
   @JvmField val appComponent: AppMembersInjector = appComponent
   /**
    * Both providers are declared without initializers and assigned in the init block, which runs
    * after all the property initializers above it.
    */
   val zeroProvider: DependencyProvider<*>
   val fragmentManagerProvider: DependencyProvider<*>
   /**
    * Each FeatureProvider receives this component and a distinct index, 0 through 17 across the
    * eighteen fields. buildInjectorMap is the only place in this class that hands them out.
    */
   val pickImageProvider = FeatureProvider(this.self, 9)
   val addBreakProvider = FeatureProvider(this.self, 10)
   val routeChooserProvider = FeatureProvider(this.self, 11)
   val removePlaylistProvider = FeatureProvider(this.self, 12)
   val playlistFeedbackProvider = FeatureProvider(this.self, 13)
   val playlistNameProvider = FeatureProvider(this.self, 14)
   val crossfadeProvider = FeatureProvider(this.self, 15)
   val soundEffectProvider = FeatureProvider(this.self, 16)
   val playerBottomSheetProvider = FeatureProvider(this.self, 17)
   val feedbackProvider = FeatureProvider(this.self, 0)
   val challengeProvider = FeatureProvider(this.self, 1)
   val miniPlayerProvider = FeatureProvider(this.self, 2)
   val trimTipProvider = FeatureProvider(this.self, 3)
   val reorderTipProvider = FeatureProvider(this.self, 4)
   val addBreakTipProvider = FeatureProvider(this.self, 5)
   val quickActionsTipProvider = FeatureProvider(this.self, 6)
   val soundEffectTipProvider = FeatureProvider(this.self, 7)
   val endTutorialTipProvider = FeatureProvider(this.self, 8)

   init {
      // DoubleCheck memoizes: the first get() creates the value, and every later get() on this
      // component returns that same instance.
      this.zeroProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
      // This is the only place the constructor's activity is kept, wrapped by FragmentHolder.of.
      // Memoizing means every pager adapter built by this component receives one and the same
      // FragmentManager.
      this.fragmentManagerProvider = DoubleCheck.provider<Any>(ExtraProvider(FragmentHolder.of(activity), 15))
   }
}

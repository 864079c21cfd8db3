/*
 * Wires shared objects into the video player screen and its song bottom sheets using Dagger. The
 * outer component holds app-wide providers for sessions, analytics, casting, networking and the UI
 * scheduler, and one nested subcomponent is built for each VideoPlayerActivity. That
 * subcomponent's initialize sets up factories for dialog and bottom-sheet subcomponents plus
 * providers cached for the activity's lifetime; inject then fills the activity's inherited and own
 * fields from them. Song bottom sheets repeat the pattern one level down: a factory rejects a null
 * sheet, builds a subcomponent with a fresh module, and inject gives the sheet a presenter built
 * from the favorites DAO and a cached MusicItem.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.FenmeLioAnalytics;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.cast.VideoCast;
import com.qualarel.zumba.dagger.modules.ActivityModule_VidoePlayerActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.BottomSheetModule_PlaylistBottomSheetFragment;
import com.qualarel.zumba.shared.BottomSheetModule_PlaylistSongBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_SongBottomSheetFragment;
import com.qualarel.zumba.shared.BottomSheetModule_VideoBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_VideoPlaylistBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_ZinPlaylistBottomSheet;
import com.qualarel.zumba.shared.DialogModule_AddBreakDialog;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_PickImageDialog;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet_Module_ProvideMusicItemFactory;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment_Module_ProvideMusicItemFactory;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetPresenter;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheet_MembersInjector;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity_MembersInjector;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity_Module_ProvideIsCastFactory;
import com.qualarel.zumba.view.video.player.VideoSession;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Scheduler;

/**
 * Root of the graph: its provider fields are shared by every nested subcomponent below, which
 * reads them directly as fields of the enclosing instance rather than receiving them as
 * parameters.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The nested subcomponents call get() on these providers only at injection time. A provider that
   * is still null when inject runs throws NullPointerException on that call.
   */
  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<VideoSession> videoSessionProvider;

  private Provider<FenmeLioAnalytics> fenmeLioAnalyticsProvider;

  private Provider<GoogleCast> googleCastProvider;

  private Provider<VideoCast> videoCastProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Delivered to the video player as its UI scheduler. Whether each get() yields a new or a shared
   * Scheduler depends on how this provider was built.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  /**
   * Only use shown here is as the video player's OkHttpClient.
   */
  private Provider<OkHttpClient> providePicassoOkHttpClientProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * Per-activity graph for one VideoPlayerActivity. Its constructor runs initialize once, so all
   * providers below exist before inject can be called. Dialog and bottom-sheet subcomponents are
   * reached through the factory providers it holds.
   */
  private final class VideoPlayerActivitySubcomponentImpl implements
      ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent {
    /**
     * Factory providers for child subcomponents. They are filled in initialize and not read
     * anywhere else in this class.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent.Factory> playlistBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent.Factory> videoBottomSheetSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent.Factory> videoPlayerBottomSheetSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent.Factory> zinPlaylistBottomSheetSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent.Factory> songBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent.Factory> playlistSongBottomSheetSubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so one ActivityCallbacks object serves this activity's
     * subcomponent however many times it is requested.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Holds the activity this subcomponent was created for. The provideIsCast factory reads it.
     */
    private Provider<VideoPlayerActivity> arg0Provider;

    /**
     * Cached Boolean derived from the activity by the module factory. It is computed on the first
     * get() and reused afterwards.
     */
    private Provider<Boolean> provideIsCastProvider;

    /**
     * Initialization happens here rather than lazily, so the providers are ready before inject
     * runs.
     */
    private VideoPlayerActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        VideoPlayerActivity videoPlayerActivityParam) {
      initialize(activityCallbacksModuleParam, videoPlayerActivityParam);
    }

    /**
     * Assignment order matters only for the last three fields. The dialog and sheet factory
     * providers are independent of one another.
     */
    private void initialize(final ActivityCallbacksModule activityCallbacksModuleParam,
        final VideoPlayerActivity videoPlayerActivityParam) {
      // Each get() on these anonymous providers returns a new, stateless factory object. Nothing
      // is cached, so callers must not rely on getting the same factory twice.
      this.pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      this.addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      this.removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      this.editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      this.crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      this.soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      this.feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      this.playlistBottomSheetFragmentSubcomponentFactoryProvider = new Provider<BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new PlaylistBottomSheetFragmentSubcomponentFactory();
        }
      };
      this.videoBottomSheetSubcomponentFactoryProvider = new Provider<BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent.Factory>() {
        @Override
        public BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent.Factory get() {
          return new VideoBottomSheetSubcomponentFactory();
        }
      };
      this.videoPlayerBottomSheetSubcomponentFactoryProvider = new Provider<BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent.Factory>() {
        @Override
        public BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent.Factory get(
            ) {
          return new VideoPlayerBottomSheetSubcomponentFactory();
        }
      };
      this.zinPlaylistBottomSheetSubcomponentFactoryProvider = new Provider<BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent.Factory>() {
        @Override
        public BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent.Factory get(
            ) {
          return new ZinPlaylistBottomSheetSubcomponentFactory();
        }
      };
      this.songBottomSheetFragmentSubcomponentFactoryProvider = new Provider<BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new SongBottomSheetFragmentSubcomponentFactory();
        }
      };
      this.playlistSongBottomSheetSubcomponentFactoryProvider = new Provider<BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent.Factory>() {
        @Override
        public BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent.Factory get(
            ) {
          return new PlaylistSongBottomSheetSubcomponentFactory();
        }
      };
      // DoubleCheck caches the first value the module factory returns. Later get() calls inside
      // this subcomponent return that same ActivityCallbacks.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
      // Must be assigned before the next line, because the provideIsCast factory captures the
      // arg0Provider reference when created. Swapping the two lines would hand it null.
      this.arg0Provider = InstanceFactory.create(videoPlayerActivityParam);
      // The flag is derived from the activity once. Because of the DoubleCheck wrapper, later
      // changes in the activity do not change the cached Boolean.
      this.provideIsCastProvider = DoubleCheck.provider(VideoPlayerActivity_Module_ProvideIsCastFactory.create(arg0Provider));
    }

    /**
     * Entry point the activity reaches through AppComponent's subcomponent. It delegates to the
     * injecting helper and drops the returned instance.
     */
    @Override
    public void inject(VideoPlayerActivity videoPlayerActivity) {
      injectVideoPlayerActivity(videoPlayerActivity);
    }

    /**
     * Fills fields from the base class outward: the Android injector first, then BaseActivity,
     * then WrapperActivity, then the activity's own fields. Each get() is called at this moment,
     * so every value reflects the providers' state at injection time.
     */
    @CanIgnoreReturnValue
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      // Gives the activity the dispatching injector, which its fragments and dialogs later use to
      // reach the factory providers set up in initialize.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Uses the DoubleCheck-cached callbacks, so repeated injection of this activity gets the
      // same ActivityCallbacks object.
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(instance, mediaStoreUriChangesWatcherProvider.get());
      // WrapperActivity fields. They draw on the same outer providers that BaseActivity fields
      // use.
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
      VideoPlayerActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
      VideoPlayerActivity_MembersInjector.injectPresenter(instance, getVideoPlayerPresenter());
      VideoPlayerActivity_MembersInjector.injectVideoSession(instance, videoSessionProvider.get());
      VideoPlayerActivity_MembersInjector.injectMediaplaAnalytics(instance, fenmeLioAnalyticsProvider.get());
      VideoPlayerActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      VideoPlayerActivity_MembersInjector.injectVideoCast(instance, videoCastProvider.get());
      // networkStatusManagerProvider is read a second time here for the subclass field. Whether
      // both fields hold the same object depends on that provider's scope.
      VideoPlayerActivity_MembersInjector.injectNetworkStatusManager(instance, networkStatusManagerProvider.get());
      VideoPlayerActivity_MembersInjector.injectBandwidthMeterFactory(instance, getBandwithMeterFactory());
      VideoPlayerActivity_MembersInjector.injectGoogleCast(instance, googleCastProvider.get());
      VideoPlayerActivity_MembersInjector.injectOkhttpClient(instance, providePicassoOkHttpClientProvider.get());
      VideoPlayerActivity_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
      // The activity receives the VideoPlaylistHolder under the name of its initial playlist. That
      // is the only link from this graph to which videos play.
      VideoPlayerActivity_MembersInjector.injectInitialPlaylist(instance, videoPlaylistHolderProvider.get());
      return instance;
    }

    /**
     * Per-sheet graph for a ZinPlaylistBottomSheet. It keeps providers for the sheet itself, its
     * BasicPlaylistInfo and an Observable<Void> click stream.
     */
    private final class ZinPlaylistBottomSheetSubcomponentImpl implements BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent {
      private Provider<ZinPlaylistBottomSheet> arg0Provider;

      private Provider<BasicPlaylistInfo> provideBasicPlaylistInfoProvider;

      private Provider<Observable<Void>> provideDuplicateClickProvider;

      /**
       * Receives the module and sheet instance from its factory and passes both on to
       * initialization.
       */
      private ZinPlaylistBottomSheetSubcomponentImpl(ZinPlaylistBottomSheet.Module moduleParam,
          ZinPlaylistBottomSheet instanceParam) {

        initialize(moduleParam, instanceParam);

      }
    }

    /**
     * Builds one SongBottomSheetFragment subcomponent per create call. Each call gets its own new
     * Module, so no module state is shared between sheets.
     */
    private final class SongBottomSheetFragmentSubcomponentFactory implements BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent.Factory {
      @Override
      public BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent create(SongBottomSheetFragment instance) {
        // Rejects a null fragment up front with a NullPointerException. This keeps the null check
        // ahead of building the module and the providers.
        Preconditions.checkNotNull(instance);
        return new SongBottomSheetFragmentSubcomponentImpl(new SongBottomSheetFragment.Module(), instance);
      }
    }

    /**
     * Per-fragment graph. The fragment is wrapped as a provider so the module's MusicItem factory
     * can read it. The MusicItem is then cached for this subcomponent's life.
     */
    private final class SongBottomSheetFragmentSubcomponentImpl implements BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent {
      private Provider<SongBottomSheetFragment> arg0Provider;

      /**
       * Cached through DoubleCheck in initialize. Every presenter built by this subcomponent
       * therefore shares one MusicItem.
       */
      private Provider<MusicItem> provideMusicItemProvider;

      /**
       * Initialization runs here, so both providers exist before the fragment calls inject.
       */
      private SongBottomSheetFragmentSubcomponentImpl(SongBottomSheetFragment.Module moduleParam,
          SongBottomSheetFragment instanceParam) {

        initialize(moduleParam, instanceParam);

      }

      /**
       * Same order rule as the activity: arg0Provider must be set before the MusicItem factory
       * captures it.
       */
      private void initialize(final SongBottomSheetFragment.Module moduleParam,
          final SongBottomSheetFragment instanceParam) {
        this.arg0Provider = InstanceFactory.create(instanceParam);
        // The module derives the MusicItem from the fragment on the first get() only. Reinjecting
        // the same subcomponent reuses it.
        this.provideMusicItemProvider = DoubleCheck.provider(SongBottomSheetFragment_Module_ProvideMusicItemFactory.create(moduleParam, arg0Provider));
      }

      /**
       * Entry point used by the fragment. Injection happens through the helper below, which
       * returns the fragment for chaining that this call ignores.
       */
      @Override
      public void inject(SongBottomSheetFragment songBottomSheetFragment) {
        injectSongBottomSheetFragment(songBottomSheetFragment);
      }

      /**
       * Sets the three SongBottomSheet fields. The presenter is built fresh on each call, while
       * analytics and navigation come from the outer component's providers.
       */
      @CanIgnoreReturnValue
      private SongBottomSheetFragment injectSongBottomSheetFragment(SongBottomSheetFragment instance) {
        // A new presenter per injection. Injecting twice yields two presenters that share the same
        // cached MusicItem.
        SongBottomSheet_MembersInjector.injectPresenter(instance, getSongBottomSheetPresenter());
        SongBottomSheet_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SongBottomSheet_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        return instance;
      }

      /**
       * Pairs the favorites DAO from the outer component with this fragment's cached MusicItem.
       * Calling it forces the MusicItem to be computed if no earlier call has done so.
       */
      private SongBottomSheetPresenter getSongBottomSheetPresenter() {
        return new SongBottomSheetPresenter(musicFavoritesDaoProvider.get(), provideMusicItemProvider.get());
      }
    }

    /**
     * Mirrors the SongBottomSheetFragment factory for PlaylistSongBottomSheet. Each create call
     * gets a new Module and a new subcomponent.
     */
    private final class PlaylistSongBottomSheetSubcomponentFactory implements BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent create(PlaylistSongBottomSheet instance) {
        // A null sheet fails here with a NullPointerException, before any provider is built.
        Preconditions.checkNotNull(instance);
        return new PlaylistSongBottomSheetSubcomponentImpl(new PlaylistSongBottomSheet.Module(), instance);
      }
    }

    /**
     * Same wiring as the song fragment's subcomponent. Only the module type and the MusicItem
     * factory differ, so the sheet gets the same three injected fields.
     */
    private final class PlaylistSongBottomSheetSubcomponentImpl implements BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent {
      private Provider<PlaylistSongBottomSheet> arg0Provider;

      private Provider<MusicItem> provideMusicItemProvider;

      private PlaylistSongBottomSheetSubcomponentImpl(PlaylistSongBottomSheet.Module moduleParam,
          PlaylistSongBottomSheet instanceParam) {

        initialize(moduleParam, instanceParam);

      }

      /**
       * arg0Provider has to be assigned first, because the MusicItem factory on the next line
       * captures it.
       */
      private void initialize(final PlaylistSongBottomSheet.Module moduleParam,
          final PlaylistSongBottomSheet instanceParam) {
        this.arg0Provider = InstanceFactory.create(instanceParam);
        // The MusicItem is derived from the playlist sheet through its own module factory. It is
        // then cached per subcomponent.
        this.provideMusicItemProvider = DoubleCheck.provider(PlaylistSongBottomSheet_Module_ProvideMusicItemFactory.create(moduleParam, arg0Provider));
      }

      @Override
      public void inject(PlaylistSongBottomSheet playlistSongBottomSheet) {
        injectPlaylistSongBottomSheet(playlistSongBottomSheet);
      }

      /**
       * Injects through the shared SongBottomSheet member injector, so this sheet must be a
       * SongBottomSheet subtype with the same presenter, analytics and navigation fields.
       */
      @CanIgnoreReturnValue
      private PlaylistSongBottomSheet injectPlaylistSongBottomSheet(PlaylistSongBottomSheet instance) {
        SongBottomSheet_MembersInjector.injectPresenter(instance, getSongBottomSheetPresenter());
        SongBottomSheet_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SongBottomSheet_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        return instance;
      }

      /**
       * Builds a new presenter on each injection from the favorites DAO and this sheet's cached
       * MusicItem.
       */
      private SongBottomSheetPresenter getSongBottomSheetPresenter() {
        return new SongBottomSheetPresenter(musicFavoritesDaoProvider.get(), provideMusicItemProvider.get());
      }
    }
  }
}

/*
 * Builds the dependency graph that fills the fields of the navigation activity's mini player
 * fragment, feedback dialog and bottom sheets. The outer component holds app-wide providers, and
 * NavigationActivitySubcomponentImpl nests a factory and implementation pair for each of these
 * screen pieces. Each nested implementation reads the outer providers through
 * DaggerAppComponent.this. A factory rejects a null argument, builds a fresh module and passes
 * both to the implementation, which wraps the fragment in a provider and, for several sheets,
 * memoizes values derived from it, such as playlist info or a Video. The inject path then builds a
 * new presenter and sets each field through the matching members injector, so a factory's create
 * must run before inject.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.api.model.Video;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerPresenter;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.shared.BottomSheetModule_PlaylistBottomSheetFragment;
import com.qualarel.zumba.shared.BottomSheetModule_PlaylistSongBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_SongBottomSheetFragment;
import com.qualarel.zumba.shared.BottomSheetModule_VideoBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_VideoPlaylistBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_ZinPlaylistBottomSheet;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment_Module_ProvideMusicItemFactory;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetPresenter;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheet_MembersInjector;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment_MembersInjector;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment_Module_ProvidePlaylistInfoFactory;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetPresenter;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetPresenter_Factory;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheetPresenter;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheetPresenter_Factory;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet_MembersInjector;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet_Module_ProvideBasicPlaylistInfoFactory;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet_Module_ProvideDuplicateClickFactory;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.bottomsheet.BaseVideoBottomSheet_MembersInjector;
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet;
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheetPresenter;
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet_MembersInjector;
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet_Module_ProvideVideoFactory;
import com.qualarel.zumba.view.video.bottomsheet.VideoPlayerBottomSheet;
import com.qualarel.zumba.view.video.bottomsheet.VideoPlayerBottomSheet_Module_ProvideVideoFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

/**
 * Implements AppComponent, and its provider fields are shared by all the nested subcomponents, so
 * a change to one of these bindings reaches every screen that reads it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Playlist store, read by both the plain and the Zin playlist sheet presenters. Each get()
   * yields whatever the binding behind this provider produces, and whether that is one shared
   * instance is decided where the field is assigned.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Video favorites store, passed to each VideoBottomSheetPresenter built for the two video
   * sheets.
   */
  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  /**
   * Cast helper, injected only into VideoBottomSheet and not into VideoPlayerBottomSheet.
   */
  private Provider<GoogleCast> googleCastProvider;

  /**
   * Audio session, read by the mini player fragment, its presenter and both video sheets.
   */
  private Provider<AudioSession> audioSessionProvider;

  /**
   * UI scheduler. It is the last constructor argument of AudioPlayerPresenter and the first of
   * FeedbackPresenter.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Sound effects store, used only when building AudioPlayerPresenter.
   */
  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * Context, used only when building AudioPlayerPresenter.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Music favorites store, shared by the audio player presenter and the song sheet presenter.
   */
  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  /**
   * Video playlist holder, injected only into VideoBottomSheet.
   */
  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  /**
   * Analytics is injected into every bottom sheet here, but not into the mini player or the
   * feedback dialog.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Navigation controller for the playlist, Zin playlist and song sheets.
   */
  private Provider<NavigationController> navigationControllerProvider;

  /**
   * User preferences, injected only into PlaylistBottomSheetFragment.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Visibility manager, injected only into MiniPlayerFragment.
   */
  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * User store, read only by FeedbackPresenter.
   */
  private Provider<UserDao> provideUserDaoProvider;

  /**
   * Graph for NavigationActivity that holds the factories for the fragments and sheets shown in
   * it. Nested classes reach shared state through NavigationActivitySubcomponentImpl.this or
   * DaggerAppComponent.this.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private Provider<NavigationActivity> arg0Provider;

    /**
     * Creates one mini player subcomponent per fragment. No module is made, because the fragment
     * needs no bindings derived from itself.
     */
    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
        // Fails at creation on a null fragment, rather than later during injection.
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment argument is not kept, since nothing in this subcomponent is derived from it.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {}

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // The base fragment's injector is set first, from the activity subcomponent's dispatching
        // injector, so that fragments hosted by the mini player resolve their injectors against
        // this activity's graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // A new AudioPlayerPresenter is built for each injection and is not cached in this
        // subcomponent.
        MiniPlayerFragment_MembersInjector.injectPresenter(
            instance, getAudioPlayerPresenter());
        // The fragment and its presenter each call get() on the same provider, so they share one
        // session only if that binding returns a single instance.
        MiniPlayerFragment_MembersInjector.injectAudioSession(
            instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
            instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }

      /**
       * Builds the presenter from six outer dependencies in constructor order: session, audio
       * controller, music favorites, sound effects, context and UI scheduler.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(
            DaggerAppComponent.this.audioSessionProvider.get(),
            DaggerAppComponent.this.getAudioController(),
            DaggerAppComponent.this.musicFavoritesDaoProvider.get(),
            DaggerAppComponent.this.soundEffectsDaoProvider.get(),
            DaggerAppComponent.this.provideContextProvider.get(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }
    }

    /**
     * Subcomponent for the feedback dialog. The dialog argument is ignored, and the presenter
     * depends only on the UI scheduler and the user store.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {}

      /**
       * Returns a fresh FeedbackPresenter on each call, with the scheduler first and the user
       * store second.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(
            DaggerAppComponent.this.provideUiSchedulerProvider.get(),
            DaggerAppComponent.this.provideUserDaoProvider.get());
      }
    }

    /**
     * Gives each playlist sheet its own new PlaylistBottomSheetFragment.Module, so memoized values
     * never leak between sheets.
     */
    private final class PlaylistBottomSheetFragmentSubcomponentFactory
        implements BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent.Factory {
      @Override
      public BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent create(
          PlaylistBottomSheetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlaylistBottomSheetFragmentSubcomponentImpl(new PlaylistBottomSheetFragment.Module(), fragment);
      }
    }

    /**
     * Per-sheet graph for PlaylistBottomSheetFragment, in which the fragment itself is the source
     * of the playlist info its presenter receives.
     */
    private final class PlaylistBottomSheetFragmentSubcomponentImpl
        implements BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent {
      /**
       * Wraps the exact fragment passed to the factory, so get() returns that instance every time.
       */
      private Provider<PlaylistBottomSheetFragment> fragmentProvider;

      /**
       * Playlist info read through the module from the fragment. It is wrapped in DoubleCheck, so
       * it is computed at most once per subcomponent.
       */
      private Provider<BasicPlaylistInfo> providePlaylistInfoProvider;

      private PlaylistBottomSheetFragmentSubcomponentImpl(
          PlaylistBottomSheetFragment.Module module, PlaylistBottomSheetFragment fragmentParam) {

        // The constructor is the only caller of initialize, which must finish before inject
        // because inject reads providePlaylistInfoProvider.
        initialize(module, fragmentParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final PlaylistBottomSheetFragment.Module module,
          final PlaylistBottomSheetFragment fragmentParam) {
        // The fragment provider is assigned first because the playlist info factory takes it as
        // its input.
        this.fragmentProvider = InstanceFactory.create(fragmentParam);
        // DoubleCheck memoizes the result: the first get() asks the module for the fragment's
        // info, and later calls return that same BasicPlaylistInfo. Injecting twice therefore
        // gives both presenters the same info.
        this.providePlaylistInfoProvider =
            DoubleCheck.provider(
                PlaylistBottomSheetFragment_Module_ProvidePlaylistInfoFactory.create(
                    module, fragmentProvider));
      }

      @Override
      public void inject(PlaylistBottomSheetFragment fragment) {
        injectPlaylistBottomSheetFragment(fragment);
      }

      @CanIgnoreReturnValue
      private PlaylistBottomSheetFragment injectPlaylistBottomSheetFragment(
          PlaylistBottomSheetFragment instance) {
        // The presenter is created here from the memoized info and the playlist store, before the
        // remaining fields are set.
        PlaylistBottomSheetFragment_MembersInjector.injectPresenter(
            instance, getPlaylistBottomSheetPresenter());
        PlaylistBottomSheetFragment_MembersInjector.injectUserPreferences(
            instance, DaggerAppComponent.this.userPreferencesProvider.get());
        PlaylistBottomSheetFragment_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        PlaylistBottomSheetFragment_MembersInjector.injectNavController(
            instance, DaggerAppComponent.this.navigationControllerProvider.get());
        return instance;
      }

      /**
       * Uses the presenter factory's static newInstance, which takes resolved values rather than
       * providers.
       */
      private PlaylistBottomSheetPresenter getPlaylistBottomSheetPresenter() {
        return PlaylistBottomSheetPresenter_Factory.newInstance(
            providePlaylistInfoProvider.get(),
            DaggerAppComponent.this.playlistsDaoProvider.get());
      }
    }

    /**
     * Gives each video sheet its own fresh module.
     */
    private final class VideoBottomSheetSubcomponentFactory
        implements BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent create(
          VideoBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new VideoBottomSheetSubcomponentImpl(new VideoBottomSheet.Module(), sheet);
      }
    }

    /**
     * Per-sheet graph for VideoBottomSheet, in which the Video shown is taken from the sheet
     * through the module.
     */
    private final class VideoBottomSheetSubcomponentImpl
        implements BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent {
      private Provider<VideoBottomSheet> sheetProvider;

      /**
       * Memoized per subcomponent, so every presenter built here sees the Video first read from
       * the sheet.
       */
      private Provider<Video> provideVideoProvider;

      private VideoBottomSheetSubcomponentImpl(
          VideoBottomSheet.Module module, VideoBottomSheet sheetParam) {

        initialize(module, sheetParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final VideoBottomSheet.Module module, final VideoBottomSheet sheetParam) {
        // sheetProvider must be set before the Video factory that consumes it.
        this.sheetProvider = InstanceFactory.create(sheetParam);
        this.provideVideoProvider =
            DoubleCheck.provider(
                VideoBottomSheet_Module_ProvideVideoFactory.create(module, sheetProvider));
      }

      @Override
      public void inject(VideoBottomSheet sheet) {
        injectVideoBottomSheet(sheet);
      }

      @CanIgnoreReturnValue
      private VideoBottomSheet injectVideoBottomSheet(VideoBottomSheet instance) {
        // Base class fields are set first, followed by the fields that only VideoBottomSheet
        // declares.
        BaseVideoBottomSheet_MembersInjector.injectPresenter(
            instance, getVideoBottomSheetPresenter());
        BaseVideoBottomSheet_MembersInjector.injectAudioSession(
            instance, DaggerAppComponent.this.audioSessionProvider.get());
        BaseVideoBottomSheet_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        // The cast helper and the playlist holder are what set this sheet apart from
        // VideoPlayerBottomSheet, which receives neither.
        VideoBottomSheet_MembersInjector.injectGoogleCast(
            instance, DaggerAppComponent.this.googleCastProvider.get());
        VideoBottomSheet_MembersInjector.injectPlaylistHolder(
            instance, DaggerAppComponent.this.videoPlaylistHolderProvider.get());
        return instance;
      }

      /**
       * Returns a fresh presenter on each call, built from the favorites store and then the
       * memoized Video.
       */
      private VideoBottomSheetPresenter getVideoBottomSheetPresenter() {
        return new VideoBottomSheetPresenter(
            DaggerAppComponent.this.videoFavoritesDaoProvider.get(), provideVideoProvider.get());
      }
    }

    /**
     * Factory for the player variant of the video sheet, declared under the video playlist sheet
     * module.
     */
    private final class VideoPlayerBottomSheetSubcomponentFactory
        implements BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent create(
          VideoPlayerBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new VideoPlayerBottomSheetSubcomponentImpl(
            new VideoPlayerBottomSheet.Module(), sheet);
      }
    }

    /**
     * Same wiring as VideoBottomSheetSubcomponentImpl, but it uses VideoPlayerBottomSheet's own
     * module and Video factory.
     */
    private final class VideoPlayerBottomSheetSubcomponentImpl
        implements BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent {
      private Provider<VideoPlayerBottomSheet> sheetProvider;

      private Provider<Video> provideVideoProvider;

      private VideoPlayerBottomSheetSubcomponentImpl(
          VideoPlayerBottomSheet.Module module, VideoPlayerBottomSheet sheetParam) {

        initialize(module, sheetParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final VideoPlayerBottomSheet.Module module, final VideoPlayerBottomSheet sheetParam) {
        // The sheet provider feeds the Video factory below, so it is assigned first.
        this.sheetProvider = InstanceFactory.create(sheetParam);
        this.provideVideoProvider =
            DoubleCheck.provider(
                VideoPlayerBottomSheet_Module_ProvideVideoFactory.create(module, sheetProvider));
      }

      @Override
      public void inject(VideoPlayerBottomSheet sheet) {
        injectVideoPlayerBottomSheet(sheet);
      }

      @CanIgnoreReturnValue
      private VideoPlayerBottomSheet injectVideoPlayerBottomSheet(VideoPlayerBottomSheet instance) {
        // Only the three base class fields are set here, with no cast helper and no playlist
        // holder.
        BaseVideoBottomSheet_MembersInjector.injectPresenter(
            instance, getVideoBottomSheetPresenter());
        BaseVideoBottomSheet_MembersInjector.injectAudioSession(
            instance, DaggerAppComponent.this.audioSessionProvider.get());
        BaseVideoBottomSheet_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }

      /**
       * Builds the same presenter type as the plain video sheet, from the same favorites store and
       * this sheet's memoized Video.
       */
      private VideoBottomSheetPresenter getVideoBottomSheetPresenter() {
        return new VideoBottomSheetPresenter(
            DaggerAppComponent.this.videoFavoritesDaoProvider.get(), provideVideoProvider.get());
      }
    }

    /**
     * Factory for the Zin playlist sheet, which makes a new module for each sheet.
     */
    private final class ZinPlaylistBottomSheetSubcomponentFactory
        implements BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent create(
          ZinPlaylistBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new ZinPlaylistBottomSheetSubcomponentImpl(new ZinPlaylistBottomSheet.Module(), sheet);
      }
    }

    /**
     * Per-sheet graph for ZinPlaylistBottomSheet with two values derived from the sheet: a click
     * stream and the playlist info.
     */
    private final class ZinPlaylistBottomSheetSubcomponentImpl
        implements BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent {
      private Provider<ZinPlaylistBottomSheet> sheetProvider;

      /**
       * Stream of duplicate-click events from the sheet. It is memoized, so every presenter built
       * by this subcomponent receives the same Observable instance.
       */
      private Provider<Observable<Void>> provideDuplicateClickProvider;

      private Provider<BasicPlaylistInfo> provideBasicPlaylistInfoProvider;

      private ZinPlaylistBottomSheetSubcomponentImpl(
          ZinPlaylistBottomSheet.Module module, ZinPlaylistBottomSheet sheetParam) {

        initialize(module, sheetParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final ZinPlaylistBottomSheet.Module module, final ZinPlaylistBottomSheet sheetParam) {
        // Both memoized providers below take sheetProvider as input, so it must be assigned before
        // them.
        this.sheetProvider = InstanceFactory.create(sheetParam);
        this.provideDuplicateClickProvider =
            DoubleCheck.provider(
                ZinPlaylistBottomSheet_Module_ProvideDuplicateClickFactory.create(
                    module, sheetProvider));
        this.provideBasicPlaylistInfoProvider =
            DoubleCheck.provider(
                ZinPlaylistBottomSheet_Module_ProvideBasicPlaylistInfoFactory.create(
                    module, sheetProvider));
      }

      @Override
      public void inject(ZinPlaylistBottomSheet sheet) {
        injectZinPlaylistBottomSheet(sheet);
      }

      @CanIgnoreReturnValue
      private ZinPlaylistBottomSheet injectZinPlaylistBottomSheet(ZinPlaylistBottomSheet instance) {
        // Analytics is set before the presenter here, unlike in the playlist sheet, but the
        // presenter is built during this call either way.
        ZinPlaylistBottomSheet_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        ZinPlaylistBottomSheet_MembersInjector.injectPresenter(
            instance, getZinPlaylistBottomSheetPresenter());
        ZinPlaylistBottomSheet_MembersInjector.injectNavController(
            instance, DaggerAppComponent.this.navigationControllerProvider.get());
        return instance;
      }

      private ZinPlaylistBottomSheetPresenter getZinPlaylistBottomSheetPresenter() {
        // Arguments go in the order click stream, playlist info, playlist store, matching the
        // presenter factory's newInstance.
        return ZinPlaylistBottomSheetPresenter_Factory.newInstance(
            provideDuplicateClickProvider.get(),
            provideBasicPlaylistInfoProvider.get(),
            DaggerAppComponent.this.playlistsDaoProvider.get());
      }
    }

    /**
     * Factory for the song sheet opened from a playlist. It rejects a null sheet and pairs the
     * sheet with a new module.
     */
    private final class PlaylistSongBottomSheetSubcomponentFactory
        implements BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent create(
          PlaylistSongBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new PlaylistSongBottomSheetSubcomponentImpl(new PlaylistSongBottomSheet.Module(), sheet);
      }
    }

    /**
     * Song sheet shown from a playlist, which receives the same three SongBottomSheet fields as
     * the standalone song sheet.
     */
    private final class PlaylistSongBottomSheetSubcomponentImpl
        implements BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent {
      private PlaylistSongBottomSheetSubcomponentImpl(
          PlaylistSongBottomSheet.Module module, PlaylistSongBottomSheet sheet) {
        initialize(module, sheet);
      }

      @CanIgnoreReturnValue
      private PlaylistSongBottomSheet injectPlaylistSongBottomSheet(PlaylistSongBottomSheet instance) {
        // The presenter is set first, then analytics and navigation, through the SongBottomSheet
        // members injector that is shared with SongBottomSheetFragment.
        SongBottomSheet_MembersInjector.injectPresenter(instance, getSongBottomSheetPresenter());
        SongBottomSheet_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        SongBottomSheet_MembersInjector.injectNavController(
            instance, DaggerAppComponent.this.navigationControllerProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the standalone song sheet. It rejects a null fragment and pairs it with a new
     * module.
     */
    private final class SongBottomSheetFragmentSubcomponentFactory
        implements BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent.Factory {
      @Override
      public BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent create(
          SongBottomSheetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SongBottomSheetFragmentSubcomponentImpl(new SongBottomSheetFragment.Module(), fragment);
      }
    }

    /**
     * Per-sheet graph for SongBottomSheetFragment, whose MusicItem comes from the fragment through
     * the module.
     */
    private final class SongBottomSheetFragmentSubcomponentImpl
        implements BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent {
      private Provider<SongBottomSheetFragment> fragmentProvider;

      /**
       * The music item is read once from the fragment and reused for every presenter this
       * subcomponent builds.
       */
      private Provider<MusicItem> provideMusicItemProvider;

      private SongBottomSheetFragmentSubcomponentImpl(
          SongBottomSheetFragment.Module module, SongBottomSheetFragment fragmentParam) {

        initialize(module, fragmentParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final SongBottomSheetFragment.Module module,
          final SongBottomSheetFragment fragmentParam) {
        // Assigned before provideMusicItemProvider, which reads it.
        this.fragmentProvider = InstanceFactory.create(fragmentParam);
        this.provideMusicItemProvider =
            DoubleCheck.provider(
                SongBottomSheetFragment_Module_ProvideMusicItemFactory.create(
                    module, fragmentProvider));
      }

      @Override
      public void inject(SongBottomSheetFragment fragment) {
        injectSongBottomSheetFragment(fragment);
      }

      @CanIgnoreReturnValue
      private SongBottomSheetFragment injectSongBottomSheetFragment(
          SongBottomSheetFragment instance) {
        // Same three fields in the same order as the playlist song sheet, since both go through
        // SongBottomSheet_MembersInjector.
        SongBottomSheet_MembersInjector.injectPresenter(instance, getSongBottomSheetPresenter());
        SongBottomSheet_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        SongBottomSheet_MembersInjector.injectNavController(
            instance, DaggerAppComponent.this.navigationControllerProvider.get());
        return instance;
      }

      /**
       * Returns a fresh presenter on each call, built from the music favorites store from the app
       * graph and then the memoized item.
       */
      private SongBottomSheetPresenter getSongBottomSheetPresenter() {
        return new SongBottomSheetPresenter(
            DaggerAppComponent.this.musicFavoritesDaoProvider.get(), provideMusicItemProvider.get());
      }
    }
  }
}

/*
 * Wires dependencies for screens shown under the video player activity. Each nested subcomponent
 * serves one bottom sheet, fragment or dialog. It is made by its matching factory, which sets up
 * providers during construction (running initialize where the screen has per-instance values), and
 * its inject call then sets presenters and services on that screen. Per-instance values are
 * derived from the injected screen through a module and memoized once per subcomponent. Shared
 * services such as analytics, DAOs and the UI scheduler are read from the enclosing component's
 * provider fields. Presenters are built anew on each call to their getters rather than cached.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.api.model.Video;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.dagger.modules.ActivityModule_VidoePlayerActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerPresenter;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.shared.BottomSheetModule_PlaylistBottomSheetFragment;
import com.qualarel.zumba.shared.BottomSheetModule_VideoBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_VideoPlaylistBottomSheet;
import com.qualarel.zumba.shared.BottomSheetModule_ZinPlaylistBottomSheet;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment_MembersInjector;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment_Module_ProvidePlaylistInfoFactory;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetPresenter;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_Module_ProvidePlaylistItemFactory;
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
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

/**
 * Root component for the shown graph; every nested subcomponent reaches these provider fields
 * through its implicit outer-instance reference, so all screens read through the same provider
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * In the shown code each of these is read with get() only while building a presenter or
   * injecting a screen, never in a subcomponent's initialize, so nothing is requested until a
   * screen is actually injected.
   */
  private Provider<Analytics> analyticsProvider;
  private Provider<AudioSession> audioSessionProvider;
  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;
  private Provider<SoundEffectsDao> soundEffectsDaoProvider;
  private Provider<Context> provideContextProvider;
  private Provider<Scheduler> provideUiSchedulerProvider;
  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;
  private Provider<NavigationController> navigationControllerProvider;
  private Provider<UserDao> provideUserDaoProvider;
  private Provider<UserConfigDao> userConfigDaoProvider;
  private Provider<UserPreferences> userPreferencesProvider;
  private Provider<PlaylistsDao> playlistsDaoProvider;
  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;
  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;
  private Provider<GoogleCast> googleCastProvider;

  /**
   * Non-static inner class, so its own nested subcomponents can use both its members, such as the
   * dispatching injector, and the application component's providers.
   */
  private final class VideoPlayerActivitySubcomponentImpl
      implements ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent {
    private Provider<VideoPlayerActivity> arg0Provider;

    /**
     * Serves one ZinPlaylistBottomSheet: the duplicate-click stream and playlist info come from
     * the sheet itself through the module, while playlist persistence comes from the app-level DAO
     * provider.
     */
    private final class ZinPlaylistBottomSheetSubcomponentImpl
        implements BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent {
      private Provider<ZinPlaylistBottomSheet> arg0Provider;

      /**
       * Memoized per subcomponent, so every presenter built here receives the same Observable
       * rather than a new stream.
       */
      private Provider<Observable<Void>> provideDuplicateClickProvider;

      private Provider<BasicPlaylistInfo> provideBasicPlaylistInfoProvider;

      /**
       * All providers are assigned during construction, so a later inject call never reads an
       * unset provider field.
       */
      private ZinPlaylistBottomSheetSubcomponentImpl(
          ZinPlaylistBottomSheet.Module module, ZinPlaylistBottomSheet sheet) {
        initialize(module, sheet);
      }

      /**
       * Builds a new presenter each call, but its first two arguments come from memoized
       * providers; two presenters from this subcomponent would therefore share the same click
       * stream and playlist info.
       */
      private ZinPlaylistBottomSheetPresenter getZinPlaylistBottomSheetPresenter() {
        return ZinPlaylistBottomSheetPresenter_Factory.newInstance(
            provideDuplicateClickProvider.get(),
            provideBasicPlaylistInfoProvider.get(),
            playlistsDaoProvider.get());
      }

      private void initialize(
          final com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet.Module module,
          final ZinPlaylistBottomSheet zinPlaylistBottomSheetParam) {
        // Must run first: the two module factories below capture the current value of arg0Provider
        // when they are created, so assigning it afterwards would leave them holding null.
        this.arg0Provider = InstanceFactory.create(zinPlaylistBottomSheetParam);
        // DoubleCheck wraps the module factory with thread-safe double-checked locking, so the
        // module method runs once, on the first get(), and later calls return the cached result.
        this.provideDuplicateClickProvider =
            DoubleCheck.provider(
                ZinPlaylistBottomSheet_Module_ProvideDuplicateClickFactory.create(
                    module, arg0Provider));
        this.provideBasicPlaylistInfoProvider =
            DoubleCheck.provider(
                ZinPlaylistBottomSheet_Module_ProvideBasicPlaylistInfoFactory.create(
                    module, arg0Provider));
      }

      /**
       * Entry point reached through the injector; it delegates to the typed routine, which also
       * returns the instance.
       */
      @Override
      public void inject(ZinPlaylistBottomSheet sheet) {
        injectZinPlaylistBottomSheet(sheet);
      }

      @CanIgnoreReturnValue
      private ZinPlaylistBottomSheet injectZinPlaylistBottomSheet(
          ZinPlaylistBottomSheet instance) {
        // Writes analytics, then a freshly built presenter, then the navigation controller into
        // the sheet; each call sets one member.
        ZinPlaylistBottomSheet_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ZinPlaylistBottomSheet_MembersInjector.injectPresenter(
            instance, getZinPlaylistBottomSheetPresenter());
        ZinPlaylistBottomSheet_MembersInjector.injectNavController(
            instance, navigationControllerProvider.get());
        return instance;
      }
    }

    /**
     * A new module and a new subcomponent are made for every sheet, so memoized values never carry
     * over from one sheet to the next.
     */
    private final class ZinPlaylistBottomSheetSubcomponentFactory
        implements BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent create(
          ZinPlaylistBottomSheet sheet) {
        // Throws NullPointerException for a null sheet before any module or provider is created.
        Preconditions.checkNotNull(sheet);
        return new ZinPlaylistBottomSheetSubcomponentImpl(
            new com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet.Module(),
            sheet);
      }
    }

    /**
     * Follows the same steps as the Zin sheet, but its per-instance value is a Video taken from
     * the sheet, and only the base video sheet members are injected.
     */
    private final class VideoPlayerBottomSheetSubcomponentImpl
        implements BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent {
      private Provider<VideoPlayerBottomSheet> arg0Provider;

      private Provider<Video> provideVideoProvider;

      private VideoPlayerBottomSheetSubcomponentImpl(
          VideoPlayerBottomSheet.Module module, VideoPlayerBottomSheet sheet) {
        initialize(module, sheet);
      }

      /**
       * The favorites DAO comes from the app graph and the Video from this subcomponent's memoized
       * provider; a new presenter is built on every call.
       */
      private VideoBottomSheetPresenter getVideoBottomSheetPresenter() {
        return new VideoBottomSheetPresenter(
            videoFavoritesDaoProvider.get(), provideVideoProvider.get());
      }

      private void initialize(
          final com.qualarel.zumba.view.video.bottomsheet.VideoPlayerBottomSheet.Module module,
          final VideoPlayerBottomSheet videoPlayerBottomSheetParam) {
        // Assigned before the video factory is created, because that factory captures this
        // provider when it is built.
        this.arg0Provider = InstanceFactory.create(videoPlayerBottomSheetParam);
        this.provideVideoProvider =
            DoubleCheck.provider(
                VideoPlayerBottomSheet_Module_ProvideVideoFactory.create(
                    module, arg0Provider));
      }

      @Override
      public void inject(VideoPlayerBottomSheet sheet) {
        injectVideoPlayerBottomSheet(sheet);
      }

      @CanIgnoreReturnValue
      private VideoPlayerBottomSheet injectVideoPlayerBottomSheet(VideoPlayerBottomSheet instance) {
        // Only the base sheet members are set here: presenter, audio session and analytics.
        BaseVideoBottomSheet_MembersInjector.injectPresenter(
            instance, getVideoBottomSheetPresenter());
        BaseVideoBottomSheet_MembersInjector.injectAudioSession(
            instance, audioSessionProvider.get());
        BaseVideoBottomSheet_MembersInjector.injectAnalytics(
            instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Pairs each VideoPlayerBottomSheet with its own module, so its Video is derived and cached
     * separately from any other sheet.
     */
    private final class VideoPlayerBottomSheetSubcomponentFactory
        implements BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent create(
          VideoPlayerBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new VideoPlayerBottomSheetSubcomponentImpl(
            new com.qualarel.zumba.view.video.bottomsheet.VideoPlayerBottomSheet.Module(),
            sheet);
      }
    }

    /**
     * Serves one VideoBottomSheet; it derives its Video the same way as the player sheet but
     * injects two extra app-level services.
     */
    private final class VideoBottomSheetSubcomponentImpl
        implements BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent {
      private Provider<VideoBottomSheet> arg0Provider;

      private Provider<Video> provideVideoProvider;

      private VideoBottomSheetSubcomponentImpl(
          VideoBottomSheet.Module module, VideoBottomSheet sheet) {
        initialize(module, sheet);
      }

      private VideoBottomSheetPresenter getVideoBottomSheetPresenter() {
        return new VideoBottomSheetPresenter(
            videoFavoritesDaoProvider.get(), provideVideoProvider.get());
      }

      private void initialize(
          final com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet.Module module,
          final VideoBottomSheet videoBottomSheetParam) {
        this.arg0Provider = InstanceFactory.create(videoBottomSheetParam);
        // Memoized, so repeated presenter builds in this subcomponent all see the Video obtained
        // from the sheet the first time.
        this.provideVideoProvider =
            DoubleCheck.provider(
                VideoBottomSheet_Module_ProvideVideoFactory.create(
                    module, arg0Provider));
      }

      @Override
      public void inject(VideoBottomSheet sheet) {
        injectVideoBottomSheet(sheet);
      }

      @CanIgnoreReturnValue
      private VideoBottomSheet injectVideoBottomSheet(VideoBottomSheet instance) {
        BaseVideoBottomSheet_MembersInjector.injectPresenter(
            instance, getVideoBottomSheetPresenter());
        BaseVideoBottomSheet_MembersInjector.injectAudioSession(
            instance, audioSessionProvider.get());
        BaseVideoBottomSheet_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // Beyond the base members, this sheet also receives the cast helper and the video playlist
        // holder, both read from app-level providers at injection time.
        VideoBottomSheet_MembersInjector.injectGoogleCast(instance, googleCastProvider.get());
        VideoBottomSheet_MembersInjector.injectPlaylistHolder(
            instance, videoPlaylistHolderProvider.get());
        return instance;
      }
    }

    private final class VideoBottomSheetSubcomponentFactory
        implements BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent.Factory {
      @Override
      public BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent create(
          VideoBottomSheet sheet) {
        // Rejects a null sheet with NullPointerException before the subcomponent is built.
        Preconditions.checkNotNull(sheet);
        return new VideoBottomSheetSubcomponentImpl(
            new com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet.Module(),
            sheet);
      }
    }

    /**
     * Serves one PlaylistBottomSheetFragment, whose BasicPlaylistInfo is taken from the fragment
     * through the module and cached per subcomponent.
     */
    private final class PlaylistBottomSheetFragmentSubcomponentImpl
        implements BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent {
      private Provider<PlaylistBottomSheetFragment> arg0Provider;

      private Provider<BasicPlaylistInfo> providePlaylistInfoProvider;

      private PlaylistBottomSheetFragmentSubcomponentImpl(
          PlaylistBottomSheetFragment.Module module, PlaylistBottomSheetFragment fragment) {
        initialize(module, fragment);
      }

      private PlaylistBottomSheetPresenter getPlaylistBottomSheetPresenter() {
        // For example, two calls give two presenters holding the same BasicPlaylistInfo, because
        // providePlaylistInfoProvider returns its first result again.
        return PlaylistBottomSheetPresenter_Factory.newInstance(
            providePlaylistInfoProvider.get(), playlistsDaoProvider.get());
      }

      private void initialize(
          final com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment.Module module,
          final PlaylistBottomSheetFragment playlistBottomSheetFragmentParam) {
        // Set before the playlist-info factory is created, since that factory captures this
        // provider when it is built.
        this.arg0Provider = InstanceFactory.create(playlistBottomSheetFragmentParam);
        this.providePlaylistInfoProvider =
            DoubleCheck.provider(
                PlaylistBottomSheetFragment_Module_ProvidePlaylistInfoFactory.create(
                    module, arg0Provider));
      }

      @Override
      public void inject(PlaylistBottomSheetFragment fragment) {
        injectPlaylistBottomSheetFragment(fragment);
      }

      @CanIgnoreReturnValue
      private PlaylistBottomSheetFragment injectPlaylistBottomSheetFragment(
          PlaylistBottomSheetFragment instance) {
        // Sets the presenter, preferences, analytics and navigation controller in turn; all four
        // are plain member writes on the fragment.
        PlaylistBottomSheetFragment_MembersInjector.injectPresenter(
            instance, getPlaylistBottomSheetPresenter());
        PlaylistBottomSheetFragment_MembersInjector.injectUserPreferences(
            instance, userPreferencesProvider.get());
        PlaylistBottomSheetFragment_MembersInjector.injectAnalytics(
            instance, analyticsProvider.get());
        PlaylistBottomSheetFragment_MembersInjector.injectNavController(
            instance, navigationControllerProvider.get());
        return instance;
      }
    }

    private final class PlaylistBottomSheetFragmentSubcomponentFactory
        implements BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent.Factory {
      @Override
      public BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent create(
          PlaylistBottomSheetFragment fragment) {
        // Throws NullPointerException for a null fragment before a module is created.
        Preconditions.checkNotNull(fragment);
        return new PlaylistBottomSheetFragmentSubcomponentImpl(
            new com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment.Module(), fragment);
      }
    }

    /**
     * Binds nothing from the fragment, so there is no initialize step and no per-instance
     * provider; the constructor argument is accepted and dropped.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {}

      /**
       * Mixes app-level providers with the audio controller taken from the enclosing application
       * component instance; a new presenter is built on each call.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(
            audioSessionProvider.get(),
            DaggerAppComponent.this.getAudioController(),
            musicFavoritesDaoProvider.get(),
            soundEffectsDaoProvider.get(),
            provideContextProvider.get(),
            provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Gives the fragment the activity subcomponent's dispatching injector, so injection
        // requests from fragments it hosts are resolved through the activity's subcomponent
        // factories.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, VideoPlayerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(
            instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(
            instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
            instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Only checks for null and builds the subcomponent; no module is needed because the mini
     * player has no per-instance bindings.
     */
    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
          MiniPlayerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Has no per-instance bindings; each injection builds two separate presenters for the dialog.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog instance) {}

      private FeedbackPresenter getFeedbackPresenter() {
        // Built with the UI scheduler and user DAO; a new presenter is made on each call.
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      /**
       * The clock comes from a static provide method on every call, not from a stored provider,
       * while the other four arguments are read from app-level providers.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(
            userConfigDaoProvider.get(),
            provideUserDaoProvider.get(),
            userPreferencesProvider.get(),
            DialogModule_ProvideSystemClockFactory.provideSystemClock(),
            provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Passes the activity-level dispatching injector to the dialog, the same way the mini
        // player fragment receives it.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance, VideoPlayerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        // Throws NullPointerException for a null dialog before the subcomponent is constructed.
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Serves one SoundEffectDialog, whose PlaylistItem is derived from the dialog through the
     * module and memoized per subcomponent.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(
          SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Combines the sound effects DAO, UI scheduler and analytics from the app graph with the
       * cached PlaylistItem; a new presenter is made on each call.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(
            soundEffectsDaoProvider.get(),
            provideUiSchedulerProvider.get(),
            providePlaylistItemProvider.get(),
            analyticsProvider.get());
      }

      private void initialize(
          final com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog.Module module,
          final SoundEffectDialog soundEffectDialogParam) {
        // Must precede the playlist-item factory, which captures this provider when it is created.
        this.arg0Provider = InstanceFactory.create(soundEffectDialogParam);
        this.providePlaylistItemProvider =
            DoubleCheck.provider(
                SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(
                    module, arg0Provider));
      }

      /**
       * Entry point through the injector; it hands the dialog to the typed member-injection
       * routine.
       */
      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }
    }
  }
}

/*
 * Builds the app's dependency graph for Android components. The outer component keeps one provider
 * per activity or service subcomponent factory, plus a provider of the video DAO. Its inner
 * video-player subcomponent reads those shared fields directly rather than copying them. To
 * inject, the subcomponent puts every factory provider into a class-keyed table and wraps it in a
 * dispatching injector, which picks the factory by the target's runtime class. It also assembles
 * the video player's presenter and bandwidth-meter factory from single-dependency providers.
 * Nothing is cached, so each helper call builds a fresh map, injector or object, and the provider
 * fields must be set before any helper runs.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AddToPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AdjustTempoActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AppUpdateActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AudioPlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_CreatePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ForgotPasswordActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_LoginActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MaintenanceActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ModifyPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MusicMigrationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_OtherDevicePlayingActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PdfViewerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistReorderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistVolumeActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SharePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SoundEffectActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TipActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TrimActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_VidoePlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WebViewActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WhatsNewTipsActivity;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.exoplayer.BandwithMeterFactory;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity;
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet;
import com.qualarel.zumba.view.settings.tips.TipActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity;
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet;
import com.qualarel.zumba.view.video.bottomsheet.VideoPlayerBottomSheet;
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component whose provider fields are shared state for its inner subcomponents. The inner class is
 * non-static, so it reads these fields through the enclosing instance at each call. A value
 * assigned later is therefore seen by every lookup made after it.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The 24 activity factory providers start here, one field per activity. Each is stored under
     * its activity's class in the injector map below. Adding an activity takes both a field here
     * and a matching map entry there; without the entry, injecting that activity finds no factory.
     */
    private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory> musicMigrationActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory> createPlaylistActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory> modifyPlaylistActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;

    /**
     * The five service factory providers start here. The cast one comes from a module named for
     * the cast service but is keyed by CastRemoteDisplayService in the map, so injection matches
     * on that class.
     */
    private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;

    /**
     * Unlike the fields above, this yields a data-access object rather than a subcomponent
     * factory. The video-player subcomponent calls get() on it each time it builds a presenter.
     */
    private Provider<AllVideosDao> allVideosDaoProvider;

    /**
     * Subcomponent used to inject VideoPlayerActivity. Its helpers read the enclosing component's
     * providers at call time and hold no state of their own, so repeated calls never reuse an
     * earlier map, injector or presenter.
     */
    private final class VideoPlayerActivitySubcomponentImpl
        implements ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent {

      /**
       * Builds the class-to-factory table with 43 entries: 24 activities, 5 services, 7 dialogs
       * and 7 fragments or bottom sheets. That matches the expected size given to the builder,
       * which presizes it for exactly this count. The raw Provider casts drop each factory's
       * specific type so it fits the wildcard value type. Guava's ImmutableMap rejects nulls and
       * duplicate keys. An unset provider field throws NullPointerException at put, and
       * registering one class twice fails at build().
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Lookups go by key, so entry order only affects iteration order. Activities and services
        // are listed in field-declaration order, followed by the dialogs and then the fragments
        // and bottom sheets.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(43)
            .put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider)
            .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
            .put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider)
            .put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider)
            .put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider)
            .put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider)
            .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
            .put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider)
            .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
            .put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider)
            .put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider)
            .put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider)
            .put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider)
            .put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider)
            .put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider)
            .put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider)
            .put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider)
            .put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider)
            .put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider)
            .put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider)
            .put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider)
            .put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider)
            .put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider)
            .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider)
            .put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider)
            .put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)
            .put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)
            .put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider)
            .put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider)
            .put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider)
            .put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider)
            .put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider)
            .put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider)
            .put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider)
            .put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider)
            .put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider)
            .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
            .put(PlaylistBottomSheetFragment.class,
                (Provider) playlistBottomSheetFragmentSubcomponentFactoryProvider)
            .put(VideoBottomSheet.class, (Provider) videoBottomSheetSubcomponentFactoryProvider)
            .put(VideoPlayerBottomSheet.class, (Provider) videoPlayerBottomSheetSubcomponentFactoryProvider)
            .put(ZinPlaylistBottomSheet.class, (Provider) zinPlaylistBottomSheetSubcomponentFactoryProvider)
            .put(SongBottomSheetFragment.class, (Provider) songBottomSheetFragmentSubcomponentFactoryProvider)
            .put(PlaylistSongBottomSheet.class, (Provider) playlistSongBottomSheetSubcomponentFactoryProvider)
            .build();
      }

      /**
       * Pairs the class-keyed table with an empty string-keyed table, so every lookup resolves by
       * the target's exact runtime class alone. A subclass of a registered type does not match its
       * parent's entry. An object with no entry gets no factory, and dagger.android throws
       * IllegalArgumentException when injection is attempted. Each call rebuilds both the map and
       * the injector.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // Only providers are stored here, not factories. A factory is created by get() only when
        // the injector looks up a matching class, so building the map does not construct any
        // subcomponent.
        return DispatchingAndroidInjector_Factory.newInstance(
            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
            ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * Creates a new presenter on every call from six values: the all-videos and favorites DAOs,
       * the UI scheduler, the audio session, the is-cast value and the video playlist holder.
       * Whether two presenters share any of these depends on how each provider is scoped, which
       * this method does not decide.
       */
      private VideoPlayerPresenter getVideoPlayerPresenter() {
        return new VideoPlayerPresenter(
            allVideosDaoProvider.get(),
            videoFavoritesDaoProvider.get(),
            provideUiSchedulerProvider.get(),
            audioSessionProvider.get(),
            provideIsCastProvider.get(),
            videoPlaylistHolderProvider.get());
      }

      /**
       * Builds a new bandwidth-meter factory per call from the context provider and the network
       * status manager provider. Like the presenter, it is not cached here, so callers wanting one
       * shared instance must keep the returned object themselves.
       */
      private BandwithMeterFactory getBandwithMeterFactory() {
        return new BandwithMeterFactory(provideContextProvider.get(), networkStatusManagerProvider.get());
      }
    }
}

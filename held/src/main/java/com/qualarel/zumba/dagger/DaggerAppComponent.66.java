/*
 * Keeps one provider of a subcomponent factory per injectable activity and service, as fields of
 * the top-level component that its inner classes share. A subcomponent nested two levels deep,
 * inside the navigation activity's subcomponent, gathers those providers and others into one
 * class-keyed immutable table. That table is wrapped in a DispatchingAndroidInjector, which finds
 * the factory for an object's class, builds an injector from it and injects the object. The order
 * of use matters: every provider the table reads must already be assigned before the table is
 * built, because the immutable map rejects null values.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.apprate.AppRateDialog;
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
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.urgent.UrgentNotificationDialog;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.categories.CategoryContainerFragment;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.home.HomeFragment;
import com.qualarel.zumba.view.landing.music.MusicLandingFragment;
import com.qualarel.zumba.view.landing.video.VideoLandingFragment;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.music.MusicFilterFragment;
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment;
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule_AddSongsFragment;
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity;
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet;
import com.qualarel.zumba.view.search.SearchFragment;
import com.qualarel.zumba.view.settings.SettingsFragment;
import com.qualarel.zumba.view.settings.tips.SettingsTipsFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity;
import com.qualarel.zumba.view.trending.TrendingMusicFragment;
import com.qualarel.zumba.view.video.allvideos.AllVideosFragment;
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet;
import com.qualarel.zumba.view.video.bottomsheet.VideoPlayerBottomSheet;
import com.qualarel.zumba.view.video.favourite.FavouriteVideoFragment;
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the injection graph behind AppComponent. Its provider fields are not final, so whatever
 * they hold when a table is built is what that table keeps. Inner subcomponent classes read these
 * fields directly through their implicit reference to the enclosing instance, so all of them share
 * one set of factory providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind holds a Provider rather than the factory itself. The factory is
   * fetched only when an object of the matching class is injected, so creating the component does
   * not create any factory.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;

  /**
   * The module type keeps the name ActivityModule_VidoePlayerActivity as it stands. The table
   * below files this provider under VideoPlayerActivity.class, so lookups go by that activity
   * class and not by the module's name.
   */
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
   * This and the next four fields cover services rather than activities. They are entered in the
   * same table, so one dispatcher injects both kinds, with no separate service lookup.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  /**
   * Declared under ServiceModule_CastService, but entered in the table under
   * CastRemoteDisplayService.class. Only an instance of exactly that class reaches this factory.
   */
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;

  /**
   * Inner, not static, so it can only exist attached to a DaggerAppComponent and reads that
   * component's provider fields. It holds the fragment-level subcomponent below, so that
   * subcomponent is reached through this activity's graph.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {

    /**
     * Implements the AddSongsFragment subcomponent. Its dispatcher is not limited to
     * AddSongsFragment: it covers all 65 activity, service, dialog, bottom-sheet and fragment
     * types listed in the table. Being two levels of inner class deep, each field name in the
     * table resolves to the outermost component's field of that name, through the chain of
     * enclosing instances.
     */
    private final class NM_ASF_AddSongsFragmentSubcomponentImpl implements NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent {

      // Maps each injectable class to the provider of its subcomponent factory.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The expected size of 65 equals the number of put calls below, so the builder is sized
        // once and never grows. It is only a sizing hint: a mismatch after adding or removing an
        // entry still builds correctly. Each value is cast to the raw Provider type because Java
        // generics are invariant, so a Provider of one specific subcomponent factory type is not a
        // Provider<AndroidInjector.Factory<?>>; the raw cast makes the assignment compile as an
        // unchecked conversion. Guava's build() throws IllegalArgumentException if the same class
        // is put twice. Any put with a null provider throws NullPointerException, so every field
        // named here must be set before this runs. Insertion order only affects iteration and has
        // no effect on key lookup.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(65)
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
        .put(PlaylistBottomSheetFragment.class, (Provider) playlistBottomSheetFragmentSubcomponentFactoryProvider)
        .put(VideoBottomSheet.class, (Provider) videoBottomSheetSubcomponentFactoryProvider)
        .put(VideoPlayerBottomSheet.class, (Provider) videoPlayerBottomSheetSubcomponentFactoryProvider)
        .put(ZinPlaylistBottomSheet.class, (Provider) zinPlaylistBottomSheetSubcomponentFactoryProvider)
        .put(SongBottomSheetFragment.class, (Provider) songBottomSheetFragmentSubcomponentFactoryProvider)
        .put(PlaylistSongBottomSheet.class, (Provider) playlistSongBottomSheetSubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .put(MusicLandingFragment.class, (Provider) musicLandingFragmentSubcomponentFactoryProvider)
        .put(VideoLandingFragment.class, (Provider) videoLandingFragmentSubcomponentFactoryProvider)
        .put(AllVideosFragment.class, (Provider) allVideosFragmentSubcomponentFactoryProvider)
        .put(AllMusicFragment.class, (Provider) allMusicFragmentSubcomponentFactoryProvider)
        .put(FavouriteVideoFragment.class, (Provider) favouriteVideoFragmentSubcomponentFactoryProvider)
        .put(FavouriteMusicFragment.class, (Provider) favouriteMusicFragmentSubcomponentFactoryProvider)
        .put(CategoriesListFragment.class, (Provider) categoriesListFragmentSubcomponentFactoryProvider)
        .put(VideoCategoryDetailsFragment.class, (Provider) videoCategoryDetailsFragmentSubcomponentFactoryProvider)
        .put(MusicCategoryDetailsFragment.class, (Provider) musicCategoryDetailsFragmentSubcomponentFactoryProvider)
        .put(CategoryContainerFragment.class, (Provider) categoryContainerFragmentSubcomponentFactoryProvider)
        .put(VolumeFragment.class, (Provider) volumeFragmentSubcomponentFactoryProvider)
        .put(PlaylistsFragment.class, (Provider) playlistsFragmentSubcomponentFactoryProvider)
        .put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
        .put(SettingsTipsFragment.class, (Provider) settingsTipsFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(UrgentNotificationDialog.class, (Provider) urgentNotificationDialogSubcomponentFactoryProvider)
        .put(AppRateDialog.class, (Provider) appRateDialogSubcomponentFactoryProvider)
        .put(PlaylistDetailsFragment.class, (Provider) playlistDetailsFragmentSubcomponentFactoryProvider)
        .put(AddSongsFragment.class, (Provider) addSongsFragmentSubcomponentFactoryProvider)
        .put(TrendingMusicFragment.class, (Provider) trendingMusicFragmentSubcomponentFactoryProvider)
        .put(MusicFilterFragment.class, (Provider) musicFilterFragmentSubcomponentFactoryProvider)
        .build();
      }

      /**
       * Builds a new dispatcher on every call, and with it a new 65-entry map, since nothing here
       * keeps the result. Because the map stores providers and not factories, no factory is
       * created at this point; factories come into being only when an object is injected. For
       * example, injecting a LoginActivity looks up LoginActivity.class, takes
       * loginActivitySubcomponentFactoryProvider, calls get() for its factory, creates an injector
       * for that instance and injects it. A lookup uses the instance's exact class, so a subclass
       * of a listed type finds no entry and is not injected through this table.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // The second argument is an empty map of injector factories keyed by class name. The
        // class-keyed table alone therefore decides which factory serves an instance, and no
        // name-based entry can add or override one.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }
    }
  }
}

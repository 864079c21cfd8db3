/*
 * Collects providers of per-class injector factories from three nested scopes and returns them as
 * one class-keyed lookup table for dagger.android injection. The outer component keeps one
 * Provider field for each activity and each service. An inner class for the navigation activity
 * adds providers for its dialogs, bottom sheets and fragments, and a further inner class for the
 * search fragment adds four of its own. The search scope's map method reads all three levels
 * through qualified outer-instance references, so every provider it reads must be set before it
 * runs. The map holds Provider objects rather than factories, so building it creates no
 * subcomponent.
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
import com.qualarel.zumba.view.navigation.NavigationModule_SearchFragment;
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
import com.qualarel.zumba.view.search.tabs.music.SearchMusicFragment;
import com.qualarel.zumba.view.search.tabs.video.SearchVideoFragment;
import com.qualarel.zumba.view.settings.SettingsFragment;
import com.qualarel.zumba.view.settings.tips.SettingsTipsFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity;
import com.qualarel.zumba.view.trending.TrendingMusicFragment;
import com.qualarel.zumba.view.video.VideoFilterFragment;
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
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent with twenty-nine provider fields, twenty-four for activities and five
 * for services, each read once per map build and in the order declared here. The nested scopes are
 * non-static inner classes, so each of their instances belongs to one DaggerAppComponent and reads
 * that instance's providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Stored under NavigationActivity.class as the map's first entry. The field is not final, so it
   * can be assigned after construction, but it must be non-null when the search map is built or
   * ImmutableMap's build() throws NullPointerException.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  /**
   * Keyed by VideoPlayerActivity.class even though its module type is
   * ActivityModule_VidoePlayerActivity; lookups match the key class, not the module name.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  /**
   * Third map entry; ImmutableMap keeps insertion order, so iterating the map yields the app-level
   * providers in the same order as these fields.
   */
  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  /**
   * Stored under AudioPlayerActivity.class; like the other fields here, the map keeps the Provider
   * itself, so no factory is obtained until a caller invokes get().
   */
  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  /**
   * Stored under AppUpdateActivity.class and shared by every map the search scope builds, since
   * each call reads this same field.
   */
  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  /**
   * Stored under DownloaderActivity.class; the key class comes from the audio download preview
   * package.
   */
  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  /**
   * Stored under LoginActivity.class, read through DaggerAppComponent.this because the reading
   * method sits two inner classes deep.
   */
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  /**
   * Stored under ForgotPasswordActivity.class; a null value here would abort the whole map build,
   * not just this entry.
   */
  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  /**
   * Stored under WebViewActivity.class.
   */
  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  /**
   * Stored under MaintenanceActivity.class; the key class sits in the maintenance view package,
   * not the dagger package.
   */
  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  /**
   * Stored under MusicMigrationActivity.class from the migration package.
   */
  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  /**
   * Stored under TipActivity.class, which is distinct from PlaylistTipsActivity and
   * WhatsNewTipsActivity, so each keeps its own entry.
   */
  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  /**
   * Stored under AddToPlaylistActivity.class.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  /**
   * Stored under TrimActivity.class.
   */
  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  /**
   * Stored under AdjustTempoActivity.class.
   */
  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  /**
   * Stored under SoundEffectActivity.class; the activity-level SoundEffectDialog has a separate
   * key and provider, so the two never collide.
   */
  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  /**
   * Stored under CreatePlaylistActivity.class.
   */
  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  /**
   * Stored under SharePlaylistActivity.class.
   */
  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  /**
   * Stored under ModifyPlaylistActivity.class; the related EditPlaylistDialog is keyed separately
   * at activity level.
   */
  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  /**
   * Stored under WhatsNewTipsActivity.class.
   */
  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Stored under OtherDevicePlayingActivity.class, whose key class lives in the base view package.
   */
  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  /**
   * Stored under PlaylistReorderActivity.class.
   */
  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  /**
   * Stored under PlaylistVolumeActivity.class; VolumeFragment, keyed at activity level, is a
   * different entry.
   */
  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  /**
   * Stored under PdfViewerActivity.class, the last of the twenty-four activity entries before the
   * services begin.
   */
  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  /**
   * First service provider, stored under AudioService.class as the twenty-fifth map entry.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  /**
   * Keyed by CastRemoteDisplayService.class although its module type is ServiceModule_CastService.
   */
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  /**
   * Keyed by FirebaseInstanceIDService.class although its module type is
   * ServiceModule_FirebaseInstanceService.
   */
  private Provider<
          ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  /**
   * Stored under FenmeLioJobService.class from the analytics package.
   */
  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  /**
   * Last app-level provider, stored under LogoutService.class as the twenty-ninth entry; every
   * entry after it comes from a nested scope.
   */
  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  /**
   * Activity-level scope that the search map reads thirty-five providers from through
   * NavigationActivitySubcomponentImpl.this, covering dialogs, bottom sheets and fragments. Being
   * a non-static inner class, it reaches the app-level providers only through its enclosing
   * DaggerAppComponent instance.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {

    /**
     * Innermost scope, whose map totals 29 app-level, 35 activity-level and 4 unqualified entries,
     * 68 in all. The unqualified four resolve under Java scoping to the nearest enclosing class
     * that declares those names, so they are read without any outer-instance qualifier.
     */
    private final class SearchFragmentSubcomponentImpl
        implements NavigationModule_SearchFragment.SearchFragmentSubcomponent {

      // Maps every injectable class to the provider of its injector factory.
      @SuppressWarnings({"rawtypes", "unchecked"})
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Each call runs a new builder, so it returns a fresh map over the same shared Provider
        // objects. The raw (Map) cast, under the suppressed warnings, only changes the static
        // value type to Provider<AndroidInjector.Factory<?>> and adds no runtime check. build()
        // throws IllegalArgumentException if a class is put twice and NullPointerException if any
        // provider is null. The 68 is only a sizing hint equal to the current entry count, so
        // adding or removing an entry still builds.
        return (Map) ImmutableMap.builderWithExpectedSize(68)
            .put(NavigationActivity.class,
                DaggerAppComponent.this.navigationActivitySubcomponentFactoryProvider)
            .put(VideoPlayerActivity.class,
                DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider)
            .put(PlaylistTipsActivity.class,
                DaggerAppComponent.this.playlistTipsActivitySubcomponentFactoryProvider)
            .put(AudioPlayerActivity.class,
                DaggerAppComponent.this.audioPlayerActivitySubcomponentFactoryProvider)
            .put(AppUpdateActivity.class,
                DaggerAppComponent.this.appUpdateActivitySubcomponentFactoryProvider)
            .put(DownloaderActivity.class,
                DaggerAppComponent.this.downloaderActivitySubcomponentFactoryProvider)
            .put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider)
            .put(ForgotPasswordActivity.class,
                DaggerAppComponent.this.forgotPasswordActivitySubcomponentFactoryProvider)
            .put(WebViewActivity.class, DaggerAppComponent.this.webViewActivitySubcomponentFactoryProvider)
            .put(MaintenanceActivity.class,
                DaggerAppComponent.this.maintenanceActivitySubcomponentFactoryProvider)
            .put(MusicMigrationActivity.class,
                DaggerAppComponent.this.musicMigrationActivitySubcomponentFactoryProvider)
            .put(TipActivity.class, DaggerAppComponent.this.tipActivitySubcomponentFactoryProvider)
            .put(AddToPlaylistActivity.class,
                DaggerAppComponent.this.addToPlaylistActivitySubcomponentFactoryProvider)
            .put(TrimActivity.class, DaggerAppComponent.this.trimActivitySubcomponentFactoryProvider)
            .put(AdjustTempoActivity.class,
                DaggerAppComponent.this.adjustTempoActivitySubcomponentFactoryProvider)
            .put(SoundEffectActivity.class,
                DaggerAppComponent.this.soundEffectActivitySubcomponentFactoryProvider)
            .put(CreatePlaylistActivity.class,
                DaggerAppComponent.this.createPlaylistActivitySubcomponentFactoryProvider)
            .put(SharePlaylistActivity.class,
                DaggerAppComponent.this.sharePlaylistActivitySubcomponentFactoryProvider)
            .put(ModifyPlaylistActivity.class,
                DaggerAppComponent.this.modifyPlaylistActivitySubcomponentFactoryProvider)
            .put(WhatsNewTipsActivity.class,
                DaggerAppComponent.this.whatsNewTipsActivitySubcomponentFactoryProvider)
            .put(OtherDevicePlayingActivity.class,
                DaggerAppComponent.this.otherDevicePlayingActivitySubcomponentFactoryProvider)
            .put(PlaylistReorderActivity.class,
                DaggerAppComponent.this.playlistReorderActivitySubcomponentFactoryProvider)
            .put(PlaylistVolumeActivity.class,
                DaggerAppComponent.this.playlistVolumeActivitySubcomponentFactoryProvider)
            .put(PdfViewerActivity.class,
                DaggerAppComponent.this.pdfViewerActivitySubcomponentFactoryProvider)
            .put(AudioService.class, DaggerAppComponent.this.audioServiceSubcomponentFactoryProvider)
            .put(CastRemoteDisplayService.class,
                DaggerAppComponent.this.castRemoteDisplayServiceSubcomponentFactoryProvider)
            .put(FirebaseInstanceIDService.class,
                DaggerAppComponent.this.firebaseInstanceIDServiceSubcomponentFactoryProvider)
            .put(FenmeLioJobService.class,
                DaggerAppComponent.this.fenmeLioJobServiceSubcomponentFactoryProvider)
            .put(LogoutService.class, DaggerAppComponent.this.logoutServiceSubcomponentFactoryProvider)
            .put(PickImageDialog.class,
                NavigationActivitySubcomponentImpl.this.pickImageDialogSubcomponentFactoryProvider)
            .put(AddBreakDialog.class,
                NavigationActivitySubcomponentImpl.this.addBreakDialogSubcomponentFactoryProvider)
            .put(RemovePlaylistDialog.class,
                NavigationActivitySubcomponentImpl.this.removePlaylistDialogSubcomponentFactoryProvider)
            .put(EditPlaylistDialog.class,
                NavigationActivitySubcomponentImpl.this.editPlaylistDialogSubcomponentFactoryProvider)
            .put(CrossfadeDialog.class,
                NavigationActivitySubcomponentImpl.this.crossfadeDialogSubcomponentFactoryProvider)
            .put(SoundEffectDialog.class,
                NavigationActivitySubcomponentImpl.this.soundEffectDialogSubcomponentFactoryProvider)
            .put(FeedbackDialog.class,
                NavigationActivitySubcomponentImpl.this.feedbackDialogSubcomponentFactoryProvider)
            .put(MiniPlayerFragment.class,
                NavigationActivitySubcomponentImpl.this.miniPlayerFragmentSubcomponentFactoryProvider)
            .put(PlaylistBottomSheetFragment.class,
                NavigationActivitySubcomponentImpl.this.playlistBottomSheetFragmentSubcomponentFactoryProvider)
            .put(VideoBottomSheet.class,
                NavigationActivitySubcomponentImpl.this.videoBottomSheetSubcomponentFactoryProvider)
            .put(VideoPlayerBottomSheet.class,
                NavigationActivitySubcomponentImpl.this.videoPlayerBottomSheetSubcomponentFactoryProvider)
            .put(ZinPlaylistBottomSheet.class,
                NavigationActivitySubcomponentImpl.this.zinPlaylistBottomSheetSubcomponentFactoryProvider)
            .put(SongBottomSheetFragment.class,
                NavigationActivitySubcomponentImpl.this.songBottomSheetFragmentSubcomponentFactoryProvider)
            .put(PlaylistSongBottomSheet.class,
                NavigationActivitySubcomponentImpl.this.playlistSongBottomSheetSubcomponentFactoryProvider)
            .put(HomeFragment.class,
                NavigationActivitySubcomponentImpl.this.homeFragmentSubcomponentFactoryProvider)
            .put(MusicLandingFragment.class,
                NavigationActivitySubcomponentImpl.this.musicLandingFragmentSubcomponentFactoryProvider)
            .put(VideoLandingFragment.class,
                NavigationActivitySubcomponentImpl.this.videoLandingFragmentSubcomponentFactoryProvider)
            .put(AllVideosFragment.class,
                NavigationActivitySubcomponentImpl.this.allVideosFragmentSubcomponentFactoryProvider)
            .put(AllMusicFragment.class,
                NavigationActivitySubcomponentImpl.this.allMusicFragmentSubcomponentFactoryProvider)
            .put(FavouriteVideoFragment.class,
                NavigationActivitySubcomponentImpl.this.favouriteVideoFragmentSubcomponentFactoryProvider)
            .put(FavouriteMusicFragment.class,
                NavigationActivitySubcomponentImpl.this.favouriteMusicFragmentSubcomponentFactoryProvider)
            .put(CategoriesListFragment.class,
                NavigationActivitySubcomponentImpl.this.categoriesListFragmentSubcomponentFactoryProvider)
            .put(VideoCategoryDetailsFragment.class,
                NavigationActivitySubcomponentImpl.this.videoCategoryDetailsFragmentSubcomponentFactoryProvider)
            .put(MusicCategoryDetailsFragment.class,
                NavigationActivitySubcomponentImpl.this.musicCategoryDetailsFragmentSubcomponentFactoryProvider)
            .put(CategoryContainerFragment.class,
                NavigationActivitySubcomponentImpl.this.categoryContainerFragmentSubcomponentFactoryProvider)
            .put(VolumeFragment.class,
                NavigationActivitySubcomponentImpl.this.volumeFragmentSubcomponentFactoryProvider)
            .put(PlaylistsFragment.class,
                NavigationActivitySubcomponentImpl.this.playlistsFragmentSubcomponentFactoryProvider)
            .put(SearchFragment.class,
                NavigationActivitySubcomponentImpl.this.searchFragmentSubcomponentFactoryProvider)
            .put(SettingsTipsFragment.class,
                NavigationActivitySubcomponentImpl.this.settingsTipsFragmentSubcomponentFactoryProvider)
            .put(SettingsFragment.class,
                NavigationActivitySubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider)
            .put(UrgentNotificationDialog.class,
                NavigationActivitySubcomponentImpl.this.urgentNotificationDialogSubcomponentFactoryProvider)
            .put(AppRateDialog.class,
                NavigationActivitySubcomponentImpl.this.appRateDialogSubcomponentFactoryProvider)
            .put(PlaylistDetailsFragment.class,
                NavigationActivitySubcomponentImpl.this.playlistDetailsFragmentSubcomponentFactoryProvider)
            .put(AddSongsFragment.class,
                NavigationActivitySubcomponentImpl.this.addSongsFragmentSubcomponentFactoryProvider)
            .put(TrendingMusicFragment.class,
                NavigationActivitySubcomponentImpl.this.trendingMusicFragmentSubcomponentFactoryProvider)
            .put(MusicFilterFragment.class, musicFilterFragmentSubcomponentFactoryProvider)
            .put(VideoFilterFragment.class, videoFilterFragmentSubcomponentFactoryProvider)
            .put(SearchMusicFragment.class, searchMusicFragmentSubcomponentFactoryProvider)
            .put(SearchVideoFragment.class, searchVideoFragmentSubcomponentFactoryProvider).build();
      }
    }
  }
}

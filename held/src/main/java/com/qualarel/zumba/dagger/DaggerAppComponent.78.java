/*
 * Builds the dependency-injection lookup tables that decide which injector factory serves each
 * Android activity, service, fragment, dialog and bottom sheet. The outer component owns one
 * provider field per top-level activity or service. Each provider yields a subcomponent factory.
 * The inner activity subcomponent adds its own providers for screens shown inside that activity.
 * The innermost fragment subcomponent merges all three levels into a single class-keyed map. It
 * wraps that map in a DispatchingAndroidInjector, so a request to inject an object is routed by
 * the object's class to the matching factory.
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
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteMusicFragment;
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
 * Generated component implementation. The navigation activity subcomponent
 * and its favourite music fragment subcomponent build the injector maps for
 * the screens they reach.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The twenty-nine provider fields that follow are the component-wide half of every injector map
   * built below. They cover twenty-four activities and five services. They are not final and are
   * not assigned in the shown declarations, so each must hold a non-null provider before any map
   * reads it. Guava's ImmutableMap.Builder rejects a null value with a NullPointerException, which
   * would stop the map from being built. Fields are read through DaggerAppComponent.this, so each
   * map sees whatever provider the field holds at the time it is built.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;
  /**
   * Keyed in the map under AudioService.class. Service entries sit in the same table as activities
   * and fragments, so one injector can route either kind.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;
  /**
   * Keyed under CastRemoteDisplayService.class even though the field and module are named for a
   * cast service. The key class, not the field name, decides which instance this factory injects.
   */
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory> createPlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;
  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;
  /**
   * Keyed under FenmeLioJobService.class. Like the other four service providers, it is reachable
   * from the fragment-level injector because the map below copies every top-level entry.
   */
  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory> modifyPlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory> musicMigrationActivitySubcomponentFactoryProvider;
  /**
   * Registered under NavigationActivity.class in the map below. The map built inside this
   * activity's own nested fragment subcomponent can therefore still resolve a factory for
   * NavigationActivity itself.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;
  /**
   * The module name is spelled VidoePlayerActivity, but the subcomponent type is
   * VideoPlayerActivitySubcomponent and the map keys this provider under
   * VideoPlayerActivity.class. The key is what lookups match on.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * An inner class, not a static nested one, so its code can read the outer component's private
   * provider fields through DaggerAppComponent.this. It also contributes its own per-screen
   * providers, such as pickImageDialogSubcomponentFactoryProvider, which the nested fragment
   * subcomponent reads through NavigationActivitySubcomponentImpl.this.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * Nested one level deeper, so it can reach both its own instance's fields and both enclosing
     * instances' fields. The injector it builds is the widest in this class: component-level,
     * activity-level and its own entries combined.
     */
    private final class FavouriteMusicFragmentSubcomponentImpl implements NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent {
      /**
       * Returns a fresh DispatchingAndroidInjector on each call. The map helper below is also
       * called again each time, so a full ImmutableMap is rebuilt per call rather than cached. A
       * caller that holds the result keeps the providers as they were read at that moment.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // DispatchingAndroidInjector takes two maps: one keyed by Class and one keyed by
        // class-name String. Every binding here is class-keyed, so the string map is passed as an
        // empty ImmutableMap. Dispatch then looks up the exact runtime class of the object being
        // injected. A subclass of a listed type therefore does not match an entry for its parent.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * Assembles the routing table. Each key is the concrete class to inject, and each value is a
       * Provider whose get() returns the AndroidInjector.Factory for that class. The providers are
       * not invoked here. Invoking them is left to the dispatching injector when an object of that
       * class is injected, so building the map creates no subcomponent.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(65).put(NavigationActivity.class, (Provider) DaggerAppComponent.this.navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) DaggerAppComponent.this.playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) DaggerAppComponent.this.audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) DaggerAppComponent.this.appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) DaggerAppComponent.this.downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) DaggerAppComponent.this.forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) DaggerAppComponent.this.webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) DaggerAppComponent.this.maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) DaggerAppComponent.this.musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) DaggerAppComponent.this.tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) DaggerAppComponent.this.addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) DaggerAppComponent.this.trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) DaggerAppComponent.this.adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) DaggerAppComponent.this.soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) DaggerAppComponent.this.createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) DaggerAppComponent.this.sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) DaggerAppComponent.this.modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) DaggerAppComponent.this.whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) DaggerAppComponent.this.otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) DaggerAppComponent.this.playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) DaggerAppComponent.this.playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) DaggerAppComponent.this.pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) DaggerAppComponent.this.audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) DaggerAppComponent.this.castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) DaggerAppComponent.this.firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) DaggerAppComponent.this.fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) DaggerAppComponent.this.logoutServiceSubcomponentFactoryProvider).put(PickImageDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.pickImageDialogSubcomponentFactoryProvider).put(AddBreakDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.addBreakDialogSubcomponentFactoryProvider).put(RemovePlaylistDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.removePlaylistDialogSubcomponentFactoryProvider).put(EditPlaylistDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.editPlaylistDialogSubcomponentFactoryProvider).put(CrossfadeDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.crossfadeDialogSubcomponentFactoryProvider).put(SoundEffectDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.soundEffectDialogSubcomponentFactoryProvider).put(FeedbackDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.feedbackDialogSubcomponentFactoryProvider).put(MiniPlayerFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.miniPlayerFragmentSubcomponentFactoryProvider).put(PlaylistBottomSheetFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.playlistBottomSheetFragmentSubcomponentFactoryProvider).put(VideoBottomSheet.class, (Provider) NavigationActivitySubcomponentImpl.this.videoBottomSheetSubcomponentFactoryProvider).put(VideoPlayerBottomSheet.class, (Provider) NavigationActivitySubcomponentImpl.this.videoPlayerBottomSheetSubcomponentFactoryProvider).put(ZinPlaylistBottomSheet.class, (Provider) NavigationActivitySubcomponentImpl.this.zinPlaylistBottomSheetSubcomponentFactoryProvider).put(SongBottomSheetFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.songBottomSheetFragmentSubcomponentFactoryProvider).put(PlaylistSongBottomSheet.class, (Provider) NavigationActivitySubcomponentImpl.this.playlistSongBottomSheetSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.homeFragmentSubcomponentFactoryProvider).put(MusicLandingFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.musicLandingFragmentSubcomponentFactoryProvider).put(VideoLandingFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.videoLandingFragmentSubcomponentFactoryProvider).put(AllVideosFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.allVideosFragmentSubcomponentFactoryProvider).put(AllMusicFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.allMusicFragmentSubcomponentFactoryProvider).put(FavouriteVideoFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.favouriteVideoFragmentSubcomponentFactoryProvider).put(FavouriteMusicFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.favouriteMusicFragmentSubcomponentFactoryProvider).put(CategoriesListFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.categoriesListFragmentSubcomponentFactoryProvider).put(VideoCategoryDetailsFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.videoCategoryDetailsFragmentSubcomponentFactoryProvider).put(MusicCategoryDetailsFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.musicCategoryDetailsFragmentSubcomponentFactoryProvider).put(CategoryContainerFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.categoryContainerFragmentSubcomponentFactoryProvider).put(VolumeFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.volumeFragmentSubcomponentFactoryProvider).put(PlaylistsFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.playlistsFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.searchFragmentSubcomponentFactoryProvider).put(SettingsTipsFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.settingsTipsFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider).put(UrgentNotificationDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.urgentNotificationDialogSubcomponentFactoryProvider).put(AppRateDialog.class, (Provider) NavigationActivitySubcomponentImpl.this.appRateDialogSubcomponentFactoryProvider).put(PlaylistDetailsFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.playlistDetailsFragmentSubcomponentFactoryProvider).put(AddSongsFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.addSongsFragmentSubcomponentFactoryProvider).put(TrendingMusicFragment.class, (Provider) NavigationActivitySubcomponentImpl.this.trendingMusicFragmentSubcomponentFactoryProvider).put(MusicFilterFragment.class, (Provider) musicFilterFragmentSubcomponentFactoryProvider).build();
      }
    }
  }
}

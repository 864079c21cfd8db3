/*
 * Wires the app's dependency graph for Android components with dagger.android. The outer component
 * holds one Provider of a subcomponent factory for each activity and service. The navigation
 * activity's subcomponent adds providers for the dialogs, bottom sheets and fragments shown inside
 * it. The favourite-video fragment's subcomponent, nested inside both, gathers all of these into
 * one class-keyed map. The nested classes are inner rather than static, so they read the outer
 * fields through qualified this references, and those fields must be set before the map is built.
 * The map is then wrapped in a DispatchingAndroidInjector, which picks a factory by the class of
 * the object passed to it.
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
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment;
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteVideoFragment;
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
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the graph and holder of the activity and service factory providers: 29 fields, 24 for
 * activities and 5 for services. The fields are not final, so they can still be unassigned when
 * read. They must each hold a provider by the time a nested subcomponent builds its injector map,
 * because Guava's ImmutableMap builder throws NullPointerException on a null value. The nested
 * subcomponents are inner classes, so each of their instances is bound to one DaggerAppComponent
 * and reaches these fields through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider of the factory for the NavigationActivity subcomponent type, which
   * NavigationActivitySubcomponentImpl below implements. That subcomponent owns the fragment and
   * dialog providers, so navigation-scope injection hangs off this entry. Like every provider
   * field here, it enters the injector map through a raw Provider cast, so its type argument is
   * not checked when the map is built.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  /**
   * Declared through ActivityModule_VidoePlayerActivity but entered in the map under
   * VideoPlayerActivity.class. The map key, not the module's name, decides which activity this
   * factory serves, so renaming either side means keeping the put call in step.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  /**
   * LoginActivity and ForgotPasswordActivity come from different packages and get separate
   * providers and separate keys. Lookup is by key class, so neither can fall back on the other's
   * factory.
   */
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  /**
   * TipActivity, PlaylistTipsActivity and WhatsNewTipsActivity each have their own provider and
   * their own map key. Similar names do not let one entry cover the others, because each key is a
   * distinct Class object.
   */
  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Keyed under OtherDevicePlayingActivity.class, imported from the view.base package rather than
   * a feature package. Moving that class changes only the import, not the entry, as long as the
   * same Class is put into the map.
   */
  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  /**
   * Last of the 24 activity providers. PdfViewerActivity and WebViewActivity share a package but
   * are keyed separately, so each needs its own entry for injection to find it.
   */
  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  /**
   * First of the 5 service factory providers. Services are keyed in the same map as activities and
   * fragments, so a single dispatching injector serves all three kinds.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  /**
   * Declared through ServiceModule_CastService but keyed under CastRemoteDisplayService.class, the
   * class imported from the video player package. That key is what selects this factory when the
   * service is injected.
   */
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  /**
   * Declared through ServiceModule_FirebaseInstanceService and keyed under
   * FirebaseInstanceIDService.class. Lookup uses that class, so an instance of any other service
   * class finds no entry here.
   */
  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  /**
   * Last outer provider and the last root entry put into the map. Every entry after it is read
   * from NavigationActivitySubcomponentImpl.this instead of DaggerAppComponent.this.
   */
  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  /**
   * Subcomponent for NavigationActivity, implementing the module's subcomponent interface. Its
   * dialog, bottom-sheet and fragment providers, 35 of which appear as map entries, are read by
   * the nested fragment subcomponent through NavigationActivitySubcomponentImpl.this. Those
   * providers must be set before that nested subcomponent builds its map. As an inner class of
   * DaggerAppComponent, it reaches the root's activity and service providers through its enclosing
   * instance.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * Subcomponent for FavouriteVideoFragment, nested two levels deep, so it can see the root
     * component, the navigation activity subcomponent and its own members at once. That is why a
     * single map here can span activities, services, navigation-scope fragments and the
     * VideoFilterFragment provider. The last is named without qualification, so Java resolves it
     * from this class outward through the enclosing ones.
     */
    private final class FavouriteVideoFragmentSubcomponentImpl
        implements NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent {
      /**
       * Builds a new ImmutableMap from component class to the provider of that class's injector
       * factory, on every call and with no caching. The entries come in three groups: 29 from the
       * root read via DaggerAppComponent.this, 35 read via
       * NavigationActivitySubcomponentImpl.this, and 1 unqualified. Each value goes through a raw
       * Provider cast because generics are invariant: a Provider of a specific factory type is not
       * a Provider<AndroidInjector.Factory<?>>, so without the cast the put would not compile. Any
       * mismatch would surface only when the value is used as a factory.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // 65 matches the put calls below: 24 activities and 5 services from the root, 35
        // navigation-scope dialogs, sheets and fragments, and VideoFilterFragment, so 24 + 5 + 35
        // + 1 = 65. The number only presizes the builder, so adding an entry without raising it
        // still works but may cost a resize. Each key must be distinct: putting HomeFragment.class
        // twice, for example, would make build() throw IllegalArgumentException instead of keeping
        // one value.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                65)
            .put(
                NavigationActivity.class,
                (Provider) DaggerAppComponent.this.navigationActivitySubcomponentFactoryProvider)
            .put(
                VideoPlayerActivity.class,
                (Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider)
            .put(
                PlaylistTipsActivity.class,
                (Provider) DaggerAppComponent.this.playlistTipsActivitySubcomponentFactoryProvider)
            .put(
                AudioPlayerActivity.class,
                (Provider) DaggerAppComponent.this.audioPlayerActivitySubcomponentFactoryProvider)
            .put(
                AppUpdateActivity.class,
                (Provider) DaggerAppComponent.this.appUpdateActivitySubcomponentFactoryProvider)
            .put(
                DownloaderActivity.class,
                (Provider) DaggerAppComponent.this.downloaderActivitySubcomponentFactoryProvider)
            .put(
                LoginActivity.class,
                (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider)
            .put(
                ForgotPasswordActivity.class,
                (Provider) DaggerAppComponent.this.forgotPasswordActivitySubcomponentFactoryProvider)
            .put(
                WebViewActivity.class,
                (Provider) DaggerAppComponent.this.webViewActivitySubcomponentFactoryProvider)
            .put(
                MaintenanceActivity.class,
                (Provider) DaggerAppComponent.this.maintenanceActivitySubcomponentFactoryProvider)
            .put(
                MusicMigrationActivity.class,
                (Provider) DaggerAppComponent.this.musicMigrationActivitySubcomponentFactoryProvider)
            .put(
                TipActivity.class,
                (Provider) DaggerAppComponent.this.tipActivitySubcomponentFactoryProvider)
            .put(
                AddToPlaylistActivity.class,
                (Provider) DaggerAppComponent.this.addToPlaylistActivitySubcomponentFactoryProvider)
            .put(
                TrimActivity.class,
                (Provider) DaggerAppComponent.this.trimActivitySubcomponentFactoryProvider)
            .put(
                AdjustTempoActivity.class,
                (Provider) DaggerAppComponent.this.adjustTempoActivitySubcomponentFactoryProvider)
            .put(
                SoundEffectActivity.class,
                (Provider) DaggerAppComponent.this.soundEffectActivitySubcomponentFactoryProvider)
            .put(
                CreatePlaylistActivity.class,
                (Provider) DaggerAppComponent.this.createPlaylistActivitySubcomponentFactoryProvider)
            .put(
                SharePlaylistActivity.class,
                (Provider) DaggerAppComponent.this.sharePlaylistActivitySubcomponentFactoryProvider)
            .put(
                ModifyPlaylistActivity.class,
                (Provider) DaggerAppComponent.this.modifyPlaylistActivitySubcomponentFactoryProvider)
            .put(
                WhatsNewTipsActivity.class,
                (Provider) DaggerAppComponent.this.whatsNewTipsActivitySubcomponentFactoryProvider)
            .put(
                OtherDevicePlayingActivity.class,
                (Provider) DaggerAppComponent.this.otherDevicePlayingActivitySubcomponentFactoryProvider)
            .put(
                PlaylistReorderActivity.class,
                (Provider) DaggerAppComponent.this.playlistReorderActivitySubcomponentFactoryProvider)
            .put(
                PlaylistVolumeActivity.class,
                (Provider) DaggerAppComponent.this.playlistVolumeActivitySubcomponentFactoryProvider)
            .put(
                PdfViewerActivity.class,
                (Provider) DaggerAppComponent.this.pdfViewerActivitySubcomponentFactoryProvider)
            .put(
                AudioService.class,
                (Provider) DaggerAppComponent.this.audioServiceSubcomponentFactoryProvider)
            .put(
                CastRemoteDisplayService.class,
                (Provider) DaggerAppComponent.this.castRemoteDisplayServiceSubcomponentFactoryProvider)
            .put(
                FirebaseInstanceIDService.class,
                (Provider) DaggerAppComponent.this.firebaseInstanceIDServiceSubcomponentFactoryProvider)
            .put(
                FenmeLioJobService.class,
                (Provider) DaggerAppComponent.this.fenmeLioJobServiceSubcomponentFactoryProvider)
            .put(
                LogoutService.class,
                (Provider) DaggerAppComponent.this.logoutServiceSubcomponentFactoryProvider)
            .put(
                PickImageDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.pickImageDialogSubcomponentFactoryProvider)
            .put(
                AddBreakDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.addBreakDialogSubcomponentFactoryProvider)
            .put(
                RemovePlaylistDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.removePlaylistDialogSubcomponentFactoryProvider)
            .put(
                EditPlaylistDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.editPlaylistDialogSubcomponentFactoryProvider)
            .put(
                CrossfadeDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.crossfadeDialogSubcomponentFactoryProvider)
            .put(
                SoundEffectDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.soundEffectDialogSubcomponentFactoryProvider)
            .put(
                FeedbackDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.feedbackDialogSubcomponentFactoryProvider)
            .put(
                MiniPlayerFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.miniPlayerFragmentSubcomponentFactoryProvider)
            .put(
                PlaylistBottomSheetFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.playlistBottomSheetFragmentSubcomponentFactoryProvider)
            .put(
                VideoBottomSheet.class,
                (Provider) NavigationActivitySubcomponentImpl.this.videoBottomSheetSubcomponentFactoryProvider)
            .put(
                VideoPlayerBottomSheet.class,
                (Provider) NavigationActivitySubcomponentImpl.this.videoPlayerBottomSheetSubcomponentFactoryProvider)
            .put(
                ZinPlaylistBottomSheet.class,
                (Provider) NavigationActivitySubcomponentImpl.this.zinPlaylistBottomSheetSubcomponentFactoryProvider)
            .put(
                SongBottomSheetFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.songBottomSheetFragmentSubcomponentFactoryProvider)
            .put(
                PlaylistSongBottomSheet.class,
                (Provider) NavigationActivitySubcomponentImpl.this.playlistSongBottomSheetSubcomponentFactoryProvider)
            .put(
                HomeFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.homeFragmentSubcomponentFactoryProvider)
            .put(
                MusicLandingFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.musicLandingFragmentSubcomponentFactoryProvider)
            .put(
                VideoLandingFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.videoLandingFragmentSubcomponentFactoryProvider)
            .put(
                AllVideosFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.allVideosFragmentSubcomponentFactoryProvider)
            .put(
                AllMusicFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.allMusicFragmentSubcomponentFactoryProvider)
            .put(
                FavouriteVideoFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.favouriteVideoFragmentSubcomponentFactoryProvider)
            .put(
                FavouriteMusicFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.favouriteMusicFragmentSubcomponentFactoryProvider)
            .put(
                CategoriesListFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.categoriesListFragmentSubcomponentFactoryProvider)
            .put(
                VideoCategoryDetailsFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.videoCategoryDetailsFragmentSubcomponentFactoryProvider)
            .put(
                MusicCategoryDetailsFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.musicCategoryDetailsFragmentSubcomponentFactoryProvider)
            .put(
                CategoryContainerFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.categoryContainerFragmentSubcomponentFactoryProvider)
            .put(
                VolumeFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.volumeFragmentSubcomponentFactoryProvider)
            .put(
                PlaylistsFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.playlistsFragmentSubcomponentFactoryProvider)
            .put(
                SearchFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.searchFragmentSubcomponentFactoryProvider)
            .put(
                SettingsTipsFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.settingsTipsFragmentSubcomponentFactoryProvider)
            .put(
                SettingsFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider)
            .put(
                UrgentNotificationDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.urgentNotificationDialogSubcomponentFactoryProvider)
            .put(
                AppRateDialog.class,
                (Provider) NavigationActivitySubcomponentImpl.this.appRateDialogSubcomponentFactoryProvider)
            .put(
                PlaylistDetailsFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.playlistDetailsFragmentSubcomponentFactoryProvider)
            .put(
                AddSongsFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.addSongsFragmentSubcomponentFactoryProvider)
            .put(
                TrendingMusicFragment.class,
                (Provider) NavigationActivitySubcomponentImpl.this.trendingMusicFragmentSubcomponentFactoryProvider)
            .put(
                VideoFilterFragment.class,
                (Provider) videoFilterFragmentSubcomponentFactoryProvider)
            .build();
      }

      /**
       * Wraps a freshly built class-keyed map in a DispatchingAndroidInjector. When that injector
       * is given an object, it looks up a factory by the object's class, creates an injector from
       * it and injects the object; an object whose class has no entry is rejected with an
       * exception. The map is rebuilt on each call, so each returned injector holds whichever
       * provider objects the fields contain at that moment. Calling this before the root or
       * navigation providers are assigned fails inside the map builder with NullPointerException.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // The second argument is the string-keyed map, and it is empty. Every binding the injector
        // can use must therefore appear in the class-keyed map built above, so a new activity,
        // service, fragment or dialog needs its own put call there.
        return DispatchingAndroidInjector_Factory.newInstance(
            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
      }

    }

  }

}

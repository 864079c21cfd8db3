/*
 * Inside DaggerAppComponent, an inner subcomponent wires the object graph for one
 * NavigationActivity. It receives the activity and an ActivityCallbacksModule, builds cached
 * providers for the activity's callbacks, resources and layout inflater, and exposes one provider
 * for each dialog, bottom-sheet and fragment subcomponent factory. The constructor runs initialize
 * once, and initialize assigns every provider field before inject can be reached. Activity-level
 * objects are cached per subcomponent through Dagger's DoubleCheck, while each factory provider
 * hands out a new factory object on every get(). Injection itself is delegated to
 * injectNavigationActivity.
 */
package com.qualarel.zumba.dagger;
import android.content.res.Resources;
import android.view.LayoutInflater;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_ActivityLayoutInflaterFactory;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_ActivityResourcesFactory;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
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
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule_AddSongsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_AllMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_AllVideosFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_AppRateDialog;
import com.qualarel.zumba.view.navigation.NavigationModule_CategoryContainerFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteVideoFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_HomeFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_MusicCategoryDetialsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_MusicLandingFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_PlaylistDetailsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_PlaylistsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SearchFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SettingsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SettingsTipsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SubcategoriesFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_TrendingMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_UrgentNotificationDialog;
import com.qualarel.zumba.view.navigation.NavigationModule_VideoCategoryDetialsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_VideoLandingFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_VolumeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements AppComponent. The navigation subcomponent below is a non-static inner class, so each
 * of its instances is tied to the DaggerAppComponent object that created it and can reach that
 * object's members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One instance serves the single NavigationActivity passed to its constructor. In the code
   * shown, only initialize writes the provider fields, so once construction finishes their values
   * stay fixed for the life of the instance.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * Wraps the activity instance given to the constructor, and every get() returns that same
     * object, so no DoubleCheck wrapper is needed. It is the input from which
     * activityResourcesProvider and activityLayoutInflaterProvider derive their values.
     */
    private Provider<NavigationActivity> arg0Provider;

    /**
     * Cached through DoubleCheck: the module-backed factory runs on the first get(), and that
     * result is returned on every later call within this subcomponent.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Derived from the activity held by arg0Provider. DoubleCheck makes this one Resources object
     * per subcomponent, obtained on first use.
     */
    private Provider<Resources> activityResourcesProvider;

    /**
     * Follows the same scheme as activityResourcesProvider: one LayoutInflater per subcomponent,
     * taken from the activity the first time it is requested.
     */
    private Provider<LayoutInflater> activityLayoutInflaterProvider;

    /**
     * From here on, each provider field yields a factory for a child subcomponent of one fragment,
     * dialog or bottom sheet. None of them is wrapped in DoubleCheck, so every get() builds a new
     * factory object instead of reusing one.
     */
    private Provider<NavigationModule_SearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_HomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_MusicLandingFragment.MusicLandingFragmentSubcomponent.Factory> musicLandingFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent.Factory> favouriteVideoFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent.Factory> favouriteMusicFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent.Factory> playlistsFragmentSubcomponentFactoryProvider;

    /**
     * Dialog factories go through the same Provider indirection as the fragment ones, so a factory
     * object exists only once something calls get() on this field.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent.Factory> musicCategoryDetailsFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent.Factory> playlistBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent.Factory> allMusicFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_SubcategoriesFragment.CategoriesListFragmentSubcomponent.Factory> categoriesListFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory> addSongsFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<NavigationModule_AppRateDialog.AppRateDialogSubcomponent.Factory> appRateDialogSubcomponentFactoryProvider;

    private Provider<NavigationModule_PlaylistDetailsFragment.PlaylistDetailsFragmentSubcomponent.Factory> playlistDetailsFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_SettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<NavigationModule_SettingsTipsFragment.SettingsTipsFragmentSubcomponent.Factory> settingsTipsFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    /**
     * Unlike the neighbouring fields, this factory type comes from BaseActivityModule rather than
     * NavigationModule, DialogModule or BottomSheetModule. It is still assigned in initialize
     * alongside the dialog and bottom-sheet providers.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<NavigationModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory> categoryContainerFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent.Factory> songBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent.Factory> playlistSongBottomSheetSubcomponentFactoryProvider;

    private Provider<NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent.Factory> allVideosFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent.Factory> videoBottomSheetSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent.Factory> videoPlayerBottomSheetSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent.Factory> zinPlaylistBottomSheetSubcomponentFactoryProvider;

    private Provider<NavigationModule_VideoLandingFragment.VideoLandingFragmentSubcomponent.Factory> videoLandingFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent.Factory> videoCategoryDetailsFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_VolumeFragment.VolumeFragmentSubcomponent.Factory> volumeFragmentSubcomponentFactoryProvider;

    private Provider<NavigationModule_UrgentNotificationDialog.UrgentNotificationDialogSubcomponent.Factory> urgentNotificationDialogSubcomponentFactoryProvider;

    private Provider<NavigationModule_TrendingMusicFragment.TrendingMusicFragmentSubcomponent.Factory> trendingMusicFragmentSubcomponentFactoryProvider;

    /**
     * The constructor is private, so only code within DaggerAppComponent can create a
     * subcomponent. The module parameter is not kept as a field; it is consumed inside initialize
     * by the callbacks factory.
     */
    private NavigationActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        NavigationActivity navigationActivityParam) {
      // All wiring happens here, before any other method of the instance can run, so inject never
      // sees an unassigned provider field.
      initialize(activityCallbacksModuleParam, navigationActivityParam);
    }

    /**
     * Fills the provider fields in two groups. The child-factory providers come first and depend
     * on nothing. The activity-level providers come last, and their order matters because two of
     * them read arg0Provider when they are built.
     */
    private void initialize(ActivityCallbacksModule activityCallbacksModuleParam,
        NavigationActivity navigationActivityParam) {
      // Anonymous Provider whose get() only constructs the factory. The construction cost is paid
      // when the factory is requested, and paid again on each request.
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
      // Placing the mini player, bottom-sheet and fragment providers after the dialog ones has no
      // effect on behaviour, because none of these anonymous providers reads another field of the
      // subcomponent.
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
      // Navigation fragment factories start here. As with the dialog ones, each get() returns an
      // independent factory, so a caller that wants to reuse one factory has to keep the returned
      // object itself.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_HomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_HomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.musicLandingFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_MusicLandingFragment.MusicLandingFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_MusicLandingFragment.MusicLandingFragmentSubcomponent.Factory get(
            ) {
          return new MusicLandingFragmentSubcomponentFactory();
        }
      };
      this.videoLandingFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_VideoLandingFragment.VideoLandingFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_VideoLandingFragment.VideoLandingFragmentSubcomponent.Factory get(
            ) {
          return new VideoLandingFragmentSubcomponentFactory();
        }
      };
      this.allVideosFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent.Factory get() {
          return new AllVideosFragmentSubcomponentFactory();
        }
      };
      this.allMusicFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent.Factory get() {
          return new AllMusicFragmentSubcomponentFactory();
        }
      };
      this.favouriteVideoFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent.Factory get(
            ) {
          return new FavouriteVideoFragmentSubcomponentFactory();
        }
      };
      this.favouriteMusicFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent.Factory get(
            ) {
          return new FavouriteMusicFragmentSubcomponentFactory();
        }
      };
      this.categoriesListFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_SubcategoriesFragment.CategoriesListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_SubcategoriesFragment.CategoriesListFragmentSubcomponent.Factory get(
            ) {
          return new CategoriesListFragmentSubcomponentFactory();
        }
      };
      this.videoCategoryDetailsFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent.Factory get(
            ) {
          return new VideoCategoryDetailsFragmentSubcomponentFactory();
        }
      };
      this.musicCategoryDetailsFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent.Factory get(
            ) {
          return new MusicCategoryDetailsFragmentSubcomponentFactory();
        }
      };
      this.categoryContainerFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory get(
            ) {
          return new CategoryContainerFragmentSubcomponentFactory();
        }
      };
      this.volumeFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_VolumeFragment.VolumeFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_VolumeFragment.VolumeFragmentSubcomponent.Factory get() {
          return new VolumeFragmentSubcomponentFactory();
        }
      };
      this.playlistsFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent.Factory get(
            ) {
          return new PlaylistsFragmentSubcomponentFactory();
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_SearchFragment.SearchFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_SearchFragment.SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory();
        }
      };
      this.settingsTipsFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_SettingsTipsFragment.SettingsTipsFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_SettingsTipsFragment.SettingsTipsFragmentSubcomponent.Factory get(
            ) {
          return new SettingsTipsFragmentSubcomponentFactory();
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_SettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_SettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      this.urgentNotificationDialogSubcomponentFactoryProvider = new Provider<NavigationModule_UrgentNotificationDialog.UrgentNotificationDialogSubcomponent.Factory>() {
        @Override
        public NavigationModule_UrgentNotificationDialog.UrgentNotificationDialogSubcomponent.Factory get(
            ) {
          return new UrgentNotificationDialogSubcomponentFactory();
        }
      };
      this.appRateDialogSubcomponentFactoryProvider = new Provider<NavigationModule_AppRateDialog.AppRateDialogSubcomponent.Factory>() {
        @Override
        public NavigationModule_AppRateDialog.AppRateDialogSubcomponent.Factory get() {
          return new AppRateDialogSubcomponentFactory();
        }
      };
      this.playlistDetailsFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_PlaylistDetailsFragment.PlaylistDetailsFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_PlaylistDetailsFragment.PlaylistDetailsFragmentSubcomponent.Factory get(
            ) {
          return new PlaylistDetailsFragmentSubcomponentFactory();
        }
      };
      this.addSongsFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory get() {
          // Unlike its neighbours, this provider returns
          // NM_ASF_AddSongsFragmentSubcomponentFactory rather than a class named after the field.
          // It must still satisfy the AddSongsFragmentSubcomponent.Factory return type declared by
          // get().
          return new NM_ASF_AddSongsFragmentSubcomponentFactory();
        }
      };
      this.trendingMusicFragmentSubcomponentFactoryProvider = new Provider<NavigationModule_TrendingMusicFragment.TrendingMusicFragmentSubcomponent.Factory>() {
        @Override
        public NavigationModule_TrendingMusicFragment.TrendingMusicFragmentSubcomponent.Factory get(
            ) {
          return new TrendingMusicFragmentSubcomponentFactory();
        }
      };
      // The module is captured by its factory, and DoubleCheck delays calling it until the first
      // get(). After that it keeps the single ActivityCallbacks for this subcomponent.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
      // Must be assigned before the next two lines. They pass the current value of arg0Provider to
      // their factories, so building them earlier would hand those factories null instead of the
      // activity provider.
      this.arg0Provider = InstanceFactory.create(navigationActivityParam);
      // The raw (Provider) cast drops the generic type, so the compiler does not check the
      // provider's element type against the factory's parameter. The same provider object is
      // passed through as it is.
      this.activityResourcesProvider = DoubleCheck.provider(BaseActivityModule_ActivityResourcesFactory.create((Provider) arg0Provider));
      // Shares arg0Provider with the resources provider, so the inflater and the resources both
      // come from the one activity given at construction.
      this.activityLayoutInflaterProvider = DoubleCheck.provider(BaseActivityModule_ActivityLayoutInflaterFactory.create((Provider) arg0Provider));
    }

    /**
     * Passes the argument straight to injectNavigationActivity. Nothing here compares it with the
     * activity held in arg0Provider.
     */
    @Override
    public void inject(NavigationActivity activity) {
      injectNavigationActivity(activity);
    }
  }
}

/*
 * Supplies dependencies to screens through nested subcomponents. The outer component holds
 * app-wide providers for an image helper, a UI scheduler and analytics. An activity factory checks
 * its activity for null and builds a per-activity subcomponent with its own ActivityCallbacks
 * provider. Dialog factories inside it build dialog subcomponents, whose inject methods fill the
 * dialog's fields by reading both the activity-level and the app-level providers. Every provider
 * must be set before any inject call, because injection calls get() on each one.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_VidoePlayerActivity;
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
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog_MembersInjector;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * The nested subcomponents are inner, non-static classes, so they read these provider fields
 * through the enclosing instance; every activity and dialog subcomponent shares them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only when a PickImageDialog is injected; get() is called once for each injection.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * Passed to AddBreakDialog as its UI scheduler at injection time.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * One instance per PlaylistTipsActivity. Its dialog subcomponents reach its
   * activityCallbacksProvider as well as the outer component's providers.
   */
  private final class PlaylistTipsActivitySubcomponentImpl implements ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Hands the callbacks module and the activity to initialize, which runs before the constructor
     * returns and before any dialog can be injected.
     */
    private PlaylistTipsActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        PlaylistTipsActivity activity) {
      initialize(activityCallbacksModule, activity);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null dialog, so no subcomponent
     * is built for it.
     */
    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * A new AddBreakDialog.Module is created for every dialog, so no module instance is shared
     * between two add-break dialogs.
     */
    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    /**
     * The constructor keeps nothing. At injection time every value comes from providers of the
     * enclosing subcomponent or component.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {
      }

      /**
       * Returns nothing. The instance returned by the helper is dropped, because the fields are
       * set on the dialog passed in.
       */
      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Keeps the dialog and its module so that the presenter can be built later for this dialog.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog dialog) {
        this.arg0 = dialog;
        this.module = module;
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Creates a fresh ActivityCallbacksModule for each activity, so each PlaylistTipsActivity gets
   * its own callbacks wiring.
   */
  private final class PlaylistTipsActivitySubcomponentFactory implements ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent create(
        PlaylistTipsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlaylistTipsActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Per-activity subcomponent for VideoPlayerActivity. It holds providers of factories for its
   * dialogs, bottom sheets and mini player fragment. It also holds a provider for the activity
   * (arg0Provider) and a Boolean provider (provideIsCastProvider).
   */
  private final class VideoPlayerActivitySubcomponentImpl implements ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<VideoPlayerActivity> arg0Provider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_PlaylistBottomSheetFragment.PlaylistBottomSheetFragmentSubcomponent.Factory> playlistBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent.Factory> playlistSongBottomSheetSubcomponentFactoryProvider;

    private Provider<Boolean> provideIsCastProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_SongBottomSheetFragment.SongBottomSheetFragmentSubcomponent.Factory> songBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_VideoBottomSheet.VideoBottomSheetSubcomponent.Factory> videoBottomSheetSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_VideoPlaylistBottomSheet.VideoPlayerBottomSheetSubcomponent.Factory> videoPlayerBottomSheetSubcomponentFactoryProvider;

    private Provider<BottomSheetModule_ZinPlaylistBottomSheet.ZinPlaylistBottomSheetSubcomponent.Factory> zinPlaylistBottomSheetSubcomponentFactoryProvider;

    /**
     * Like the tips activity, it hands the callbacks module and the activity to initialize, so the
     * provider fields above can be set before any child factory is used.
     */
    private VideoPlayerActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        VideoPlayerActivity activity) {

      initialize(activityCallbacksModule, activity);
    }

  }
}

/*
 * Wires the app's dependencies. App-wide providers for analytics, the playlists DAO, the image
 * helper and the UI scheduler sit on the outer component, and nested subcomponents reach them
 * through DaggerAppComponent.this. Each activity subcomponent is built by a factory that rejects a
 * null activity and gives it its own ActivityCallbacksModule. Dialog subcomponents nested inside
 * an activity subcomponent can read both the app-level providers and that activity's providers.
 * Public inject methods delegate to private helpers that pass values from the providers to members
 * injectors at the moment inject is called.
 */
package com.qualarel.zumba.dagger;

import androidx.fragment.app.FragmentManager;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dagger.modules.ActivityModule_AudioPlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.player.AudioPlayerActivity;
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
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog_MembersInjector;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_EndTutorialFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipBreakFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipQuickActionsFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipReorderFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipSoundEffectFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipTrimFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/*
 * Generated dependency wiring for the app's components.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App-level providers shared by every nested subcomponent below; they are read only when an
   * injection or presenter build calls get().
   */
  private Provider<Analytics> analyticsProvider;
  private Provider<PlaylistsDao> playlistsDaoProvider;
  private Provider<ImageHelper> provideImageHelperProvider;
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Non-static, so each instance belongs to one DaggerAppComponent and its dialog subcomponents
   * can reach both the outer providers and this activity's callbacks provider.
   */
  private final class AudioPlayerActivitySubcomponentImpl implements
      ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent {
    /**
     * Activity-scoped provider; PickImageDialogSubcomponentImpl reads it from its enclosing
     * instance, so a pick-image dialog gets the callbacks of the activity subcomponent that
     * created it.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private final class AddBreakDialogSubcomponentImpl implements
        DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      /**
       * Only records the dialog and module; no dependencies are resolved until inject is called.
       */
      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module,
          AddBreakDialog addBreakDialog) {
        this.arg0 = addBreakDialog;
        this.module = module;
      }

      /**
       * Argument order must match newInstance: DAO, the two named values, analytics, then UI
       * scheduler. injectAddBreakDialog calls this once per injection, so each injected dialog
       * receives a presenter built at that moment.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(
            DaggerAppComponent.this.playlistsDaoProvider.get(),
            getNamedLong(), getNamedPlaylistItem(),
            DaggerAppComponent.this.analyticsProvider.get(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      /**
       * Public entry point; it drops the helper's return value.
       */
      @Override
      public void inject(AddBreakDialog addBreakDialog) {
        injectAddBreakDialog(addBreakDialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        AddBreakDialog_MembersInjector.injectAnalytics(instance,
            DaggerAppComponent.this.analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance,
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class AddBreakDialogSubcomponentFactory implements
        DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog addBreakDialog) {
        // A null dialog fails here with a NullPointerException, before any subcomponent is
        // created.
        Preconditions.checkNotNull(addBreakDialog);
        // Each add-break subcomponent gets its own AddBreakDialog.Module instance.
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), addBreakDialog);
      }
    }

    private final class PickImageDialogSubcomponentFactory implements
        DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog pickImageDialog) {
        // Same null check as the add-break factory. The dialog is passed through, but the
        // subcomponent's constructor ignores it.
        Preconditions.checkNotNull(pickImageDialog);
        return new PickImageDialogSubcomponentImpl(pickImageDialog);
      }
    }

    private final class PickImageDialogSubcomponentImpl implements
        DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      /**
       * The dialog argument is not stored; injection takes everything from providers when it runs.
       */
      private PickImageDialogSubcomponentImpl(PickImageDialog pickImageDialog) {
      }

      @Override
      public void inject(PickImageDialog pickImageDialog) {
        injectPickImageDialog(pickImageDialog);
      }

      /**
       * Mixes scopes: the image helper comes from the app component and the activity callbacks
       * come from the enclosing AudioPlayerActivity subcomponent.
       */
      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance,
            DaggerAppComponent.this.provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance,
            activityCallbacksProvider.get());
        return instance;
      }
    }
  }

  /**
   * Rejects a null activity, then builds the subcomponent with a new ActivityCallbacksModule, so
   * each activity subcomponent starts with its own module instance.
   */
  private final class AudioPlayerActivitySubcomponentFactory implements
      ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory {
    @Override
    public ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent create(AudioPlayerActivity audioPlayerActivity) {
      Preconditions.checkNotNull(audioPlayerActivity);
      return new AudioPlayerActivitySubcomponentImpl(new ActivityCallbacksModule(), audioPlayerActivity);
    }
  }

  /**
   * Subcomponent for one PlaylistTipsActivity. Its fields hold providers of factories for the
   * dialog, mini-player and tip-fragment subcomponents, plus activity-scoped values they may draw
   * on.
   */
  private final class PlaylistTipsActivitySubcomponentImpl implements
      ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent {
    /**
     * Provider that yields the activity instance this subcomponent was created for.
     */
    private Provider<PlaylistTipsActivity> arg0Provider;

    /**
     * Dialog subcomponent factory providers; each one yields the factory that a matching dialog
     * uses to get its own subcomponent.
     */
    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    /**
     * Activity-scoped values for nested subcomponents, kept apart from the app-level providers on
     * the outer class.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    /**
     * One factory provider per tip fragment type. The tutorial screens get their subcomponents
     * through these rather than through the dialog factories above.
     */
    private Provider<PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory> tipBreakFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory> tipQuickActionsFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory> tipReorderFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory> tipSoundEffectFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory> tipTrimFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent.Factory> endTutorialFragmentSubcomponentFactoryProvider;

    /**
     * Every provider field is set inside initialize during construction, so it is populated before
     * the caller receives the subcomponent.
     */
    private PlaylistTipsActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        PlaylistTipsActivity playlistTipsActivity) {
      initialize(activityCallbacksModule, playlistTipsActivity);
    }
  }
}

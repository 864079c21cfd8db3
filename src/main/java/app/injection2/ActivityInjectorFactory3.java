/*
 * Maps a target object to the injector that fills it, covering dialogs, activities, receivers and
 * a service; the switch id given at construction fixes the choice. Every branch first casts the
 * target to its expected type and calls getClass. A wrong type therefore throws
 * ClassCastException, and null throws NullPointerException, before anything is built. Most
 * branches pass only the shared AppMembersInjector to the new injector, and some also pass the
 * checked target or a fixed number. Each create call builds new objects and keeps none.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.injection.ActivityMembersInjector;
import app.playback2.PlaylistReadyDialog;
import com.qualarel.zumba.audio.MediaService;
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver;
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity;
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.rewind.RewindActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver;

/**
 * Creates the injector for a target; the switch id picks which target type is expected.
 */
public final class ActivityInjectorFactory3 implements ProviderFactory {
    /**
     * Fixed per instance. ComponentProviderFactory, for one, builds this class with 5, which makes
     * every create call here expect a PlaylistReadyDialog and return ComponentMembersInjector2
     * with 26.
     */
    public final int switchId;
    /**
     * Read directly by every branch; unlike ActivityBindingFactory, no branch copies it into a
     * local first.
     */
    public final AppMembersInjector component;

    public ActivityInjectorFactory3(final AppMembersInjector component, final int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    public ActivityInjectorFactory3(final AppMembersInjector component, final EventHandler delegate, final int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final EventHandler create(final Object target) {
        switch (switchId) {
            // Ids 0 to 10 all expect a PlaylistReadyDialog and cycle through ComponentBindings,
            // SwitchingInjector and ComponentMembersInjector2 (named Shared, Grouped and Indexed here
            // before). The number passed rises by one at each SwitchingInjector: 0 gives
            // ComponentBindings 24, 1 SwitchingInjector 25, 2 ComponentMembersInjector2 25, 3 ComponentBindings 25.
            case 0:
                ((PlaylistReadyDialog) target).getClass();
                return new ComponentBindings(component, 24);
            case 1:
                ((PlaylistReadyDialog) target).getClass();
                return new SwitchingInjector(component, 25);
            case 2:
                ((PlaylistReadyDialog) target).getClass();
                return new ComponentMembersInjector2(component, 25);
            case 3:
                ((PlaylistReadyDialog) target).getClass();
                return new ComponentBindings(component, 25);
            case 4:
                ((PlaylistReadyDialog) target).getClass();
                return new SwitchingInjector(component, 26);
            case 5:
                ((PlaylistReadyDialog) target).getClass();
                return new ComponentMembersInjector2(component, 26);
            case 6:
                ((PlaylistReadyDialog) target).getClass();
                return new ComponentBindings(component, 26);
            case 7:
                ((PlaylistReadyDialog) target).getClass();
                return new SwitchingInjector(component, 27);
            case 8:
                ((PlaylistReadyDialog) target).getClass();
                return new ComponentMembersInjector2(component, 27);
            case 9:
                ((PlaylistReadyDialog) target).getClass();
                return new ComponentBindings(component, 27);
            case 10:
                ((PlaylistReadyDialog) target).getClass();
                return new SwitchingInjector(component, 28);
            // The same cycle goes on for ids 11 and 12 with other target types: ComponentMembersInjector2
            // 28 here, then ComponentBindings 28. The default branch continues it with ComponentBindings 29.
            case 11:
                ((FirebaseMessaging) target).getClass();
                return new ComponentMembersInjector2(component, 28);
            case 12:
                ((ForceUpdateActivity) target).getClass();
                return new ComponentBindings(component, 28);
            case 13:
                ((ForgotPasswordActivity) target).getClass();
                // ModuleHolder numbers rise with the id across the branches that build one: ids
                // 13, 15, 16, 20 and 23 pass 2, 3, 4, 5 and 6, and ActivityBindingFactory uses 1.
                // None of these ModuleHolder calls receives the target.
                return new ModuleHolder(component, 2);
            case 14:
                ((LoginActivity) target).getClass();
                // The login activity is checked but not handed over; LoginActivityComponent is
                // built from the component alone. ApiInjectorFactory takes a
                // LoginActivityComponent as the argument for its fragment injectors.
                return new LoginActivityComponent(component);
            case 15:
                ((LookBackVideoActivity) target).getClass();
                return new ModuleHolder(component, 3);
            case 16:
                ((MaintenanceActivity) target).getClass();
                return new ModuleHolder(component, 4);
            case 17:
                ((MediaService) target).getClass();
                // SwitchInjector is built here with the component only, while
                // ActivityBindingFactory passes a playlist sheet as a second argument.
                return new SwitchInjector(component);
            case 18:
                final ModifyMusicPlaylistActivity modifyMusicPlaylistActivity = (ModifyMusicPlaylistActivity) target;
                modifyMusicPlaylistActivity.getClass();
                // For ids 18 and 19 alike, ActivityMembersInjector receives the activity.
                // ActivityBindingFactory's id 1 uses a form that takes only the component.
                return new ActivityMembersInjector(component, modifyMusicPlaylistActivity);
            case 19:
                final ModifyVideoPlaylistActivity modifyVideoPlaylistActivity = (ModifyVideoPlaylistActivity) target;
                modifyVideoPlaylistActivity.getClass();
                return new ActivityMembersInjector(component, modifyVideoPlaylistActivity);
            case 20:
                ((MusicMigrationActivity) target).getClass();
                return new ModuleHolder(component, 5);
            case 21:
                final MusicPlaylistReorderActivity musicPlaylistReorderActivity = (MusicPlaylistReorderActivity) target;
                musicPlaylistReorderActivity.getClass();
                return new ActivityComponentInjector(component, musicPlaylistReorderActivity);
            case 22:
                final NavigationActivity navigationActivity = (NavigationActivity) target;
                navigationActivity.getClass();
                // The method reference makes the returned EventHandler a function that calls
                // inject on a NavigationActivityComponent. That component is created during this
                // create call, with the activity captured, so a second create call with the same
                // activity makes a second component. CallbackInjectorFactory and
                // MembersInjectorFactory take a NavigationActivityComponent as their parent.
                return new NavigationActivityComponent(component, navigationActivity)::inject;
            case 23:
                ((OtherDevicePlayingActivity) target).getClass();
                return new ModuleHolder(component, 6);
            case 24:
                final PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
                pdfViewerActivity.getClass();
                // ActivityInjector3 is given the activity for ids 24 and 26. For id 28, the rewind
                // activity is only checked, and the number 3 is passed in its place.
                return new ActivityInjector3(component, pdfViewerActivity);
            case 25:
                final PlaylistTipsActivity playlistTipsActivity = (PlaylistTipsActivity) target;
                playlistTipsActivity.getClass();
                // ActivityComponent gets the tips activity, using the same constructor form
                // ActivityBindingFactory uses at ids 0 and 2.
                return new ActivityComponent(component, playlistTipsActivity);
            case 26:
                final PlaylistVolumeActivity playlistVolumeActivity = (PlaylistVolumeActivity) target;
                playlistVolumeActivity.getClass();
                return new ActivityInjector3(component, playlistVolumeActivity);
            case 27:
                ((RetryMusicDownloadReceiver) target).getClass();
                // The download receiver is checked but not passed; ReceiverMembersInjector gets
                // the number 1 instead.
                return new ReceiverMembersInjector(component, 1);
            case 28:
                ((RewindActivity) target).getClass();
                return new ActivityInjector3(component, 3);
            // Any id outside 0 to 28, negative ones included, lands here, so such an id must be
            // paired with a RewindShareIntentReceiver target.
            default:
                ((RewindShareIntentReceiver) target).getClass();
                return new ComponentBindings(component, 29);
        }
    }
}

/*
 * Turns a target object into the EventHandler that injects it, with the injector chosen by a
 * switch id fixed at construction. create casts the target to the type that id expects and checks
 * it. It then builds a fresh injector from the shared AppMembersInjector, often also handing over
 * the target and a newly made helper object. Nothing is cached between calls, so every create call
 * returns a new injector with new helpers.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.inject.ActivityComponent;
import app.injection.ActivityMembersInjector;
import app.media2.PlaylistHelper;
import app.media2.PlaylistSource;
import app.video.bottomsheet.RelatedSongBottomSheet;
import app.music.sheet.TrackOptionsBottomSheet;
import app.playlist.sheet2.PlaylistActionsBottomSheet;
import app.playlist7.MusicPlaylistBottomSheet;
import app.music.sheet.SongBottomSheetDefault;
import app.miniplayer.MiniPlayerFragment;
import ralnetix.VideoChoreoChallengeSheet;
import app.video.bottomsheet.PlaylistVideoBottomSheet;
import app.video.bottomsheet.PushVideoBottomSheet;
import app.wrapper.Handler1;
import app.wrapper.Handler2;
import app.wrapper.RelatedSongSheetModule;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity;

/**
 * Builds injectors for playlist activities and media bottom sheets. Most sheet types take three
 * consecutive ids, one for each injector they need. Ids 0 to 28 have cases, and every other id
 * expects a RelatedSongBottomSheet.
 */
public final class ActivityBindingFactory implements ProviderFactory {
    /**
     * Chosen once per instance and read on every create call. It decides both the cast applied to
     * the target and the injector built, so an id paired with the wrong target type ends in a
     * ClassCastException.
     */
    public final int switchId;
    /**
     * Component handed to every injector this factory builds. Each case copies it into a local
     * before the constructor call, which has the same effect as reading the field directly.
     */
    public final AppMembersInjector component;

    public ActivityBindingFactory(final AppMembersInjector component, final int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    public ActivityBindingFactory(final AppMembersInjector component, final EventHandler delegate, final int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final EventHandler create(final Object target) {
        switch (switchId) {
            case 0:
                // The cast rejects a target of another class with ClassCastException but lets null
                // through. The getClass call after it then throws NullPointerException, so a null
                // target never reaches an injector constructor. The same cast-then-getClass pair
                // opens every branch.
                final AddToPlaylistActivity addToPlaylistActivity = (AddToPlaylistActivity) target;
                addToPlaylistActivity.getClass();
                final AppMembersInjector component = this.component;
                // The activity itself goes to the ActivityComponent, as the tempo activity does at
                // id 2. The two ids differ only in the cast applied first.
                return new ActivityComponent(component, addToPlaylistActivity);
            case 1:
                ((AddVideoToPlaylistActivity) target).getClass();
                final AppMembersInjector component2 = this.component;
                return new ActivityMembersInjector(component2);
            case 2:
                final AdjustTempoActivity adjustTempoActivity = (AdjustTempoActivity) target;
                adjustTempoActivity.getClass();
                final AppMembersInjector component3 = this.component;
                return new ActivityComponent(component3, adjustTempoActivity);
            case 3:
                ((AudioPlayerActivity) target).getClass();
                final AppMembersInjector component4 = this.component;
                // ModuleHolder gets the number 1 and no reference to the player activity. The
                // ModuleHolder instances built by ActivityInjectorFactory3 get 2 to 6.
                return new ModuleHolder(component4, 1);
            // Ids 4 to 6 all check a VideoChoreoChallengeSheet but build three different injector
            // kinds, with the numbers 0, 0 and 1.
            case 4:
                ((VideoChoreoChallengeSheet) target).getClass();
                final AppMembersInjector component5 = this.component;
                // These numbers are separate from the ones ActivityInjectorFactory3 passes to the
                // same three injector classes, which start at 24.
                return new ComponentMembersInjector2(component5, 0);
            case 5:
                ((VideoChoreoChallengeSheet) target).getClass();
                final AppMembersInjector component6 = this.component;
                return new ComponentBindings(component6, 0);
            case 6:
                ((VideoChoreoChallengeSheet) target).getClass();
                final AppMembersInjector component7 = this.component;
                return new SwitchingInjector(component7, 1);
            // MusicPlaylistBottomSheet (7 to 9) and PlaylistActionsBottomSheet (25 to 27) get the three
            // components' copies of one injection; the video MiniPlayerFragment (10 to 12) three classes.
            // Each of those injectors receives the checked sheet.
            case 7:
                final MusicPlaylistBottomSheet mediaBottomSheet = (MusicPlaylistBottomSheet) target;
                mediaBottomSheet.getClass();
                final AppMembersInjector component8 = this.component;
                // Ids 7, 8 and 9 build SwitchInjector with identical arguments, so the result does
                // not depend on which of the three ids was used.
                return new SwitchInjector(component8, mediaBottomSheet);
            case 8:
                final MusicPlaylistBottomSheet mediaBottomSheet2 = (MusicPlaylistBottomSheet) target;
                mediaBottomSheet2.getClass();
                final AppMembersInjector component9 = this.component;
                return new SwitchInjector(component9, mediaBottomSheet2);
            case 9:
                final MusicPlaylistBottomSheet mediaBottomSheet3 = (MusicPlaylistBottomSheet) target;
                mediaBottomSheet3.getClass();
                final AppMembersInjector component10 = this.component;
                return new SwitchInjector(component10, mediaBottomSheet3);
            case 10:
                // The cast is to MiniPlayerFragment from app.miniplayer. That is a different class
                // from the app.miniplayer2 MiniPlayerFragment expected by MediaInjectorFactory and
                // ReceiverInjectorFactory, so passing one to the other's id fails the cast.
                final MiniPlayerFragment pushVideoBottomSheet = (MiniPlayerFragment) target;
                pushVideoBottomSheet.getClass();
                final AppMembersInjector component11 = this.component;
                return new ContentInjector(component11, pushVideoBottomSheet);
            case 11:
                final MiniPlayerFragment pushVideoBottomSheet2 = (MiniPlayerFragment) target;
                pushVideoBottomSheet2.getClass();
                final AppMembersInjector component12 = this.component;
                return new PlaylistInjector(component12, pushVideoBottomSheet2);
            case 12:
                final MiniPlayerFragment pushVideoBottomSheet3 = (MiniPlayerFragment) target;
                pushVideoBottomSheet3.getClass();
                final AppMembersInjector component13 = this.component;
                return new VideoPlaylistInjector(component13, pushVideoBottomSheet3);
            case 13:
                final TrackOptionsBottomSheet trackOptionsBottomSheet = (TrackOptionsBottomSheet) target;
                trackOptionsBottomSheet.getClass();
                // A new PlaylistHelper made with 8 is created on every call, so injectors from ids
                // 13 and 14 never share a helper instance.
                final PlaylistHelper playlistHelper = new PlaylistHelper(8);
                final AppMembersInjector component14 = this.component;
                // From here on, the last MemberInjector argument counts up with the id. It equals
                // the id minus 13 for ids 13 to 28: 13 gives 0, 16 gives 3 and 28 gives 12. The
                // default branch passes 13 for every other id.
                return new MemberInjector(component14, playlistHelper, trackOptionsBottomSheet, 0);
            case 14:
                final TrackOptionsBottomSheet trackOptionsBottomSheet2 = (TrackOptionsBottomSheet) target;
                trackOptionsBottomSheet2.getClass();
                final PlaylistHelper playlistHelper2 = new PlaylistHelper(8);
                final AppMembersInjector component15 = this.component;
                return new MemberInjector(component15, playlistHelper2, trackOptionsBottomSheet2, 1);
            case 15:
                final TrackOptionsBottomSheet trackOptionsBottomSheet3 = (TrackOptionsBottomSheet) target;
                trackOptionsBottomSheet3.getClass();
                final PlaylistHelper playlistHelper3 = new PlaylistHelper(8);
                final AppMembersInjector component16 = this.component;
                return new MemberInjector(component16, playlistHelper3, trackOptionsBottomSheet3, 2);
            case 16:
                final PlaylistVideoBottomSheet videoBottomSheetFragment = (PlaylistVideoBottomSheet) target;
                videoBottomSheetFragment.getClass();
                // Playlist video sheets use Handler1, push video sheets Handler2 and related song sheets RelatedSongSheetModule, each
                // constructed with 26.
                final Handler1 handler1 = new Handler1(26);
                final AppMembersInjector component17 = this.component;
                return new MemberInjector(component17, handler1, videoBottomSheetFragment, 3);
            case 17:
                final PlaylistVideoBottomSheet videoBottomSheetFragment2 = (PlaylistVideoBottomSheet) target;
                videoBottomSheetFragment2.getClass();
                final Handler1 handler2 = new Handler1(26);
                final AppMembersInjector component18 = this.component;
                return new MemberInjector(component18, handler2, videoBottomSheetFragment2, 4);
            case 18:
                final PlaylistVideoBottomSheet videoBottomSheetFragment3 = (PlaylistVideoBottomSheet) target;
                videoBottomSheetFragment3.getClass();
                final Handler1 handler3 = new Handler1(26);
                final AppMembersInjector component19 = this.component;
                return new MemberInjector(component19, handler3, videoBottomSheetFragment3, 5);
            case 19:
                final SongBottomSheetDefault relatedSongBottomSheet = (SongBottomSheetDefault) target;
                relatedSongBottomSheet.getClass();
                // Song sheets get a PlaylistSource made with 8, the same number the track option
                // sheets pass to PlaylistHelper. Each call again makes its own instance.
                final PlaylistSource trackHelper = new PlaylistSource(8);
                final AppMembersInjector component20 = this.component;
                return new MemberInjector(component20, trackHelper, relatedSongBottomSheet, 6);
            case 20:
                final SongBottomSheetDefault relatedSongBottomSheet2 = (SongBottomSheetDefault) target;
                relatedSongBottomSheet2.getClass();
                final PlaylistSource trackHelper2 = new PlaylistSource(8);
                final AppMembersInjector component21 = this.component;
                return new MemberInjector(component21, trackHelper2, relatedSongBottomSheet2, 7);
            case 21:
                final SongBottomSheetDefault relatedSongBottomSheet3 = (SongBottomSheetDefault) target;
                relatedSongBottomSheet3.getClass();
                final PlaylistSource trackHelper3 = new PlaylistSource(8);
                final AppMembersInjector component22 = this.component;
                return new MemberInjector(component22, trackHelper3, relatedSongBottomSheet3, 8);
            case 22:
                final PushVideoBottomSheet videoDetailsBottomSheet = (PushVideoBottomSheet) target;
                videoDetailsBottomSheet.getClass();
                final Handler2 handler4 = new Handler2(26);
                final AppMembersInjector component23 = this.component;
                // Push video ids 22 to 24 pass 9, 10 and 11, following the id minus 13 rule.
                return new MemberInjector(component23, handler4, videoDetailsBottomSheet, 9);
            case 23:
                final PushVideoBottomSheet videoDetailsBottomSheet2 = (PushVideoBottomSheet) target;
                videoDetailsBottomSheet2.getClass();
                final Handler2 handler5 = new Handler2(26);
                final AppMembersInjector component24 = this.component;
                return new MemberInjector(component24, handler5, videoDetailsBottomSheet2, 10);
            case 24:
                final PushVideoBottomSheet videoDetailsBottomSheet3 = (PushVideoBottomSheet) target;
                videoDetailsBottomSheet3.getClass();
                final Handler2 handler6 = new Handler2(26);
                final AppMembersInjector component25 = this.component;
                return new MemberInjector(component25, handler6, videoDetailsBottomSheet3, 11);
            case 25:
                final PlaylistActionsBottomSheet playlistActionsBottomSheet = (PlaylistActionsBottomSheet) target;
                playlistActionsBottomSheet.getClass();
                final AppMembersInjector component26 = this.component;
                // Ids 25 to 27 build ComponentMembersInjector with the same arguments each time.
                // As with ids 7 to 9, the three ids give identically built results.
                return new ComponentMembersInjector(component26, playlistActionsBottomSheet);
            case 26:
                final PlaylistActionsBottomSheet playlistActionsBottomSheet2 = (PlaylistActionsBottomSheet) target;
                playlistActionsBottomSheet2.getClass();
                final AppMembersInjector component27 = this.component;
                return new ComponentMembersInjector(component27, playlistActionsBottomSheet2);
            case 27:
                final PlaylistActionsBottomSheet playlistActionsBottomSheet3 = (PlaylistActionsBottomSheet) target;
                playlistActionsBottomSheet3.getClass();
                final AppMembersInjector component28 = this.component;
                return new ComponentMembersInjector(component28, playlistActionsBottomSheet3);
            case 28:
                final RelatedSongBottomSheet videoListBottomSheet = (RelatedSongBottomSheet) target;
                videoListBottomSheet.getClass();
                final RelatedSongSheetModule logger2 = new RelatedSongSheetModule(26);
                final AppMembersInjector component29 = this.component;
                // Id 28 and the default branch both expect a RelatedSongBottomSheet and build the
                // same kind of MemberInjector. They differ only in the number, 12 here and 13
                // below.
                return new MemberInjector(component29, logger2, videoListBottomSheet, 12);
            default:
                // Any id not listed reaches this branch, including negative ids and ids of 29 or
                // more. An out-of-range id therefore shows up as a ClassCastException on a target
                // that is not a RelatedSongBottomSheet, not as an error about the id.
                final RelatedSongBottomSheet videoListBottomSheet2 = (RelatedSongBottomSheet) target;
                videoListBottomSheet2.getClass();
                final RelatedSongSheetModule logger3 = new RelatedSongSheetModule(26);
                final AppMembersInjector component30 = this.component;
                return new MemberInjector(component30, logger3, videoListBottomSheet2, 13);
        }
    }
}

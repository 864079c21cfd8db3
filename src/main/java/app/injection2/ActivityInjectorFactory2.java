/*
 * Builds the per-instance injector for one screen type, chosen by the caseId fixed at
 * construction. The caller hands create() the screen object, and the matching case casts it to the
 * expected activity or fragment class and rejects null. It then returns a new EventHandler bound
 * to the shared app component and, in most cases, to that object. Cases 8 through 28 and the
 * default all target AddBreakDialogFragment and differ only in the index given to ItemInjector.
 * Nothing is cached, so every create() call yields a fresh injector.
 */
package app.injection2;

import app.addbreak.AddBreakDialogFragment;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.playlist.sheet.PlaylistBottomSheetFragment;
import app.ui.indicator.TabIndicatorHelper;
import app.video.bottomsheet.RelatedSongBottomSheet;
import app.wrapper.RelatedSongSheetModule;
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity;
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity;
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity;
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity;
import java.util.Objects;

public final class ActivityInjectorFactory2 implements ProviderFactory {
    /**
     * Selects the branch in create(). It is final, so one factory always serves one screen type.
     * Values 0 to 28 have their own case, and any other value, including a negative one, takes the
     * default branch.
     */
    public final int caseId;
    /**
     * Shared app-level component, passed unchanged into every injector this factory returns.
     */
    public final app.injection2.AppMembersInjector component;

    /**
     * Only stores the component and the case selector; no work happens until create() is called.
     */
    public ActivityInjectorFactory2(app.injection2.AppMembersInjector component, int i) {
        this.caseId = i;
        this.component=component;
    }

    @Override
    public final EventHandler create(Object obj) {
        // Each branch casts first and checks for null second. An object of the wrong class fails
        // with ClassCastException, while a null passes the cast and is then rejected by
        // Objects.requireNonNull with a NullPointerException.
        switch (this.caseId) {
            case 0:
                // The sheet is handed to MemberInjector together with a fixed selector of 14 and
                // its own freshly built module.
                RelatedSongBottomSheet relatedSongBottomSheet = Objects.requireNonNull((RelatedSongBottomSheet) obj);
                // A new RelatedSongSheetModule is created on every call, so injectors never share one.
                return new MemberInjector(component, new RelatedSongSheetModule(26), relatedSongBottomSheet, 14);
            case 1:
                // Cases 1, 2 and 3 all take a PlaylistBottomSheetFragment but return three
                // different injector classes, so three factories serve the same fragment type and
                // differ only in caseId.
                PlaylistBottomSheetFragment playlistBottomSheetFragment = Objects.requireNonNull((PlaylistBottomSheetFragment) obj);
                return new ContentInjector(component, playlistBottomSheetFragment);
            case 2:
                PlaylistBottomSheetFragment playlistBottomSheetFragment2 = Objects.requireNonNull((PlaylistBottomSheetFragment) obj);
                return new PlaylistInjector(component, playlistBottomSheetFragment2);
            case 3:
                PlaylistBottomSheetFragment playlistBottomSheetFragment3 = Objects.requireNonNull((PlaylistBottomSheetFragment) obj);
                return new VideoPlaylistInjector(component, playlistBottomSheetFragment3);
            case 4:
                // The activity is only checked here, not passed on; the returned ActivityInjector3
                // gets just the component and its own selector 0.
                Objects.requireNonNull((ChoreoChallengeIntroActivity) obj);
                return new ActivityInjector3(component, 0);
            case 5:
                SollaRoActivity sollaRoActivity = Objects.requireNonNull((SollaRoActivity) obj);
                // Cases 5, 6 and 7 pass the activity itself into the returned injector, unlike
                // case 4.
                return new InjectorFactory3(component, sollaRoActivity);
            case 6:
                CreateMusicPlaylistActivity createMusicPlaylistActivity = Objects.requireNonNull((CreateMusicPlaylistActivity) obj);
                return new ActivityComponentInjector(component, createMusicPlaylistActivity);
            case 7:
                CreateVideoPlaylistActivity createVideoPlaylistActivity = Objects.requireNonNull((CreateVideoPlaylistActivity) obj);
                return new CreateVideoPlaylistComponent(component, createVideoPlaylistActivity);
            case 8:
                AddBreakDialogFragment addBreakDialogFragment = Objects.requireNonNull((AddBreakDialogFragment) obj);
                // From here on, every case builds an ItemInjector for AddBreakDialogFragment with
                // a new TabIndicatorHelper(6). The last argument is caseId minus 8, so case 8
                // gives 0 and case 15 gives 7.
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment, 0);
            case 9:
                AddBreakDialogFragment addBreakDialogFragment2 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment2, 1);
            case 10:
                AddBreakDialogFragment addBreakDialogFragment3 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment3, 2);
            case 11:
                AddBreakDialogFragment addBreakDialogFragment4 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment4, 3);
            case 12:
                AddBreakDialogFragment addBreakDialogFragment5 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment5, 4);
            case 13:
                AddBreakDialogFragment addBreakDialogFragment6 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment6, 5);
            case 14:
                AddBreakDialogFragment addBreakDialogFragment7 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment7, 6);
            case 15:
                AddBreakDialogFragment addBreakDialogFragment8 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment8, 7);
            case 16:
                AddBreakDialogFragment addBreakDialogFragment9 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment9, 8);
            case 17:
                AddBreakDialogFragment addBreakDialogFragment10 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment10, 9);
            case 18:
                AddBreakDialogFragment addBreakDialogFragment11 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment11, 10);
            case 19:
                AddBreakDialogFragment addBreakDialogFragment12 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment12, 11);
            case 20:
                AddBreakDialogFragment addBreakDialogFragment13 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment13, 12);
            case 21:
                AddBreakDialogFragment addBreakDialogFragment14 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment14, 13);
            case 22:
                AddBreakDialogFragment addBreakDialogFragment15 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment15, 14);
            case 23:
                AddBreakDialogFragment addBreakDialogFragment16 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment16, 15);
            case 24:
                AddBreakDialogFragment addBreakDialogFragment17 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment17, 16);
            case 25:
                AddBreakDialogFragment addBreakDialogFragment18 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment18, 17);
            case 26:
                AddBreakDialogFragment addBreakDialogFragment19 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment19, 18);
            case 27:
                AddBreakDialogFragment addBreakDialogFragment20 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment20, 19);
            case 28:
                AddBreakDialogFragment addBreakDialogFragment21 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment21, 20);
            // Catches caseId 29 and every value outside 0 to 28, all of which produce index 21.
            // For example, a factory built with caseId 40 or -1 still expects an
            // AddBreakDialogFragment.
            default:
                AddBreakDialogFragment addBreakDialogFragment22 = Objects.requireNonNull((AddBreakDialogFragment) obj);
                return new ItemInjector(component, new TabIndicatorHelper(6), addBreakDialogFragment22, 21);
        }
    }

    // The parent injector is not kept; only the component is needed.
    public ActivityInjectorFactory2(app.injection2.AppMembersInjector component, EventHandler parent, int i) {
        // ActivityProviderFactory's case 4 creates this factory with caseId 12. create() then
        // expects an AddBreakDialogFragment and returns an ItemInjector with index 4.
        this.caseId = i;
        this.component=component;
    }
}

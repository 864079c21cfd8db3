/*
 * Builds the handler for a LowPerformanceDialog or a PlaylistFeedbackDialog, with class and
 * numbering picked by the kind fixed at construction. Kinds 0 to 25 check a LowPerformanceDialog
 * and build one of three handlers from only the shared component and a number from 10 to 19. Kinds
 * 26 to 28 and the default check a PlaylistFeedbackDialog and pass it, with a fresh
 * PlaybackHelper, to one of four item binders. A null argument throws NullPointerException and a
 * wrong type ClassCastException before any handler is made.
 */
package app.injection2;

import ralnetix.LowPerformanceDialog;
import app.core4.PlaybackHelper;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.playlist.feedback.PlaylistFeedbackDialog;

public final class ComponentFactory3 implements ProviderFactory {
    /**
     * Fixed at construction; create switches on it on each call, and every value outside 0 to 28
     * selects ItemBinderD.
     */
    public final int kind;
    public final AppMembersInjector component;

    public ComponentFactory3(AppMembersInjector appMembersInjector, EventHandler eventHandler, int i) {
        this.kind = i;
        this.component = appMembersInjector;
    }

    @Override
    public final EventHandler create(Object obj) {
        PlaylistFeedbackDialog playlistFeedbackDialog;
        int i = this.kind;
        AppMembersInjector appMembersInjector;
        PlaybackHelper playbackHelper;
        // For kinds 1 to 25, (kind - 1) % 3 picks the class: 0 is SwitchingInjector, 1 is
        // ComponentMembersInjector2 and 2 is ComponentBindings. The number is (kind - 1) / 3 + 11.
        // Kind 16 gives 15 % 3 = 0 and 15 / 3 + 11 = 16, so SwitchingInjector with 16.
        switch (i) {
            case 0:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                // Kind 0 stands outside the cycle. It builds ComponentBindings with 10, pairing
                // with the ComponentMembersInjector2 10 that ComponentFactory1 builds by default.
                return new ComponentBindings(appMembersInjector, 10);
            case 1:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 11);
            case 2:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 11);
            case 3:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentBindings(appMembersInjector, 11);
            case 4:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 12);
            case 5:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 12);
            case 6:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentBindings(appMembersInjector, 12);
            case 7:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 13);
            case 8:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 13);
            case 9:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentBindings(appMembersInjector, 13);
            case 10:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 14);
            case 11:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 14);
            case 12:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentBindings(appMembersInjector, 14);
            case 13:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 15);
            case 14:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 15);
            case 15:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentBindings(appMembersInjector, 15);
            case 16:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 16);
            case 17:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 16);
            case 18:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                // Kind 18 gives 17 % 3 = 2 and 17 / 3 + 11 = 16, so ComponentBindings with 16.
                return new ComponentBindings(appMembersInjector, 16);
            case 19:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 17);
            case 20:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 17);
            case 21:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentBindings(appMembersInjector, 17);
            case 22:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new SwitchingInjector(appMembersInjector, 18);
            case 23:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector2(appMembersInjector, 18);
            case 24:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                return new ComponentBindings(appMembersInjector, 18);
            case 25:
                ((LowPerformanceDialog) obj).getClass();
                appMembersInjector = this.component;
                // Kind 25 is the last LowPerformanceDialog case, with 24 / 3 + 11 = 19.
                return new SwitchingInjector(appMembersInjector, 19);
            case 26:
                playlistFeedbackDialog = (PlaylistFeedbackDialog) obj;
                playlistFeedbackDialog.getClass();
                // Each PlaylistFeedbackDialog branch builds its own PlaybackHelper with the fixed
                // value 23, so two handlers never share one.
                playbackHelper = new PlaybackHelper(23);
                appMembersInjector = this.component;
                // Here the dialog itself goes into the binder along with the helper; all four
                // binders get 0 as their last argument.
                return new ItemBinderA(appMembersInjector, playbackHelper, playlistFeedbackDialog, 0);
            case 27:
                playlistFeedbackDialog = (PlaylistFeedbackDialog) obj;
                playlistFeedbackDialog.getClass();
                playbackHelper = new PlaybackHelper(23);
                appMembersInjector = this.component;
                return new ItemBinderB(appMembersInjector, playbackHelper, playlistFeedbackDialog, 0);
            case 28:
                playlistFeedbackDialog = (PlaylistFeedbackDialog) obj;
                playlistFeedbackDialog.getClass();
                playbackHelper = new PlaybackHelper(23);
                appMembersInjector = this.component;
                return new ItemBinderC(appMembersInjector, playbackHelper, playlistFeedbackDialog, 0);
            // Every kind outside 0 to 28, negatives included, lands here and yields ItemBinderD
            // for a PlaylistFeedbackDialog.
            default:
                playlistFeedbackDialog = (PlaylistFeedbackDialog) obj;
                playlistFeedbackDialog.getClass();
                playbackHelper = new PlaybackHelper(23);
                appMembersInjector = this.component;
                return new ItemBinderD(appMembersInjector, playbackHelper, playlistFeedbackDialog, 0);
        }
    }
}

/*
 * Forwards each accepted object to the Function1 stored in callback, casting it first to the
 * handler type that kind names. Kinds 0 to 5 use PlaylistActionsSheetHandler, 6 uses ViewBinder, 7
 * uses MappedFunction and 8 uses PlaylistStateReducer. Kinds 9 and 10 use LoginEventHandler, 19 to
 * 26 use LoginFragmentAction, and 27, 28 and every other value use LoginActionHandler. Every
 * branch calls invoke once and returns nothing.
 */
package app.playlist.sheet2;
import kotlin.jvm.functions.Function1;
import addmusic.PlaylistStateReducer;
import app.activity.AudioSession;
import app.playlist.add.AddToPlaylistFragment;
import app.dispatch8.MappedFunction;
import app.login2.LoginEventHandler;
import app.music.sheet.FavoritesAction;
import app.music.sheet.SongBottomSheetFragment;
import app.music.sheet.SongSheetActions;
import app.auth3.LoginFragmentAction;
import app.auth3.LoginActionHandler;
import yj.u_2;
import io.reactivex.rxjava3.functions.Consumer;

/** Kinds 0-10, 19-28 and default of CallbackConsumer.accept: no CallbackConsumer is built with them. */
final class CallbackConsumerUncalled {
    /**
     * kind is final and set to 0, so accept in this class only ever takes case 0.
     */
    public final int kind = 0;
    /**
     * A Java cast of null succeeds, so a null callback fails only at the invoke call.
     */
    public final Function1 callback = null;
    public final void accept(Object obj) {
        // callback is read once into a local, and every case casts that same reference.
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                AudioSession.Companion companion = AudioSession.Companion;
                ((PlaylistActionsSheetHandler) function1).invoke(obj);
                return;
            case 1:
                AudioSession.Companion companion2 = AudioSession.Companion;
                ((PlaylistActionsSheetHandler) function1).invoke(obj);
                return;
            case 2:
                AudioSession.Companion companion3 = AudioSession.Companion;
                ((PlaylistActionsSheetHandler) function1).invoke(obj);
                return;
            case 3:
                AudioSession.Companion companion4 = AudioSession.Companion;
                ((PlaylistActionsSheetHandler) function1).invoke(obj);
                return;
            case 4:
                AudioSession.Companion companion5 = AudioSession.Companion;
                ((PlaylistActionsSheetHandler) function1).invoke(obj);
                return;
            case 5:
                AudioSession.Companion companion6 = AudioSession.Companion;
                ((PlaylistActionsSheetHandler) function1).invoke(obj);
                return;
            case 6:
                AudioSession.Companion companion7 = AudioSession.Companion;
                ((ViewBinder) function1).invoke(obj);
                return;
            case 7:
                int state = AddToPlaylistFragment.STATE_NONE;
                ((MappedFunction) function1).invoke(obj);
                return;
            case 8:
                int state2 = AddToPlaylistFragment.STATE_NONE;
                ((PlaylistStateReducer) function1).invoke(obj);
                return;
            case 9:
                ((LoginEventHandler) function1).invoke(obj);
                return;
            case 10:
                ((LoginEventHandler) function1).invoke(obj);
                return;
            case 19:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 20:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 21:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 22:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 23:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 24:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 25:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 26:
                ((LoginFragmentAction) function1).invoke(obj);
                return;
            case 27:
                ((LoginActionHandler) function1).invoke(obj);
                return;
            case 28:
                ((LoginActionHandler) function1).invoke(obj);
                return;
            default:
                ((LoginActionHandler) function1).invoke(obj);
                return;
        }
    }
}

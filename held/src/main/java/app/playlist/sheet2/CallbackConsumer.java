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

/**
 * Kind picks the cast applied to callback, so the callback passed in must match its kind or the
 * cast throws ClassCastException.
 */
public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;
    public CallbackConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }
    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        // Each kind forwards the value to its own callback type
        switch (this.kind) {
            // Kinds 0 through 5 all expect a PlaylistActionsSheetHandler and pass the value on
            // unchanged.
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
            // Kind 6 expects a ViewBinder.
            case 6:
                AudioSession.Companion companion7 = AudioSession.Companion;
                ((ViewBinder) function1).invoke(obj);
                return;
            // Kinds 7 and 15 expect a MappedFunction.
            case 7:
                int state = AddToPlaylistFragment.STATE_NONE;
                ((MappedFunction) function1).invoke(obj);
                return;
            // Kind 8 expects a PlaylistStateReducer.
            case 8:
                int state2 = AddToPlaylistFragment.STATE_NONE;
                ((PlaylistStateReducer) function1).invoke(obj);
                return;
            // Kinds 9 and 10 expect a LoginEventHandler.
            case 9:
                ((LoginEventHandler) function1).invoke(obj);
                return;
            case 10:
                ((LoginEventHandler) function1).invoke(obj);
                return;
            // Kinds 11 to 14, 16 and 17 expect SongSheetActions; 15 sits between them but takes a
            // MappedFunction.
            case 11:
                u_2[] properties = SongBottomSheetFragment.$$delegatedProperties;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 12:
                u_2[] properties2 = SongBottomSheetFragment.$$delegatedProperties;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 13:
                u_2[] properties3 = SongBottomSheetFragment.$$delegatedProperties;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 14:
                u_2[] properties4 = SongBottomSheetFragment.$$delegatedProperties;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 15:
                u_2[] properties5 = SongBottomSheetFragment.$$delegatedProperties;
                ((MappedFunction) function1).invoke(obj);
                return;
            case 16:
                u_2[] properties6 = SongBottomSheetFragment.$$delegatedProperties;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 17:
                u_2[] properties7 = SongBottomSheetFragment.$$delegatedProperties;
                ((SongSheetActions) function1).invoke(obj);
                return;
            // Kind 18 expects a FavoritesAction.
            case 18:
                ((FavoritesAction) function1).invoke(obj);
                return;
            // Kinds 19 through 26 all expect a LoginFragmentAction.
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
            // Kinds 27, 28 and every other value expect a LoginActionHandler.
            case 27:
                ((LoginActionHandler) function1).invoke(obj);
                return;
            case 28:
                ((LoginActionHandler) function1).invoke(obj);
                return;
            // Any kind above 28, or negative, lands here.
            default:
                ((LoginActionHandler) function1).invoke(obj);
                return;
        }
    }
}

/*
 * RxJava Consumer that forwards each accepted value to the single stored Function1 and drops its
 * return value, with the kind deciding which cast comes first. A callback whose type does not
 * match its kind fails with ClassCastException on the first value, not at construction. Any kind
 * outside 11 to 18 throws IllegalArgumentException.
 */
package app.playlist.sheet2;

import kotlin.jvm.functions.Function1;

import app.music.sheet.FavoritesAction;
import app.music.sheet.SongBottomSheetFragment;
import app.music.sheet.SongSheetActions;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;
    /**
     * The kind is not checked here, so an unsupported kind shows up only when accept runs.
     */
    public CallbackConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }
    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        // Each kind forwards the value to its own callback type
        switch (this.kind) {
            // Kinds 11 to 14, 16 and 17 expect SongSheetActions; 15 sits between them but takes a
            // plain Function1.
            case 11:
                Class<?> properties = SongBottomSheetFragment.class;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 12:
                Class<?> properties2 = SongBottomSheetFragment.class;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 13:
                Class<?> properties3 = SongBottomSheetFragment.class;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 14:
                Class<?> properties4 = SongBottomSheetFragment.class;
                ((SongSheetActions) function1).invoke(obj);
                return;
            // Kind 15 does no cast, so any Function1 works here.
            case 15:
                Class<?> properties5 = SongBottomSheetFragment.class;
                function1.invoke(obj);
                return;
            case 16:
                Class<?> properties6 = SongBottomSheetFragment.class;
                ((SongSheetActions) function1).invoke(obj);
                return;
            case 17:
                Class<?> properties7 = SongBottomSheetFragment.class;
                ((SongSheetActions) function1).invoke(obj);
                return;
            // Kind 18 casts to FavoritesAction, so a SongSheetActions callback given this kind
            // fails the cast.
            case 18:
                ((FavoritesAction) function1).invoke(obj);
                return;
            default:
                // Example: kind 10 throws with the message "CallbackConsumer kind 10".
                throw new IllegalArgumentException("CallbackConsumer kind " + this.kind);
        }
    }
}

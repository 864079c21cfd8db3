package app.auth3;

import app.playback2.PlaylistDialogCallback;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards each accepted value to one callback, cast to the type its variant selects. A callback
 * of the wrong type is still accepted at construction and fails with ClassCastException on the
 * first accept.
 */
public final class ConsumerDispatcher implements Consumer {
    public final Function1 callback;
    public final int switch_field;

    /**
     * The variant and callback are fixed for the life of the object.
     */
    public ConsumerDispatcher(int variant, Function1 function) {
        this.switch_field = variant;
        this.callback = function;
    }

    @Override
    public final void accept(Object value) {
        // The value is passed through unchanged. A null callback throws NullPointerException only
        // when accept runs.
        switch (this.switch_field) {
            // Variants 7 and 8 expect a PlaylistDialogCallback.
            case 7: {
                ((PlaylistDialogCallback) this.callback).invoke(value);
                return;
            }
            case 8: {
                ((PlaylistDialogCallback) this.callback).invoke(value);
                return;
            }
            // The other variants (0-2, 9-28 and the default) have no live caller and read callback
            // types that exist nowhere: kept in ConsumerDispatcherUncalled.java.
        }
    }
}

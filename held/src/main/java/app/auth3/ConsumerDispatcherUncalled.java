/*
 * Routes one value to a callback whose concrete type depends on an integer variant: accept casts
 * callback to that variant's function type and invokes it with the value. Two dispatcher classes
 * share this shape with separate variant sets: 3 to 6 in the first, and 0 to 2, 9 to 28 plus a
 * default in the second. Before invoking, many variants read a static field of a screen class.
 * Java then initializes that class if it has not yet been initialized, unless the field is a
 * compile-time constant. Both callback and switch_field must be set before accept is called.
 */
package app.auth3;

import app.sollaro.SollaRoCallback;
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity;
import kotlin.jvm.functions.Function1;
import app.defaults.FavouriteMusicFragment;
import app.defaults.FragmentActions;
import app.login.ui.StringCallback;
import app.media2.MediaFactory;
import app.media2.PlaylistHelper;
import app.playback2.PlaylistDetailsCallback;
import app.playback2.PlaylistDetailsHandler;
import app.playback2.PlaylistReadyDialog;
import app.playback2.VideoPlaylistDetailsFragment;
import addmusic.PlaylistStateReducer;
import app.dispatch8.MappedFunction;
import login2.LoginStepFunction;
import yj.u_2;

/**
 * ConsumerDispatcher variants 3 to 6: the choreo steps screen's callbacks (SollaRoCallback, now SollaRoCallbackUncalled.kt).
 * The live SollaRoActivity (rewritten by part browse) builds no ConsumerDispatcher; nothing builds these variants. Moved verbatim.
 */
final class ConsumerDispatcherUncalled {
    /**
     * accept casts this to SollaRoCallback, so any other runtime type makes variants 3 to 6 throw
     * ClassCastException.
     */
    public Function1 callback;
    /**
     * Only 3 to 6 do anything; any other value matches no case, and accept returns without
     * invoking callback.
     */
    public int switch_field;

    public final void accept(Object value) {
        switch (this.switch_field) {
            // Variants 3 to 6 all expect a SollaRoCallback.
            case 3: {
                // Reading DEFAULT_STATE lets SollaRoActivity initialize before the callback runs;
                // variants 4 to 6 repeat the same read.
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
            case 4: {
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
            case 5: {
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
            case 6: {
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
        }
    }
}

/**
 * ConsumerDispatcher variants 0 to 2, 9 to 28 and the default: the only live caller (PlaylistReadyDialog) builds
 * variants 7 and 8, and these read callback types that exist nowhere (AuthCallback, StringCallback,
 * PlaylistDetailsCallback, MappedFunction, app.media2.MediaFactory, yj.u_2). Moved verbatim, with the class-init reads
 * of cases 7 and 8.
 */
final class ConsumerDispatcherUncalled2 {
    /**
     * Cast per variant to AuthCallback, LoginStepFunction, PlaylistDetailsHandler,
     * PlaylistDetailsCallback, StringCallback, MappedFunction, FragmentActions or
     * PlaylistStateReducer; a mismatch throws ClassCastException when accept runs.
     */
    public Function1 callback;
    /**
     * Values with no case, 7 and 8 included, fall to the default and are treated as
     * MappedFunction.
     */
    public int switch_field;

    public final void accept(Object value) {
        {
                // Both blocks read PlaylistReadyDialog.delegatedProperties on every call, whatever
                // the variant, so that class is initialized before any callback runs; each local
                // ends with its block.
                u_2[] properties = PlaylistReadyDialog.delegatedProperties;
        }
        {
                u_2[] properties = PlaylistReadyDialog.delegatedProperties;
        }
        switch (this.switch_field) {
            case 0: {
                ((AuthCallback) this.callback).invoke(value);
                return;
            }
            case 1: {
                ((AuthCallback) this.callback).invoke(value);
                return;
            }
            case 2: {
                ((LoginStepFunction) this.callback).invoke(value);
                return;
            }
            // Variants 9 to 18 first read VideoPlaylistDetailsFragment.defaultArgs. They then call
            // a PlaylistDetailsHandler (9, 10, 13, 14 and 16 to 18) or a PlaylistDetailsCallback
            // (11, 12 and 15).
            case 9: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsHandler) this.callback).invoke(value);
                return;
            }
            case 10: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsHandler) this.callback).invoke(value);
                return;
            }
            case 11: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsCallback) this.callback).invoke(value);
                return;
            }
            case 12: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsCallback) this.callback).invoke(value);
                return;
            }
            case 13: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsHandler) this.callback).invoke(value);
                return;
            }
            case 14: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsHandler) this.callback).invoke(value);
                return;
            }
            case 15: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsCallback) this.callback).invoke(value);
                return;
            }
            case 16: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsHandler) this.callback).invoke(value);
                return;
            }
            case 17: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsHandler) this.callback).invoke(value);
                return;
            }
            case 18: {
                PlaylistHelper defaultArgs = VideoPlaylistDetailsFragment.defaultArgs;
                ((PlaylistDetailsHandler) this.callback).invoke(value);
                return;
            }
            // Variants 19 to 21, like 0 to 2 and 22, read no static field before invoking.
            case 19: {
                ((StringCallback) this.callback).invoke(value);
                return;
            }
            case 20: {
                ((StringCallback) this.callback).invoke(value);
                return;
            }
            case 21: {
                ((StringCallback) this.callback).invoke(value);
                return;
            }
            case 22: {
                ((MappedFunction) this.callback).invoke(value);
                return;
            }
            // Variants 23 to 28 read FavouriteMusicFragment.factory first. Variants 27 and 28 then
            // call a LoginStepFunction and a PlaylistStateReducer instead of FragmentActions.
            case 23: {
                MediaFactory factory = FavouriteMusicFragment.factory;
                ((FragmentActions) this.callback).invoke(value);
                return;
            }
            case 24: {
                MediaFactory factory = FavouriteMusicFragment.factory;
                ((FragmentActions) this.callback).invoke(value);
                return;
            }
            case 25: {
                MediaFactory factory = FavouriteMusicFragment.factory;
                ((FragmentActions) this.callback).invoke(value);
                return;
            }
            case 26: {
                MediaFactory factory = FavouriteMusicFragment.factory;
                ((FragmentActions) this.callback).invoke(value);
                return;
            }
            case 27: {
                MediaFactory factory = FavouriteMusicFragment.factory;
                ((LoginStepFunction) this.callback).invoke(value);
                return;
            }
            case 28: {
                MediaFactory factory = FavouriteMusicFragment.factory;
                ((PlaylistStateReducer) this.callback).invoke(value);
                return;
            }
            // Reached by 7, 8 and any unlisted number, negative ones included.
            default: {
                ((MappedFunction) this.callback).invoke(value);
                return;
            }
        }
    }
}

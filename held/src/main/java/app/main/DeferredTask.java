/*
 * Runnable that runs one deferred action on its target, chosen by kind. Kind 0 shows a Play
 * Services dialog, 1 calls i(arg) on the target, and 2 reacts to an audio focus change code. Kind
 * 3 drops arg from a search model's pending ids, and any other kind passes arg to an IntConsumer.
 */
package app.main;

import J2.C_2;

import app.dispatch5.ComponentBuilder;
import app.flow.AnimationUtils2;
import app.service.SearchViewModel2;

import android.app.Dialog;

import androidx.fragment.app.L_2;

import java.util.function.IntConsumer;
import androidx.media3.exoplayer.ExoPlayer;

public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;
    public final int arg;

    public DeferredTask(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ComponentBuilder builder = (ComponentBuilder) target;
                // The builder must already hold both the availability object and the activity,
                // since both are cast and used without checks.
                com.google.android.gms.common.c_2 availability = (com.google.android.gms.common.c_2) builder.apiAvailability;
                L_2 fragmentActivity = (L_2) builder.activity;
                // No dialog is shown when e returns null; otherwise dismissing it notifies the
                // builder through PlayServicesDismissListener.
                Dialog dialog = availability.e(arg, fragmentActivity, 2934, null);
                if (dialog != null) {
                    dialog.setOnDismissListener(new PlayServicesDismissListener(builder));
                    dialog.show();
                }
                return;
            } case 1: {
                ((D1.b_2) target).i(arg);
                return;
            } case 2: {
                J2.c_2 audioFocusManager = ((J2.b_2) target).b;
                // Dereferences the manager so a null b fails here, before any focus branch runs.
                audioFocusManager.getClass();
                // The codes follow Android's audio focus changes: -3 and -2 are transient losses,
                // -1 a full loss, 1 a gain; any other value falls through to the log.
                switch (arg) {
                    case -3:
                    case -2: {
                        // For -3 the player is left alone and only state 3 is set, unless
                        // audioAttributes exists with a equal to 1, in which case -3 is handled
                        // like -2.
                        if (arg != -2) {
                            z2.e_2 audioAttributes = audioFocusManager.d;
                            if (!(audioAttributes != null && audioAttributes.a == 1)) {
                                audioFocusManager.c(3);
                                return;
                            }
                        }
                        C_2 playerHolder = audioFocusManager.c;
                        if (playerHolder != null) {
                            ExoPlayer exoPlayer = playerHolder.a;
                            boolean playWhenReady = exoPlayer.q();
                            // The second argument is 2 when the player was set to play, otherwise
                            // 1; the current playWhenReady flag is passed back unchanged.
                            exoPlayer.w1(0, playWhenReady ? 2 : 1, playWhenReady);
                        }
                        audioFocusManager.c(2);
                        return;
                    } case -1: {
                        C_2 playerHolder = audioFocusManager.c;
                        if (playerHolder != null) {
                            ExoPlayer exoPlayer = playerHolder.a;
                            boolean playWhenReady = exoPlayer.q();
                            exoPlayer.w1(-1, playWhenReady ? 2 : 1, playWhenReady);
                        }
                        // After telling the player, a full loss calls a() instead of setting a
                        // numbered state.
                        audioFocusManager.a();
                        return;
                    } case 1: {
                        // On gain the state is set before the player is told, the reverse of the
                        // order used by the loss branches.
                        audioFocusManager.c(1);
                        C_2 playerHolder = audioFocusManager.c;
                        if (playerHolder != null) {
                            ExoPlayer exoPlayer = playerHolder.a;
                            boolean playWhenReady = exoPlayer.q();
                            exoPlayer.w1(1, 1, playWhenReady);
                            return;
                        }
                        return;
                    }
                }
                AnimationUtils2.logWithValue(arg, "Unknown focus change type: ", "AudioFocusManager");
                return;
            } case 3: {
                // Boxed so arg is removed as an element; on a List an int argument would select
                // removal by index instead.
                Integer num = arg;
                ((SearchViewModel2) target).pendingIds.remove(num);
                return;
            }
        }
        ((IntConsumer) target).accept(arg);
    }
}

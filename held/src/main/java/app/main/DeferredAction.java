package app.main;

import app.dispatch5.ComponentBuilder;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Case of DeferredAction that no caller selects (ComposeContentLambda builds mode 1 only), moved verbatim.
final class DeferredActionUncalled {
    final Object owner = null;
    final int arg = 0;

    Object uncalledCase0() {
        switch (0) {
            case 0: {
                ComponentBuilder builder = (ComponentBuilder) owner;
                ((Handler) ((fj.r_2) builder.handler).getValue()).post(new DeferredTask(builder, arg, 0));
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}

// The whole class DeferredAction, moved verbatim (nothing outside *Uncalled files references it; javac errors of its own).
public final class DeferredAction implements Function0 {

    public final int mode;

    public final Object owner;
    public final int arg;

    /**
     * replaceCurrent only selects the branch: 0 posts DeferredTask kind 0, and any other value
     * calls P.H_2.r.
     */
    public DeferredAction(Object owner, int arg, final int replaceCurrent) {
        this.mode = replaceCurrent;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            default: {
                P.H_2.r((P.d_2) owner, arg);
                return Unit.INSTANCE;
            }
        }
    }
}

package app.main;

import app.dispatch5.ComponentBuilder;

import android.os.Handler;

import kotlin.Unit;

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

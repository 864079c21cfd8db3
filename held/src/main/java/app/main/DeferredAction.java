package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

/*
 * A no-argument callback that calls block with the stored object and returns Unit. Every type
 * value leads to the same call, so only block and the stored object decide what happens.
 */
package app.filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallback implements Function0 {
    public final Function1 block;
    public final Object lazyMessage;
    public final int type;

    /**
     * The constructor takes the object second and the function third, so callers must keep that
     * order.
     */
    public DeferredCallback(int i, Object obj, Function1 function1) {
        this.type = i;
        this.block = function1;
        this.lazyMessage = obj;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                this.block.invoke(this.lazyMessage);
                return Unit.INSTANCE;
            default:
                this.block.invoke(this.lazyMessage);
                return Unit.INSTANCE;
        }
    }
}

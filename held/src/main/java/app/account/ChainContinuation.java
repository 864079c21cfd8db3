/*
 * Continuation frame for a suspending call on UserResponseCollector that keeps a FlowCollector, an
 * Either and one more value across suspension. On resume it stores the result and re-enters the
 * collector's invoke with itself.
 */
package app.account;

import app.either.Either;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChainContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Object L$1;
    public Either L$2;
    public int label;
    public final UserResponseCollector owner;
    public Object result;

    public ChainContinuation(UserResponseCollector userResponseCollector, Continuation continuation) {
        super(continuation);
        this.owner = userResponseCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit flags the frame as resumed; the lower bits of label still hold the
        // step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}

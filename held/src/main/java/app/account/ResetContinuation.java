/*
 * Continuation frame for a suspending ActionWrapper call that, once resumed, stores the result and
 * hands itself back to the wrapper's invoke.
 */
package app.account;

import app.coroutine2.ActionWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public int label;
    public final ActionWrapper resetter;
    public Object result;

    public ResetContinuation(ActionWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.resetter = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the wrapper sees this as a resumed frame, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.resetter.invoke(null, this);
    }
}

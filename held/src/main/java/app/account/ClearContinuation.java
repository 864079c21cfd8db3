/*
 * Continuation frame for a suspending call on an ActionWrapper; on resume it keeps the result and
 * calls the wrapper's invoke again, passing itself.
 */
package app.account;

import app.coroutine2.ActionWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public final ActionWrapper clearer;
    public int label;
    public Object result;

    public ClearContinuation(ActionWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.clearer = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as a resumed one rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.clearer.invoke(null, this);
    }
}

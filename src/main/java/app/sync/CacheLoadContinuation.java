/*
 * Keeps the suspended state of ActionWrapper.emit. On resume it records the result, sets the sign
 * bit of label and calls emit again on the same wrapper with a null value and this continuation.
 */
package app.sync;

import app.coroutine2.ActionWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLoadContinuation extends ContinuationImpl {
    /**
     * The wrapper whose emit is called again; it is fixed at construction.
     */
    public final ActionWrapper this$0;

    public Object result;

    public int label;

    public CacheLoadContinuation(ActionWrapper actionWrapper, Continuation continuation) {
        super(continuation);
        this.this$0 = actionWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

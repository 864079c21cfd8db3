package app.dispatch5;

import app.coroutine2.ActionWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for coroutine.run: label records the suspension point and result holds the value
 * the call resumes with.
 */
public final class SuspendCallContinuation extends ContinuationImpl {
    public final ActionWrapper coroutine;
    public int label;
    public Object result;

    public SuspendCallContinuation(ActionWrapper actionWrapper, Continuation continuation) {
        super(continuation);
        this.coroutine = actionWrapper;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so run can read the resumed value from this continuation.
        this.result = obj;
        // Sign bit marks the call as resumed so it continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back lets run find its saved label and result.
        return this.coroutine.run(null, this);
    }
}

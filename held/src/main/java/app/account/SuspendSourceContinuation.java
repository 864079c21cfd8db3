/*
 * Frame for a suspended call to ActionWrapper.execute, built around a caller continuation. On
 * resume, invokeSuspend keeps the result in value, updates state and calls execute again with a
 * null first argument and this frame, returning whatever execute returns.
 */
package app.account;

import app.coroutine2.ActionWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendSourceContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final ActionWrapper repository;

    public SuspendSourceContinuation(ActionWrapper suspendAction, Continuation continuation) {
        super(continuation);
        this.repository = suspendAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.repository.execute(null, this);
    }
}

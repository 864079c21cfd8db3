/*
 * Continuation frame for a suspending call on an ActionWrapper; on resume it stores the result and
 * re-enters the wrapper's invoke with itself.
 */
package app.account;

import app.coroutine2.ActionWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {
    public final ActionWrapper syncer;
    public int label;
    public Object result;

    public SyncContinuation2(ActionWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.syncer = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks this frame as a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.syncer.invoke(null, this);
    }
}

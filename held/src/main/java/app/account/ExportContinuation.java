/*
 * Continuation frame for a suspending ActionWrapper call; on resume it saves the result and calls
 * the wrapper's invoke once more with itself.
 */
package app.account;

import app.coroutine2.ActionWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {
    public final ActionWrapper exporter;
    public int label;
    public Object result;

    public ExportContinuation(ActionWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.exporter = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells invoke this frame is being resumed, not started.
        this.label |= Integer.MIN_VALUE;
        return this.exporter.invoke(null, this);
    }
}

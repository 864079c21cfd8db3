/*
 * Continuation frame for a suspending ActionWrapper call; on resume it saves the result and calls
 * the wrapper's invoke again with this frame.
 */
package app.account;

import app.coroutine2.ActionWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public final ActionWrapper saver;
    public Object result;

    public SaveContinuation(ActionWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.saver = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; the remaining bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.saver.invoke(null, this);
    }
}

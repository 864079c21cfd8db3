/*
 * Continuation object for a suspend function that runs through ListUtils.execute. It holds the
 * resumed value and a label, plus activity and writer slots that the function can keep across
 * suspension points.
 */
package app.continuation;

import ik.JsonWriter2;

import app.network2.BaseActivity;

import ua.ListUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public BaseActivity activity;
    public JsonWriter2 writer;
    public SuspendContinuation(Continuation completion) { super(completion); }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters ListUtils.execute with null and this object as its continuation, and hands
        // execute's return value back to the coroutine machinery.
        return ListUtils.execute(null, this);
    }
}

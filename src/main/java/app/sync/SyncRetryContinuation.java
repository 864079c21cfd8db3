/*
 * Holds the suspended state of StateStore.transformState. On resume it saves the result, sets the
 * sign bit of label and calls transformState again with null and itself. stateFlow is a slot that
 * keeps a MutableStateFlow across the suspension.
 */
package app.sync;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MutableStateFlow stateFlow;
    public final StateStore store;

    public SyncRetryContinuation(StateStore store2, Continuation continuation) {
        super(continuation);
        store = store2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return store.transformState( null, this);
    }
}

/*
 * Holds the suspended state of BaseStore.awaitPlayerEventToSatisfyPredicate. On resume it saves
 * the result, flags label and calls that method again with itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StateStore store;
    public final BaseStore this$0;

    public SyncPollContinuation( BaseStore mediaHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaHolder;
    }

    @Override
    public final Object invokeSuspend( final Object obj) {
        this.result = obj;
        // Setting the sign bit of label before calling again leaves the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitPlayerEventToSatisfyPredicate(null, this);
    }
}

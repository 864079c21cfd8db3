/*
 * Resumption frame for ResultCollector.collect: the resume value goes into result and collect is
 * re-entered with this continuation.
 */
package app.effects;

import app.filters.ResultCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuationM extends ContinuationImpl {
    public final ResultCollector delegate;
    public Object result;
    public int label;

    public DelegatingContinuationM(ResultCollector delegate, Continuation continuation2) {
        super(continuation2);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged sign bit lets collect recognise its own frame being resumed instead of a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return delegate.collect(null, this);
    }
}

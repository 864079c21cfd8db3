/*
 * Resume frame for ResultCollector.collect that saves the incoming result, marks label and
 * re-enters collect with itself.
 */
package app.effects;

import app.filters.ResultCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuationY extends ContinuationImpl {
    public final ResultCollector delegate;
    public Object result;
    public int label;

    public DelegatingContinuationY(ResultCollector delegate, Continuation continuation2) {
        super(continuation2);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A set sign bit on label tells collect that this frame is resuming, not starting anew.
        this.label |= Integer.MIN_VALUE;
        return delegate.collect(null, this);
    }
}

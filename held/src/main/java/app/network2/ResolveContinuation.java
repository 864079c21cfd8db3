/*
 * Carries the state of a suspended fetchResult call. On resume, invokeSuspend stores the result,
 * sets the top bit of label and re-enters fetchResult with this object and null for its three
 * other arguments; source, reader and payload keep working values across the suspension.
 */
package app.network2;

import app.wrapper.Delegate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NetworkRepository.fetchResult.
public final class ResolveContinuation extends ContinuationImpl {
    public final NetworkRepository owner;
    public Object result;
    public int label;
    public Delegate source;
    public ResultReader reader;
    public Object payload;

    public ResolveContinuation(NetworkRepository networkRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = networkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NetworkRepository.fetchResult(this.owner, null, null, null, this);
    }
}

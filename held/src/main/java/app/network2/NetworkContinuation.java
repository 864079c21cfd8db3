/*
 * Carries the state of a suspended fetchQuality call. On resume, invokeSuspend stores the result,
 * flags label and re-enters fetchQuality with this object, passing null for its other argument;
 * collector keeps a working value across the suspension.
 */
package app.network2;

import app.json.JsonWriter2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NetworkRepository.fetchQuality.
public final class NetworkContinuation extends ContinuationImpl {
    public final NetworkRepository owner;
    public Object result;
    public JsonWriter2 collector;
    public int label;

    public NetworkContinuation(NetworkRepository networkRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = networkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this continuation as a resumption when fetchQuality
        // is entered again.
        this.label |= Integer.MIN_VALUE;
        return NetworkRepository.fetchQuality(this.owner, null, this);
    }
}

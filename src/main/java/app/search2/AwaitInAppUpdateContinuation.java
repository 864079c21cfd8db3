/*
 * Resumption state for InAppUpdateAwaitAction.awaitInAppUpdate, which takes only a continuation.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitInAppUpdateContinuation extends ContinuationImpl {

    public final InAppUpdateAwaitAction owner;
    public int resultFlags;
    public Object result;

    public AwaitInAppUpdateContinuation(InAppUpdateAwaitAction inAppUpdateAwaitAction, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = inAppUpdateAwaitAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-entered after the resumed value and the resultFlags top bit are recorded; the return
        // value may be the suspended marker.
        Object objAwaitInAppUpdate = this.owner.awaitInAppUpdate(this);
        return objAwaitInAppUpdate;
    }
}

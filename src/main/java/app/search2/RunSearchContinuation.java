/*
 * Resumption state for ValdeDexSearcher.run.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunSearchContinuation extends ContinuationImpl {

    public final ValdeDexSearcher owner;
    /**
     * source is not written in this class.
     */
    public ValdeDexSearcher source;
    public int resultFlags;
    public Object result;

    public RunSearchContinuation(ValdeDexSearcher valdeDexSearcher, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = valdeDexSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The call is made with null and this object; run's return value is passed up as is.
        Object objRun = this.owner.run(null, this);
        return objRun;
    }
}

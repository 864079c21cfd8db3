/*
 * Continuation for AddVideoViewModel.refreshAfterDelay: it keeps the resumed result and a label,
 * and re-enters that function with itself on each resume.
 */
package app.effects;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public AddVideoViewModel owner;
    public int label;
    public final AddVideoViewModel outer;

    public SuspendingContinuation(AddVideoViewModel outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the other bits untouched, then passes outer and
        // this object back to refreshAfterDelay.
        label |= Integer.MIN_VALUE;
        return AddVideoViewModel.refreshAfterDelay(outer, this);
    }
}

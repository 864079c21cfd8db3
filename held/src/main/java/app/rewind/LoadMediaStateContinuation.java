/*
 * Saved frame for a suspended RewindViewModel.showTemporaryNotice; on resume it stores the result
 * in that and calls showTemporaryNotice again with a null argument and this frame.
 */
package app.rewind;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMediaStateContinuation extends ContinuationImpl {
    /**
     * Mutable, unlike viewModel, so it can be set after construction.
     */
    public RewindViewModel savedViewModel;
    public final RewindViewModel viewModel;
    public Object that;
    public int label;

    public LoadMediaStateContinuation(RewindViewModel rewindViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.that = obj;
        // sign bit tells the suspending method that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return RewindViewModel.showTemporaryNotice(this.viewModel, null, this);
    }
}

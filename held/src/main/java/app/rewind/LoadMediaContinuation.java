/*
 * Saved frame for a suspended RewindViewModel.captureAndSaveBitmap, keeping the view model plus
 * the RaiseScope and other values it needs after resuming.
 */
package app.rewind;

import app.raise.RaiseScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMediaContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public RaiseScope raise;
    public RaiseScope raise2;
    public Object that;
    public final RewindViewModel viewModel;
    public RaiseScope this_captureAndSaveBitmap;

    public LoadMediaContinuation(RewindViewModel rewindViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = rewindViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resuming stores the outcome in that, then calls the static captureAndSaveBitmap again,
        // passing the view model, null and this frame.
        this.that = obj;
        // sign bit tells the suspending method that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return RewindViewModel.captureAndSaveBitmap(this.viewModel, null, this);
    }
}

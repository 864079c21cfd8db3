package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume result and label for a suspended ActionWrapper.invokeStep call, which is
 * re-entered with this continuation.
 */
public final class SuspendContinuationL0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionWrapper owner;

    public SuspendContinuationL0(ActionWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumed call so the step function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeStep(null, this);
    }
}

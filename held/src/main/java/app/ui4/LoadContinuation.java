/*
 * Continuation for BaseActivity.load: when resumed, it records the resumed value and calls load
 * again with itself as the continuation.
 */
package app.ui4;

import app.pipeline.LoadEvent;
import app.pipeline.LoadState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public LoadEvent event;

    public LoadState state;

    public NoOpListener listener;

    public Renderable image;

    public Object result;

    public int label;

    public final BaseActivity owner;

    public LoadContinuation(BaseActivity baseActivity, ContinuationImpl continuation) {
        super(continuation);
        this.owner = baseActivity;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering load, keeping the other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, this);
    }
}

/*
 * Continuation frame for a suspended EmitWrapper.emit. Resuming it saves the received value in
 * result and flags the label. It then re-enters emit with this frame, so emit can go on from the
 * saved state.
 */
package app.search;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStepS extends ContinuationImpl {
    /**
     * Holds the value from the latest resume.
     */
    public Object result;
    public int label;
    public final EmitWrapper emitter;

    public ResumeStepS(EmitWrapper emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // emit is called with null for its value and with this frame as continuation.
        return this.emitter.emit(null, this);
    }
}

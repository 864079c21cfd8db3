/*
 * Suspension frame for EmitWrapper.emit that records the resume result and label, then re-enters
 * emit with itself.
 */
package app.flow2;

import app.sections.EmitWrapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EmitWrapper wrapper;

    public UnitContinuation(EmitWrapper emitWrapper, Continuation continuation) {
        super(continuation);
        this.wrapper = emitWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit tells emit to resume from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}

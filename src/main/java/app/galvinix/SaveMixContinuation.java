/*
 * Continuation that continues a suspended EmitWrapper.emit by calling it once more with itself and
 * null.
 */
package app.galvinix;

import app.sections.EmitWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveMixContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitWrapper owner;

    public SaveMixContinuation(EmitWrapper emitWrapper, Continuation continuation) {
        super(continuation);
        this.owner = emitWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value resumed with is held here, as emit receives null in its place.
        this.result = obj;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

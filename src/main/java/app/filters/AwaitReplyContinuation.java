/*
 * Frame used when SheetStepFunction.emit suspends. On resume it stores the value in reply, sets
 * the top bit of label and calls emit again.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import search.SheetStepFunction;

public final class AwaitReplyContinuation extends ContinuationImpl {
    public final SheetStepFunction awaitValue;
    public Object reply;
    public int label;

    public AwaitReplyContinuation(SheetStepFunction sheetStepFunction, Continuation completion) {
        super(completion);
        this.awaitValue = sheetStepFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.reply = obj;
        // Only bit 31 changes, so label 0 becomes 0x80000000 and the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.awaitValue.emit(null, this);
    }
}

/*
 * Suspend lambda that maps the incoming SearchFiltersState to a next action chosen by a flag fixed
 * at construction: a CloseWithResult around the captured Filters when shouldShow is true,
 * otherwise AddVideosContinuation.INSTANCE. It never suspends.
 */
package app.filters;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldShow;
    public final Filters sheetState;

    public SheetVisibilityLambda(boolean bl, Filters bottomSheet, Continuation continuation2) {
        super(2, continuation2);
        this.shouldShow = bl;
        this.sheetState = bottomSheet;
    }

    /**
     * Copies both captured values; the state argument is not kept.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new SheetVisibilityLambda(this.shouldShow, this.sheetState, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The state is cast to SearchFiltersState and then ignored by the body.
        return ((SheetVisibilityLambda)this.create((SearchFiltersState)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Example: with shouldShow false the singleton is returned, even though sheetState is set.
        if (this.shouldShow) {
            return new CloseWithResult(this.sheetState);
        }
        return AddVideosContinuation.INSTANCE;
    }
}

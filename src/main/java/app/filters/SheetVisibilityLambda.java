package app.filters;

import app.flow3.Coroutines;
import ij.c_2;
import jj.a_2;
import kj.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetVisibilityLambda extends j_2 implements Function2 {
    public final boolean shouldShow;
    public final Filters sheetState;

    public SheetVisibilityLambda(boolean bl, Filters bottomSheet, c_2 continuation2) {
        super(2, continuation2);
        this.shouldShow = bl;
        this.sheetState = bottomSheet;
    }

    @Override
    public final c_2 create(Object object, c_2 continuation2) {
        return new SheetVisibilityLambda(this.shouldShow, this.sheetState, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The state argument is only cast to SearchFiltersState. create drops it, so the outcome
        // depends on shouldShow alone.
        return ((SheetVisibilityLambda)this.create((SearchFiltersState)object, (c_2)object2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        Coroutines.throwOnFailure(object);
        // True yields a new CloseWithResult carrying the sheet. False yields the shared
        // AddVideosContinuation.INSTANCE.
        if (this.shouldShow) {
            return new CloseWithResult(this.sheetState);
        }
        return AddVideosContinuation.INSTANCE;
    }
}

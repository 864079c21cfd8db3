package app.filters;

import app.flow3.Coroutines;
import ij.c_2;
import jj.a_2;
import kj.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetNoOpLambda extends j_2 implements Function2 {

    public SheetNoOpLambda(int n, c_2 continuation2) {
        super(n, continuation2);
    }

    @Override
    public final c_2 create(Object object, c_2 continuation2) {
        // Ignores its argument and always passes arity 2, whatever n this instance was built with.
        return new SheetNoOpLambda(2, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((SheetNoOpLambda)this.create((SearchFiltersState)object, (c_2)object2)).invokeSuspend(Unit.a);
        // The invokeSuspend result is dropped. Every call returns AddVideosContinuation.INSTANCE.
        return AddVideosContinuation.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        Coroutines.throwOnFailure(object);
        return AddVideosContinuation.INSTANCE;
    }
}

package app.filters;

import app.galvinix.SwitchingFlow;
import app.flow3.Coroutines;
import app.sync.Action;
import ij.c_2;
import jj.a_2;
import kj.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda that turns each Action into a SwitchingFlow over a CollectOptionsEffect,
 * with null as its middle argument.
 */
public final class SheetOffsetLambda extends j_2 implements Function2 {
    public Object z$0;
    public final FiltersViewModel owner;

    public SheetOffsetLambda(FiltersViewModel filtersViewModel, c_2 continuation2) {
        super(2, continuation2);
        this.owner = filtersViewModel;
    }

    @Override
    public final c_2 create(Object object, c_2 continuation2) {
        SheetOffsetLambda createWithUri = new SheetOffsetLambda(this.owner, continuation2);
        createWithUri.z$0 = object;
        return createWithUri;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not an Action fails the cast. Each call works on its own fresh
        // copy.
        return ((SheetOffsetLambda)this.create((Action)object, (c_2)object2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        Coroutines.throwOnFailure(object);
        object = this.z$0;
        return new SwitchingFlow(new CollectOptionsEffect((Action)object, null, this.owner));
    }
}

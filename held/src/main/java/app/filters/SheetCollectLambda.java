/*
 * Suspend lambda of two arguments that maps an incoming Action to a SwitchingFlow around a
 * SelectionCollector bound to the owning FiltersViewModel. invoke builds a new copy holding the
 * Action and runs it once; the body returns the flow at once and does not suspend itself.
 */
package app.filters;

import app.galvinix.SwitchingFlow;
import kotlin.ResultKt;
import app.sync.Action;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Action that create copied in; it stays null on an instance made only by the
     * constructor.
     */
    public Object z$0;
    public final FiltersViewModel owner;

    public SheetCollectLambda(FiltersViewModel filtersViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.owner = filtersViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        SheetCollectLambda createWithUri = new SheetCollectLambda(this.owner, continuation2);
        createWithUri.z$0 = object;
        return createWithUri;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Casting fails with ClassCastException when the first argument is not an Action.
        return ((SheetCollectLambda)this.create((Action)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown; otherwise that value is unused.
        ResultKt.throwOnFailure(object);
        object = this.z$0;
        // Arguments go to the collector as the Action, null, then the owner.
        return new SwitchingFlow(new SelectionCollector((Action)object, null, this.owner));
    }
}

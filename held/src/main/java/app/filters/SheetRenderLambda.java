/*
 * Suspend lambda of two arguments that returns a SwitchingFlow around a FacetCollector built from
 * an incoming Action and the owning FiltersViewModel. invoke copies the lambda with the Action
 * stored, then runs the copy once; the body returns the flow at once and does not suspend.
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

public final class SheetRenderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Action kept by create for the copy's invokeSuspend; null when the instance comes only from
     * the constructor.
     */
    public Object z$0;
    public final FiltersViewModel owner;

    public SheetRenderLambda(FiltersViewModel filtersViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.owner = filtersViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        SheetRenderLambda createWithUri = new SheetRenderLambda(this.owner, continuation2);
        createWithUri.z$0 = object;
        return createWithUri;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // If the first argument is not an Action, this cast throws ClassCastException.
        return ((SheetRenderLambda)this.create((Action)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value; otherwise that value is ignored.
        ResultKt.throwOnFailure(object);
        object = this.z$0;
        // Arguments reach the collector as the Action, null, then the owner.
        return new SwitchingFlow(new FacetCollector((Action)object, null, this.owner));
    }
}

/*
 * A coroutine body that takes a Flow and returns FlowKt.mapLatest of it without suspending,
 * mapping each value through a CollectLatestContinuation that wraps the captured function. create
 * binds the incoming flow into a fresh copy, and invoke runs that copy. The result is a new Flow
 * rather than Unit.
 */
package app.sync;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class CollectLatestCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object flow;
    public final SuspendLambda function;

    public CollectLatestCollector(final Function2 u, Continuation continuation) {
        super(2, continuation);
        // The function is cast to SuspendLambda, so passing any other Function2 throws
        // ClassCastException here.
        function = (SuspendLambda) u;
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final CollectLatestCollector collectLatestCollector =  new CollectLatestCollector((Function2) function, continuation);
        collectLatestCollector.flow = value;
        return collectLatestCollector;
    }
    @Override
    public final Object invoke(Object flow, Object continuation) {
        return ((CollectLatestCollector) create((Flow) flow, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // mapLatest cancels the work for a value when a newer value arrives. The transform's own
        // continuation is null because each call through invoke makes a bound copy via create.
        return FlowKt.mapLatest((Flow) flow, new CollectLatestContinuation((Function2) function, null));
    }
}

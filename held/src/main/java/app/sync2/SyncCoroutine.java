/*
 * A two-argument suspend lambda that, given a ProducerScope, launches two child coroutines in that
 * scope and then finishes. One child runs CollectLambda over the first flow, and the other runs
 * EmitLambda over the second; both receive the same scope. invoke first builds a fresh copy
 * through create, which stores the scope in collectedValue, and then runs invokeSuspend on that
 * copy. Because invokeSuspend reads the scope back from the field, create must run before it.
 */
package app.sync2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.ProducerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collectedValue;
    public final Flow firstFlow;
    public final Flow secondFlow;

    public SyncCoroutine(Flow firstFlow, Flow secondFlow, Continuation continuation) {
        // The arity of 2 matches Function2: the scope argument plus the continuation.
        super(2, continuation);
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SyncCoroutine coroutine = new SyncCoroutine(firstFlow, secondFlow, continuation);
        // Kept as an Object until invokeSuspend casts it back to ProducerScope.
        coroutine.collectedValue = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a ProducerScope; any other type fails the cast here.
        return ((SyncCoroutine) create((ProducerScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before either child is launched.
        ResultKt.throwOnFailure(result);
        ProducerScope owner = (ProducerScope) collectedValue;
        // Start one child coroutine per flow in the same scope.
        BuildersKt.launch(owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectLambda(firstFlow, owner, null));
        // No suspension point follows, so invokeSuspend returns Unit right after both launch calls.
        BuildersKt.launch(owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitLambda(secondFlow, owner, null));
        // Both children are jobs of the producer scope, so they keep running after this body
        // returns.
        return Unit.INSTANCE;
    }
}

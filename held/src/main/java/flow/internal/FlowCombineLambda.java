/*
 * A two-argument suspend lambda that turns an Action into a SwitchingFlow wrapped around a
 * RelayLoopCoroutine bound to the shared CloseableSource. invoke first builds a fresh copy bound
 * to the Action through create, then runs invokeSuspend on that copy. invokeSuspend returns the
 * new flow at once and never suspends.
 */
package flow.internal;

import app.galvinix.SwitchingFlow;

import app.sync.Action;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowCombineLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CloseableSource source;
    public Object scope;

    public FlowCombineLambda(Continuation continuation, CloseableSource closeableSource) {
        super(2, continuation);
        this.source = closeableSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Action happens here, so an argument of any other type throws
        // ClassCastException before a copy is created.
        return ((FlowCombineLambda) create((Action) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy reuses this lambda's source, so every flow built from it shares one
        // CloseableSource.
        FlowCombineLambda flowCombineLambda = new FlowCombineLambda(continuation, this.source);
        flowCombineLambda.scope = obj;
        return flowCombineLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Action action;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure; otherwise that value is ignored.
        ResultKt.throwOnFailure(obj);
        action = (Action) this.scope;
        return new SwitchingFlow(new RelayLoopCoroutine(action, null, this.source));
    }
}

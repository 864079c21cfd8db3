/*
 * A coroutine body run once per collected item. It tests the item with $condition and, the first
 * time a test passes, calls decrementAndNotify on the MediaHolder. Every copy made through create
 * shares the AtomicBoolean $started, so across all copies sharing that flag at most one decrement
 * happens.
 */
package app.sync;

import app.dispatch5.MediaHolder;
import kotlin.ResultKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SyncConditionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $condition;
    public final MediaHolder $scope;

    public final AtomicBoolean $started;

    /**
     * The value bound by create; each copy holds the item it was made for.
     */
    public Object item;

    public SyncConditionCollector(Function1 condition, AtomicBoolean started, MediaHolder scope, Continuation continuation) {
        super(2, continuation);
        this.$condition = condition;
        this.$started = started;
        this.$scope = scope;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        SyncConditionCollector syncConditionCollector = new SyncConditionCollector($condition,  $started, $scope, continuation);
        syncConditionCollector.item = result;
        return syncConditionCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SyncConditionCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object item = this.item;
        // The condition runs first, and compareAndSet runs only after it passes. For example,
        // items false, true, true give one decrement, on the second item. A non-Boolean result
        // from $condition throws ClassCastException.
        if (((Boolean) $condition.invoke(item)).booleanValue() && $started.compareAndSet(false, true)) {
            $scope.decrementAndNotify();
        }
        return Unit.INSTANCE;
    }
}

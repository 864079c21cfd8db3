/*
 * Coroutine body that copies the current suggestions from a SearchSuggestionsState into a
 * MutableValue, only when the synchronous flag is set. create builds a fresh instance bound to a
 * new continuation, and invoke creates one and runs it at once. The body never suspends and always
 * returns Unit.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import compose.runtime.MutableValue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableValue $_state_for_updates;
    public final boolean $synchronous;
    public final SearchSuggestionsState $this_StateFlow;

    public StateListUpdater(boolean z, SearchSuggestionsState searchSuggestionsState, MutableValue mutableValue, Continuation continuation) {
        super(2, continuation);
        this.$synchronous = z;
        this.$this_StateFlow = searchSuggestionsState;
        this.$_state_for_updates = mutableValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per launch keeps the captured flag, state and target while giving each
        // run its own continuation.
        return new StateListUpdater(this.$synchronous, this.$this_StateFlow, this.$_state_for_updates, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but the body does not use it.
        return ((StateListUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any state is touched.
        ResultKt.throwOnFailure(obj);
        // When the flag is false, nothing is written and the MutableValue keeps its old value.
        if (this.$synchronous) {
            this.$_state_for_updates.setValue(this.$this_StateFlow.suggestions);
        }
        return Unit.INSTANCE;
    }
}

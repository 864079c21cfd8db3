/*
 * Coroutine body that syncs a visibility state holder with the visible flag it captured. When
 * visible is true, it sets the state to true. When false, and only if the state currently reads
 * true, it calls b on the host with fixed arguments. It never suspends, so each run finishes at
 * once with Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class VisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final v0.j_2 host;
    public final compose.runtime.W_2 visibleState;

    public VisibilityEffect(boolean visible, v0.j_2 host, compose.runtime.W_2 visibleState, Continuation completion) {
        super(2, completion);
        this.visible = visible;
        this.host = host;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        v0.j_2 host = this.host;
        compose.runtime.W_2 visibleState = this.visibleState;
        // Each launch gets a fresh instance carrying the same captured flag, host and state. The
        // scope value is not used.
        return new VisibilityEffect(this.visible, host, visibleState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance and runs it right away with Unit as the resumed value.
        return ((VisibilityEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the value handed in is a failed result.
        ResultKt.throwOnFailure(value);
        boolean isVisible = this.visible;
        compose.runtime.W_2 state = this.visibleState;
        if (isVisible) {
            state.setValue(true);
        } else {
            // The state must hold a non-null Boolean for this unboxing. The false branch never
            // writes false back to the state.
            boolean shouldDismiss = (Boolean) state.getValue();
            if (shouldDismiss) {
                ((v0.m_2) this.host).b(8, false, true);
            }
        }
        return Unit.INSTANCE;
    }
}

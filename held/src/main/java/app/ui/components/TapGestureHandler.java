/*
 * Singleton pointer-input handler. Each invocation wraps a new FlowCollectSuspend(null) and passes
 * it, with the completion, to z0 on the scope.
 */
package app.ui.components;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapGestureHandler implements PointerInputEventHandler {
    public static final TapGestureHandler INSTANCE = new TapGestureHandler();

    @Override
    public final Object invoke(J0.u_2 scope, Continuation completion) {
        FlowCollectSuspend handler = new FlowCollectSuspend(null);
        Object result = ((J0.J_2) scope).z0(handler, completion);
        // Returns the suspension marker unchanged so the caller suspends. Any other result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

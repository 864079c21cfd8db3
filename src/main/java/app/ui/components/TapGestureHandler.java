package app.ui.components;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class TapGestureHandler implements PointerInputEventHandler {
    public static final TapGestureHandler INSTANCE = new TapGestureHandler();

    @Override
    public final Object invoke(J0.u_2 scope, ij.c_2 completion) {
        FlowCollectSuspend handler = new FlowCollectSuspend(null);
        Object result = ((J0.J_2) scope).z0(handler, completion);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other result becomes
        // Unit.
        return result == jj.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

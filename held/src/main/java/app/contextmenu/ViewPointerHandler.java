/*
 * Pointer input handler whose behavior depends on kind. Kind 0 runs PointerGestures.detectGestures
 * with the block wrapped in a PointerBlockLambda. Any other kind runs the block inside
 * withPointerScope through an AwaitPointerLambda. Both paths return COROUTINE_SUSPENDED when the
 * call suspends and Unit otherwise.
 */
package app.contextmenu;

import gestures.PointerGestures;

import pointer.PointerEventScope;
import pointer.PointerScope;

import awaiting.AwaitPointerLambda;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewPointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Function1 block;

    public ViewPointerHandler(int i, Function1 function1) {
        this.kind = i;
        this.block = function1;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object objDetectGestures = PointerGestures.detectGestures(pointerScope, new PointerBlockLambda(this.block, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object obj = Unit.INSTANCE;
                // Replaces any non-suspended result with Unit, so detectGestures' own return value
                // never reaches the caller.
                if (objDetectGestures != coroutineSingletons) {
                    objDetectGestures = obj;
                }
                return objDetectGestures == coroutineSingletons ? objDetectGestures : obj;
            default:
                Object obj2 = Unit.INSTANCE;
                // The scope is cast to PointerEventScope, so any kind other than 0 needs a scope
                // of that type or a ClassCastException is thrown.
                Object objWithPointerScope = ((PointerEventScope) pointerScope).withPointerScope(new AwaitPointerLambda(this.block, null), continuation);
                return objWithPointerScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithPointerScope : obj2;
        }
    }
}
